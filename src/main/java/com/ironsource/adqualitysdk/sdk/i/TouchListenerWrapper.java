/*
 * Wraps a View.OnTouchListener so each touch event goes to a TouchCallback and then to the wrapped
 * listener, whose boolean becomes the return value. With no wrapped listener the method returns
 * false. Errors from the callback are logged through ErrorLogger and swallowed. decode turns each
 * pair of ints into four chars through a 16-round Feistel network keyed by a copy of the static
 * keys array.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

public final class TouchListenerWrapper
  extends BaseListener<View.OnTouchListener>
  implements View.OnTouchListener
{
  private static int nextCounter;
  private static int counter = 1;
  private static int[] keys = {};
  /**
   * Set only in the constructor and called before the wrapped listener; its boolean result is not
   * used.
   */
  private TouchCallback callback;
  
  public TouchListenerWrapper(View.OnTouchListener listener, TouchCallback callback)
  {
    super(listener);
    this.callback = callback;
  }
  
  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    int step = nextCounter + 101;
    counter = step % 128;
    boolean even = step % 2 == 0;
    try
    {
      if (even)
      {
        this.callback.invoke(this, view, event);
        throw null;
      }
      this.callback.invoke(this, view, event);
    }
    catch (Throwable error)
    {
      ErrorLogger.log(decode(new int[]{}, 24 - Drawable.resolveOpacity(0, 0)).intern(),
              decode(new int[]{}, 27 - android.os.Process.getGidForName("")).intern(), error, false);
    }
    if (getListener() != null)
    {
      // Only the wrapped listener's result decides whether the touch counts as handled.
      boolean handled = getListener().onTouch(view, event);
      int listenerStep = counter + 29;
      nextCounter = listenerStep % 128;
      if (listenerStep % 2 == 0)
      {
        return handled;
      }
      int trap = 84 / 0;
      return handled;
    }
    return false;
  }
  
  // Decodes an obfuscated string with a 16-round Feistel cipher.
  private static String decode(int[] codes, int length)
  {
    String result;
    synchronized (FeistelDecoder.lock)
    {
      char[] block = new char[4];
      // Each int supplies two chars, so out has twice as many slots as codes. The loop takes two
      // ints per block, so codes must have an even length, and length trims the result.
      char[] out = new char[codes.length << 1];
      // The array is cloned so that whatever prepareKeys does to it affects only this call's copy,
      // not the static keys.
      int[] roundKeys = keys.clone();
      FeistelDecoder.index = 0;
      while (FeistelDecoder.index < codes.length)
      {
        block[0] = (char) (codes[FeistelDecoder.index] >> 16);
        block[1] = (char) codes[FeistelDecoder.index];
        block[2] = (char) (codes[FeistelDecoder.index + 1] >> 16);
        block[3] = (char) codes[FeistelDecoder.index + 1];
        // Two 16-bit chars are joined into one 32-bit half; for example, chars 0x0001 and 0x0002
        // give left 0x00010002.
        FeistelDecoder.left = (block[0] << 16) + block[1];
        FeistelDecoder.right = (block[2] << 16) + block[3];
        FeistelDecoder.prepareKeys(roundKeys);
        for (int round = 0; round < 16; round++)
        {
          // Each round XORs left with its round key, passes the result through roundFunction into
          // right, and then swaps the halves. Rounds use roundKeys[0] to roundKeys[15], and
          // entries 16 and 17 are applied after the loop, so the array needs at least 18 entries.
          FeistelDecoder.right = FeistelDecoder.roundFunction(FeistelDecoder.left ^= roundKeys[round]) ^ FeistelDecoder.right;
          int swap = FeistelDecoder.left;
          FeistelDecoder.left = FeistelDecoder.right;
          FeistelDecoder.right = swap;
        }
        // This swap undoes the swap from the last round before keys 16 and 17 are XORed into right
        // and left.
        int swap = FeistelDecoder.left;
        FeistelDecoder.left = FeistelDecoder.right;
        FeistelDecoder.right = swap;
        FeistelDecoder.right = swap ^ roundKeys[16];
        FeistelDecoder.left ^= roundKeys[17];
        int finalLeft = FeistelDecoder.left;
        int finalRight = FeistelDecoder.right;
        block[0] = (char) (FeistelDecoder.left >>> 16);
        block[1] = (char) FeistelDecoder.left;
        block[2] = (char) (FeistelDecoder.right >>> 16);
        block[3] = (char) FeistelDecoder.right;
        FeistelDecoder.prepareKeys(roundKeys);
        // The block from input index i goes to out[2i] through out[2i + 3]. Because i rises by 2,
        // blocks fill out back to back; for example, i = 2 writes slots 4 to 7.
        out[FeistelDecoder.index << 1] = block[0];
        out[(FeistelDecoder.index << 1) + 1] = block[1];
        out[(FeistelDecoder.index << 1) + 2] = block[2];
        out[(FeistelDecoder.index << 1) + 3] = block[3];
        FeistelDecoder.index += 2;
      }
      result = new String(out, 0, length);
    }
    return result;
  }
  
  public interface TouchCallback
  {
    boolean invoke(TouchListenerWrapper wrapper, View view, MotionEvent event);
  }
}
