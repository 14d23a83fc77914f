package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Collections;
import java.util.List;

final class ActivityMessageListener implements ActivityListener2 {
   private static int flowState = 1;
   private static char cipherChar = '\u0004';
   private static int flowStep;
   private static char[] cipherTable = {};
   final ExecutionScope context;

   private List messages;

   ActivityMessageListener(ExecutionScope context, List messages) {
      this.context = context;
      this.messages = messages;
   }

   @Override
   public final void onPause(Activity activity) {
      int i = flowStep + 21;
      flowState = i % 128;
      int i1 = i % 2;
      this.showMessage(decode("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11, (byte) (81 - (ViewConfiguration.getScrollBarSize() >> 8))).intern(), activity, this.messages);
      int i2 = flowStep + 27;
      flowState = i2 % 128;
      if ((i2 % 2 == 0 ? 1 : 0) != 1) {
         return;
      }
      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   @Override
   public final void onResume(Activity activity) {
      int i = flowStep + 35;
      flowState = i % 128;
      int length;
      byte key;
      if ((i % 2 == 0 ? 33 : 53) != 53) {
         length = ExpandableListView.getPackedPositionChild(0L) * 63;
         key = (byte) (5 % TextUtils.indexOf("", "", 0, 1));
      } else {
         length = ExpandableListView.getPackedPositionChild(0L) + 16;
         key = (byte) (29 - TextUtils.indexOf("", "", 0, 0));
      }

      this.showMessage(decode("", length, key).intern(), activity, this.messages);
   }

   private void showMessage(String text, Activity activity, List<String> list) {
      int i = flowStep + 45;
      flowState = i % 128;
      if ((i % 2 == 0 ? 11 : 37) == 37) {
         if (ExecutionScope.access$15200(activity, list)) {
            String message = new StringBuilder()
                    .append(decode("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 17, (byte) (22 - TextUtils.getCapsMode("", 0, 0))).intern())
                    .append(text).toString();
            ExecutionScope.access$15100(this.context, message, true, false, Collections.singletonList(activity));
            TaskRunner.execute(new ActivityMessageTask(this, message, activity));
            int i1 = flowStep + 125;
            flowState = i1 % 128;
            int i2 = i1 % 2;
         }
         return;
      }
      ExecutionScope.access$15200(activity, list);
      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   // Decodes an obfuscated string literal.
   private static String decode(String s, int length, byte key) {
      char[] source = s != null ? s.toCharArray() : null;
      String result;
      synchronized (CipherState2.flagIndex) {
         char[] table = cipherTable;
         char width = cipherChar;
         char[] out = new char[length];
         if (length % 2 != 0) {
            length--;
            out[length] = (char) (source[length] - key);
         }

         if (length > 1) {
            CipherState2.cipherTable = 0;
            while (CipherState2.cipherTable < length) {
               CipherState2.first = source[CipherState2.cipherTable];
               CipherState2.seed = source[CipherState2.cipherTable + 1];
               if (CipherState2.first == CipherState2.seed) {
                  out[CipherState2.cipherTable] = (char) (CipherState2.first - key);
                  out[CipherState2.cipherTable + 1] = (char) (CipherState2.seed - key);
               } else {
                  CipherState2.row = CipherState2.first / width;
                  CipherState2.col = CipherState2.first % width;
                  CipherState2.other = CipherState2.seed / width;
                  CipherState2.otherCol = CipherState2.seed % width;
                  if (CipherState2.col == CipherState2.otherCol) {
                     CipherState2.row = (CipherState2.row + width - 1) % width;
                     CipherState2.other = (CipherState2.other + width - 1) % width;
                     int firstIndex = CipherState2.row * width + CipherState2.col;
                     int secondIndex = CipherState2.other * width + CipherState2.otherCol;
                     out[CipherState2.cipherTable] = table[firstIndex];
                     out[CipherState2.cipherTable + 1] = table[secondIndex];
                  } else if (CipherState2.row == CipherState2.other) {
                     CipherState2.col = (CipherState2.col + width - 1) % width;
                     CipherState2.otherCol = (CipherState2.otherCol + width - 1) % width;
                     int firstIndex = CipherState2.row * width + CipherState2.col;
                     int secondIndex = CipherState2.other * width + CipherState2.otherCol;
                     out[CipherState2.cipherTable] = table[firstIndex];
                     out[CipherState2.cipherTable + 1] = table[secondIndex];
                  } else {
                     int firstIndex = CipherState2.row * width + CipherState2.otherCol;
                     int secondIndex = CipherState2.other * width + CipherState2.col;
                     out[CipherState2.cipherTable] = table[firstIndex];
                     out[CipherState2.cipherTable + 1] = table[secondIndex];
                  }
               }
               CipherState2.cipherTable += 2;
            }
         }

         result = new String(out);
      }

      return result;
   }
}
