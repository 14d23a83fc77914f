/*
 * Wraps a MediaPlayer.OnInfoListener so each info event goes to an InfoCallback first and then to
 * the wrapped listener. The wrapped listener's boolean becomes the result. Errors from the
 * callback are logged through ErrorLogger and swallowed. The callback's own boolean is discarded,
 * and with no wrapped listener the method returns false.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.ViewConfiguration;

public final class InfoListenerWrapper
  extends BaseListener<MediaPlayer.OnInfoListener>
  implements MediaPlayer.OnInfoListener
{
  private static int nextCounter;
  private static int counter = 1;
  private static long key = 6686965817223732588L;
  /**
   * Set only in the constructor and called before the wrapped listener on every event.
   */
  private InfoCallback callback;
  
  public InfoListenerWrapper(MediaPlayer.OnInfoListener listener, InfoCallback callback)
  {
    super(listener);
    this.callback = callback;
  }
  
  @Override
  public final boolean onInfo(MediaPlayer player, int what, int extra)
  {
    int step = counter + 17;
    nextCounter = step % 128;
    boolean odd = step % 2 != 0;
    try
    {
      if (odd)
      {
        this.callback.invoke(this, player, what, extra);
        ((InfoListenerWrapper) null).superHashCode();
        throw null;
      }
      this.callback.invoke(this, player, what, extra);
    }
    catch (Throwable error)
    {
      ErrorLogger.log(decode("", ViewConfiguration.getWindowTouchSlop() >> 8).intern(),
              decode("", Color.blue(0)).intern(), error, false);
    }
    if (getListener() != null)
    {
      int listenerStep = counter + 77;
      nextCounter = listenerStep % 128;
      int listenerParity = listenerStep % 2;
      // The wrapped listener's answer decides whether MediaPlayer treats the info as handled.
      return getListener().onInfo(player, what, extra);
    }
    return false;
  }
  
  // Decodes an obfuscated string by XOR with its leading key characters.
  private static String decode(String chars, int offset)
  {
    char[] source = chars != null ? chars.toCharArray() : null;
    String result;
    synchronized (XorKeyDecoder.lock)
    {
      char[] out = XorKeyDecoder.prepare(key, source, offset);
      // The first four chars of the prepared array act as key chars and are dropped from the
      // result. Each later char at index i is XORed with key char i % 4 and with (i - 4) times
      // key. For example, index 6 uses key char 2 and multiplier 2.
      XorKeyDecoder.index = 4;
      while (XorKeyDecoder.index < out.length)
      {
        XorKeyDecoder.position = XorKeyDecoder.index - 4;
        out[XorKeyDecoder.index] = (char) (int) (out[XorKeyDecoder.index] ^ out[XorKeyDecoder.index % 4] ^ XorKeyDecoder.position * key);
        XorKeyDecoder.index++;
      }
      // Skipping the four key chars means the result is always four chars shorter than the
      // prepared array.
      result = new String(out, 4, out.length - 4);
    }
    return result;
  }
  
  public interface InfoCallback
  {
    boolean invoke(InfoListenerWrapper wrapper, MediaPlayer player, int what, int extra);
  }
  
  private int superHashCode()
  {
    return super.hashCode();
  }
}
