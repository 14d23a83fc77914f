/*
 * Wraps a MediaPlayer.OnSeekCompleteListener and runs a SeekCompleteCallback and then the wrapped
 * listener for each seek completion. Throwables from the callback are logged through ErrorLogger
 * and do not stop the call from being forwarded. decode reverses a cipher that works on pairs of
 * chars and is keyed by the four static key chars.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.view.ViewConfiguration;

public final class SeekCompleteListenerWrapper
  extends BaseListener<MediaPlayer.OnSeekCompleteListener>
  implements MediaPlayer.OnSeekCompleteListener
{
  private static int counter = 1;
  private static int nextCounter;
  /**
   * key0 to key3 are the four 16-bit keys used in every decode round; changing any of them changes
   * every decoded string.
   */
  private static char key1 = '\u4101';
  private static char key3 = '\udf0e';
  private static char key2 = '\u85a2';
  private static char key0 = '\u2d28';
  private SeekCompleteCallback callback;
  
  public SeekCompleteListenerWrapper(MediaPlayer.OnSeekCompleteListener listener, SeekCompleteCallback callback)
  {
    super(listener);
    this.callback = callback;
  }
  
  @Override
  public final void onSeekComplete(MediaPlayer player)
  {
    try
    {
      this.callback.invoke(this, player);
      int afterCall = counter + 91;
      nextCounter = afterCall % 128;
      int afterCallParity = afterCall % 2;
    }
    catch (Throwable error)
    {
      float minVolume = AudioTrack.getMinVolume();
      // The sign of AudioTrack.getMinVolume is folded to 1, 0 or -1 and added to 31 to give the
      // length passed to decode.
      ErrorLogger.log(decode("", (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 31).intern(),
              decode("", 35 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), error, false);
    }
    if (getListener() != null)
    {
      int listenerStep = counter + 79;
      nextCounter = listenerStep % 128;
      int listenerParity = listenerStep % 2;
      // Forwarding happens even when the callback threw, because the catch block only logs.
      getListener().onSeekComplete(player);
    }
  }
  
  // Decodes an obfuscated string with a 16-round block cipher on character pairs.
  private static String decode(String chars, int length)
  {
    char[] source = chars != null ? chars.toCharArray() : null;
    String result;
    synchronized (TeaDecoder.lock)
    {
      // Input is read two chars at a time, so its length must be even, or reading source[index +
      // 1] throws ArrayIndexOutOfBoundsException. The length argument then trims the result.
      char[] out = new char[source.length];
      TeaDecoder.index = 0;
      char[] block = new char[2];
      while (TeaDecoder.index < source.length)
      {
        block[0] = source[TeaDecoder.index];
        block[1] = source[TeaDecoder.index + 1];
        // Each round first updates the second half from the first, then updates the first half
        // from the new second, using sum and all four keys. sum starts at 58224 and drops by 40503
        // after each of the 16 rounds, and the char casts keep each half at 16 bits.
        int sum = 58224;
        for (int round = 0; round < 16; round++)
        {
          char second = block[1];
          char first = block[0];
          char mixed = (char) (second - (first + sum ^ (first << 4) + key0 ^ (first >>> 5) + key1));
          block[1] = mixed;
          int partial = mixed + sum ^ (mixed << 4) + key2;
          block[0] = (char) (first - ((mixed >>> 5) + key3 ^ partial));
          sum -= 40503;
        }
        out[TeaDecoder.index] = block[0];
        out[TeaDecoder.index + 1] = block[1];
        TeaDecoder.index += 2;
      }
      result = new String(out, 0, length);
    }
    return result;
  }
  
  public interface SeekCompleteCallback
  {
    void invoke(SeekCompleteListenerWrapper wrapper, MediaPlayer player);
  }
}
