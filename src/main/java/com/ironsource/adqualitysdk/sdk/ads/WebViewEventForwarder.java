/*
 * Turns WebView gesture and key callbacks into reported events. Each generic gesture override
 * (tap, swipe, long press, drag, scroll, fling, pinch, zoom) casts its Object arguments and
 * delegates to one specific handler. That handler decodes its own event name and calls sendEvent.
 * sendEvent prepends a shared decoded prefix and passes the name, the constructor's enabled flag
 * and a four-slot argument list to ExecutionScope.access$15100 on the stored scope. Strings come
 * from decode, a 16-round Feistel routine over int pairs that holds BlockCipherState.lock because
 * its working variables are static fields of that class.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.Arrays;

import org.json.JSONObject;

final class WebViewEventForwarder extends JsonEventHandler {
   /**
    * flowStep and flowState are static, so every instance reads and overwrites the same pair, and
    * each handler sets one from the other plus a constant, modulo 128.
    */
   private static int flowStep;
   private static int flowState = 1;
   /**
    * Round keys for decode; entries 0 through 17 are read, so the array must hold at least 18
    * values. decode only ever works on a clone of it.
    */
   private static int[] subkeys = {};
   /**
    * Scope that receives every event sendEvent reports.
    */
   private ExecutionScope context;

   /**
    * Passed unchanged as the third argument of every access$15100 call made by sendEvent.
    */
   private boolean enabled;

   WebViewEventForwarder(ExecutionScope context, boolean enabled) {
      super();
      this.context = context;
      this.enabled = enabled;
   }

   /**
    * A tap is reported as the handleBack event. The casts throw ClassCastException if the
    * arguments are not a WebView and a View.
    */
   @Override
   public final void handleTap(JSONObject message, Object webView, Object view) {
      int i = flowState + 63;
      flowStep = i % 128;
      int i1 = i % 2 != 0 ? 0 : 1;
      this.handleBack(message, (WebView) webView, (View) view);
      if (i1 != 0) {
         return;
      }
      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   /**
    * A swipe goes to handleKeyUp, and second is passed on uncast as the cookies slot.
    */
   @Override
   public final void handleSwipe(JSONObject message, Object first, Object second, Object view) {
      int i = flowState + 45;
      flowStep = i % 128;
      int i1 = i % 2 != 0 ? 39 : 72;
      this.handleKeyUp(message, (WebView) first, second, (View) view);
      if (i1 != 39) {
         int i2 = flowState + 87;
         flowStep = i2 % 128;
         if ((i2 % 2 != 0 ? 0 : 1) == 1) {
            return;
         }
         try {
            ((WebViewEventForwarder) null).superHashCode();
            throw null;
         } catch (Throwable e) {
            throw e;
         }
      }
      try {
         ((WebViewEventForwarder) null).superHashCode();
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   /**
    * A long press is reported as the handleFocus event.
    */
   @Override
   public final void handleLongPress(JSONObject message, Object webView, Object view) {
      int i = flowState + 37;
      flowStep = i % 128;
      int i1 = i % 2;
      this.handleFocus(message, (WebView) webView, (View) view);
      int i2 = flowState + 31;
      flowStep = i2 % 128;
      if ((i2 % 2 != 0 ? 0 : 1) != 1) {
         try {
            int i3 = 94 / 0;
            return;
         } catch (Throwable e) {
            throw e;
         }
      }
   }

   /**
    * A drag goes to handleSearch, and second is passed through as the extra list slot.
    */
   @Override
   public final void handleDrag(JSONObject message, Object first, Object second, Object view) {
      int i = flowStep + 63;
      flowState = i % 128;
      int i1 = i % 2 == 0 ? 79 : 93;
      this.handleSearch(message, (WebView) first, second, (View) view);
      if (i1 == 93) {
         return;
      }
      try {
         ((WebViewEventForwarder) null).superHashCode();
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   /**
    * A scroll is reported as the handleKeyDown event.
    */
   @Override
   public final void handleScroll(JSONObject message, Object webView, Object view) {
      int i = flowState + 105;
      flowStep = i % 128;
      int i1 = i % 2 != 0 ? 21 : 12;
      this.handleKeyDown(message, (WebView) webView, (View) view);
      if (i1 != 21) {
         return;
      }
      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   /**
    * A fling is reported as the handleVolume event.
    */
   @Override
   public final void handleFling(JSONObject message, Object webView, Object view) {
      int i = flowState + 73;
      flowStep = i % 128;
      int i1 = i % 2 != 0 ? 65 : 68;
      this.handleVolume(message, (WebView) webView, (View) view);
      if (i1 == 68) {
         int i2 = flowStep + 5;
         flowState = i2 % 128;
         if ((i2 % 2 == 0 ? 1 : 0) == 0) {
            return;
         }
         try {
            ((WebViewEventForwarder) null).superHashCode();
            throw null;
         } catch (Throwable e) {
            throw e;
         }
      }
      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   /**
    * A pinch is reported as the handleMenu event.
    */
   @Override
   public final void handlePinch(JSONObject message, Object webView, Object view) {
      int i = flowStep + 17;
      flowState = i % 128;
      int i1 = i % 2;
      this.handleMenu(message, (WebView) webView, (View) view);
      int i2 = flowStep + 97;
      flowState = i2 % 128;
      int i3 = i2 % 2;
   }

   /**
    * A zoom goes to handleKeyPress, and second is passed on uncast.
    */
   @Override
   public final void handleZoom(JSONObject message, Object first, Object second, Object view) {
      int i = flowStep + 3;
      flowState = i % 128;
      int i1 = i % 2 == 0 ? 46 : 21;
      this.handleKeyPress(message, (WebView) first, second, (View) view);
      if (i1 != 46) {
         return;
      }
      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   /**
    * Color.blue(0) is 0, so the decoded name keeps 11 chars. The third list slot is null.
    */
   @Override
   public final void handleFocus(JSONObject message, WebView webView, View view) {
      int i = flowState + 21;
      flowStep = i % 128;
      int i1 = i % 2;
      this.sendEvent(decode(new int[]{}, 11 - Color.blue(0)).intern(), message, webView, null, view);
      int i2 = flowState + 105;
      flowStep = i2 % 128;
      int i3 = i2 % 2;
   }

   /**
    * uptimeMillis is positive on a running device, so the signum term is 1 and the name keeps 17 -
    * 1 = 16 chars.
    */
   @Override
   public final void handleKeyDown(JSONObject message, WebView webView, View view) {
      int i = flowState + 15;
      flowStep = i % 128;
      int i1 = i % 2;
      int[] encoded = {};
      long uptimeMillis = SystemClock.uptimeMillis();
      this.sendEvent(decode(encoded, 17 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), message, webView, null, view);
      int i2 = flowStep + 21;
      flowState = i2 % 128;
      int i3 = i2 % 2;
   }

   /**
    * Which of two decoded names is sent depends on the parity of flowStep + 83. cookies fills the
    * third list slot.
    */
   @Override
   public final void handleKeyUp(JSONObject message, WebView webView, Object cookies, View view) {
      int i = flowStep + 83;
      flowState = i % 128;
      this.sendEvent(((i % 2 == 0 ? 0 : 1) != 0
              ? decode(new int[]{}, 9 - (ViewConfiguration.getScrollDefaultDelay() >> 16))
              : decode(new int[]{}, 47 << ViewConfiguration.getScrollDefaultDelay() / 111)).intern(), message, webView, cookies, view);
   }

   /**
    * complexToFloat(0) is 0.0, so the signum term is 0 and the name keeps 15 chars.
    */
   @Override
   public final void handleKeyPress(JSONObject message, WebView webView, Object cookies, View view) {
      int i = flowStep + 7;
      flowState = i % 128;
      int i1 = i % 2;
      int[] encoded = {};
      float complexToFloat = TypedValue.complexToFloat(0);
      this.sendEvent(decode(encoded, 15 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(), message, webView, cookies, view);
      int i2 = flowState + 11;
      flowStep = i2 % 128;
      if ((i2 % 2 != 0 ? 0 : 1) != 1) {
         try {
            int i3 = 94 / 0;
            return;
         } catch (Throwable e) {
            throw e;
         }
      }
   }

   /**
    * getPackedPositionGroup(0L) is 0, so when flowStep + 39 is odd the name keeps 8 - 0 = 8 chars.
    */
   @Override
   public final void handleBack(JSONObject message, WebView webView, View view) {
      int i = flowStep + 39;
      flowState = i % 128;
      this.sendEvent(((i % 2 == 0 ? 1 : 0) != 0
              ? decode(new int[]{}, 36 >> ExpandableListView.getPackedPositionGroup(1L))
              : decode(new int[]{}, 8 - ExpandableListView.getPackedPositionGroup(0L))).intern(), message, webView, null, view);
   }

   /**
    * MeasureSpec.getMode of 0 and of 1 are both 0, since neither sets the top two mode bits. The
    * name keeps 12 chars when flowStep + 39 is odd and 49 when it is even.
    */
   @Override
   public final void handleMenu(JSONObject message, WebView webView, View view) {
      int i = flowStep + 39;
      flowState = i % 128;
      this.sendEvent(((i % 2 == 0 ? 1 : 0) != 1
              ? decode(new int[]{}, 12 - View.MeasureSpec.getMode(0))
              : decode(new int[]{}, 49 >> View.MeasureSpec.getMode(1))).intern(), message, webView, null, view);
   }

   /**
    * extra fills the third list slot, and the name length is 20 plus KeyEvent.getDeadChar(0, 0).
    */
   @Override
   public final void handleSearch(JSONObject message, WebView webView, Object extra, View view) {
      int i = flowStep + 63;
      flowState = i % 128;
      int i1 = i % 2;
      this.sendEvent(decode(new int[]{}, KeyEvent.getDeadChar(0, 0) + 20).intern(), message, webView, extra, view);
      int i2 = flowStep + 25;
      flowState = i2 % 128;
      if ((i2 % 2 != 0 ? 1 : 0) != 0) {
         return;
      }
      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   /**
    * Searching an empty string for '0' returns -1, so the name keeps -1 + 12 = 11 chars.
    */
   @Override
   public final void handleVolume(JSONObject message, WebView webView, View view) {
      int i = flowStep + 33;
      flowState = i % 128;
      int i1 = i % 2;
      this.sendEvent(decode(new int[]{}, TextUtils.indexOf("", '0', 0) + 12).intern(), message, webView, null, view);
      int i2 = flowStep + 15;
      flowState = i2 % 128;
      if ((i2 % 2 == 0 ? 4 : 94) != 4) {
         return;
      }
      try {
         int i3 = 56 / 0;
         return;
      } catch (Throwable e) {
         throw e;
      }
   }

   /**
    * The reported name is the decoded prefix followed by event. Arrays.asList keeps null elements,
    * so the list always has four slots in the order message, webView, prop, view, with prop null
    * for the three-argument handlers.
    */
   private void sendEvent(String event, JSONObject message, WebView webView, Object prop, View view) {
      ExecutionScope.access$15100(this.context,
              new StringBuilder()
              .append(decode(new int[]{}, 17 - TextUtils.indexOf("", "", 0)).intern())
              .append(event).toString(), this.enabled, false, Arrays.asList(message, webView, prop, view));
      int i = flowStep + 105;
      flowState = i % 128;
      int i1 = i % 2;
   }

   // Decodes an obfuscated string literal with a 16-round block cipher.
   private static String decode(int[] data, int length) {
      String result;
      // The lock is needed because index, left and right are static fields of BlockCipherState.
      // Without it, concurrent calls would overwrite each other's block mid-round.
      synchronized (BlockCipherState.lock) {
         char[] block = new char[4];
         // Each int yields two 16-bit chars, so data.length ints give data.length * 2 chars, of
         // which the first length are returned.
         char[] out = new char[data.length << 1];
         // The routine works on a copy, so reverseKeys never alters the static subkeys.
         int[] keys = subkeys.clone();
         BlockCipherState.index = 0;
         // data must hold an even number of ints. With an odd count, the read at index + 1 on the
         // last pass throws ArrayIndexOutOfBoundsException.
         while (BlockCipherState.index < data.length) {
            // Each int is split into its high and low chars and the two 32-bit halves are rebuilt
            // from them. For example, 0x00410042 gives block[0] = 0x0041 and block[1] = 0x0042,
            // and left comes back as 0x00410042.
            block[0] = (char) (data[BlockCipherState.index] >> 16);
            block[1] = (char) data[BlockCipherState.index];
            block[2] = (char) (data[BlockCipherState.index + 1] >> 16);
            block[3] = (char) data[BlockCipherState.index + 1];
            BlockCipherState.left = (block[0] << 16) + block[1];
            BlockCipherState.right = (block[2] << 16) + block[3];
            // The key clone passes through reverseKeys before the rounds and again once the block
            // is written, so each block starts from the same key state.
            BlockCipherState.reverseKeys(keys);
            // In each round, left is XORed with round key r and fed to scramble, that result is
            // XORed into right, and the halves are swapped.
            for (int r = 0; r < 16; r++) {
               BlockCipherState.right = BlockCipherState.scramble(BlockCipherState.left ^= keys[r]) ^ BlockCipherState.right;
               int swap = BlockCipherState.left;
               BlockCipherState.left = BlockCipherState.right;
               BlockCipherState.right = swap;
            }
            // Undo the final round's swap, then XOR keys[16] into right and keys[17] into left.
            int swap = BlockCipherState.left;
            BlockCipherState.left = BlockCipherState.right;
            BlockCipherState.right = swap;
            BlockCipherState.right = swap ^ keys[16];
            BlockCipherState.left ^= keys[17];
            int i2 = BlockCipherState.left;
            int i3 = BlockCipherState.right;
            block[0] = (char) (BlockCipherState.left >>> 16);
            block[1] = (char) BlockCipherState.left;
            block[2] = (char) (BlockCipherState.right >>> 16);
            block[3] = (char) BlockCipherState.right;
            BlockCipherState.reverseKeys(keys);
            // Output goes to out starting at 2 * index. For example, the second pair (index 2)
            // fills out[4] through out[7].
            out[BlockCipherState.index << 1] = block[0];
            out[(BlockCipherState.index << 1) + 1] = block[1];
            out[(BlockCipherState.index << 1) + 2] = block[2];
            out[(BlockCipherState.index << 1) + 3] = block[3];
            BlockCipherState.index += 2;
         }
         // length must not exceed out.length, or the String constructor throws
         // StringIndexOutOfBoundsException. A smaller length drops the trailing chars.
         result = new String(out, 0, length);
      }
      return result;
   }

   /**
    * Returns the hash code as the superclass computes it.
    */
   private int superHashCode() {
      return super.hashCode();
   }
}
