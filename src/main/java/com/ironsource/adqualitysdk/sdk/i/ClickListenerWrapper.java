/*
 * Wraps a View.OnClickListener so that each click is first reported to a ClickCallback and then
 * passed on to the wrapped listener, if there is one. The callback runs inside a try block. Any
 * Throwable it raises goes to ErrorLogger with two decoded strings, and the wrapped listener is
 * still called.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

public final class ClickListenerWrapper
  extends BaseListener<View.OnClickListener>
  implements View.OnClickListener
{
  private static int counter = 1;
  private static int nextCounter;
  private static char[] table = {};
  private static long key = 8280947155685677381L;
  /**
   * Gets this wrapper and the clicked view before the wrapped listener does; it is set once, in
   * the constructor.
   */
  private ClickCallback callback;
  
  public ClickListenerWrapper(View.OnClickListener listener, ClickCallback callback)
  {
    super(listener);
    this.callback = callback;
  }
  
  @Override
  public final void onClick(View view)
  {
    try
    {
      this.callback.invoke(this, view);
      int afterCall = counter + 117;
      nextCounter = afterCall % 128;
      int afterCallParity = afterCall % 2;
    }
    catch (Throwable error)
    {
      ErrorLogger.log(decode(-1 - TextUtils.lastIndexOf("", '0'), (char)(6263 - (ViewConfiguration.getJumpTapTimeout() >> 16)), 72 - AndroidCharacter.getMirror('0')).intern(),
              decode(24 - (ViewConfiguration.getPressedStateDuration() >> 16), (char)(View.combineMeasuredStates(0, 0) + 30966), 28 - Drawable.resolveOpacity(0, 0)).intern(),
              error, false);
    }
    // The listener held by BaseListener may be null; in that case the click ends after the
    // callback.
    Object listener = getListener();
    if (listener != null)
    {
      int listenerStep = counter + 67;
      nextCounter = listenerStep % 128;
      if (listenerStep % 2 == 0)
      {
        getListener().onClick(view);
      }
      else
      {
        getListener().onClick(view);
        int trap = 33 / 0;
      }
    }
  }
  
  // Decodes an obfuscated string by XOR with the key and mask.
  private static String decode(int start, char mask, int length)
  {
    String result;
    // XorDecoder.index is a shared static, so the whole loop holds XorDecoder.lock to stop
    // concurrent calls from moving each other's index.
    synchronized (XorDecoder.lock)
    {
      char[] out = new char[length];
      XorDecoder.index = 0;
      while (XorDecoder.index < length)
      {
        // Output char i is table[start + i] XORed with i times key and then with mask, cut down to
        // 16 bits. start + length must stay within table, or the loop throws
        // ArrayIndexOutOfBoundsException.
        out[XorDecoder.index] = (char) (int) (table[XorDecoder.index + start] ^ XorDecoder.index * key ^ mask);
        XorDecoder.index++;
      }
      result = new String(out);
    }
    return result;
  }
  
  public interface ClickCallback
  {
    void invoke(ClickListenerWrapper wrapper, View view);
  }
}
