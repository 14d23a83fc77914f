/*
 * Wraps a MediaPlayer.OnCompletionListener. On each completion the CompletionCallback runs first,
 * and a Throwable from it is logged through ErrorLogger rather than propagated. Then the wrapped
 * listener, if any, gets the same player. decode builds text from a shared lookup table. It reads
 * its input from the last element to the first, and two static flags choose which input it reads.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.MotionEvent;

public final class CompletionListenerWrapper extends BaseListener<MediaPlayer.OnCompletionListener>
  implements MediaPlayer.OnCompletionListener
{
  private static int counter = 1;
  private static int nextCounter;
  private static boolean decodeFromChars = true;
  private static boolean decodeFromBytes = true;
  private static int charOffset = 186;
  private static char[] table = {};
  /**
   * Called with this wrapper and the player before the wrapped listener; it is set only in the
   * constructor.
   */
  private CompletionCallback callback;
  
  public CompletionListenerWrapper(MediaPlayer.OnCompletionListener listener, CompletionCallback callback)
  {
    super(listener);
    this.callback = callback;
  }
  
  @Override
  public final void onCompletion(MediaPlayer player)
  {
    int step = nextCounter + 53;
    counter = step % 128;
    int parity = step % 2;
    try
    {
      this.callback.invoke(this, player);
      int afterCall = counter + 81;
      nextCounter = afterCall % 128;
      int afterCallParity = afterCall % 2;
    }
    catch (Throwable error)
    {
      // The two decoded strings, the caught Throwable and false go to ErrorLogger, so a failure in
      // the callback never leaves onCompletion.
      ErrorLogger.log(decode(null, TextUtils.lastIndexOf("", '0', 0, 0) + 128, null, "").intern(),
              decode(null, 126 - MotionEvent.axisFromString(""), null, "").intern(), error, false);
    }
    if (getListener() != null)
    {
      int listenerStep = counter + 57;
      nextCounter = listenerStep % 128;
      boolean even = listenerStep % 2 == 0;
      getListener().onCompletion(player);
      if (!even)
      {
        ((CompletionListenerWrapper) null).superHashCode();
        throw null;
      }
    }
  }
  
  // Decodes an obfuscated string by reverse lookup in the table.
  private static String decode(String chars, int shift, int[] codes, String bytes)
  {
    try
    {
      // A checked encoding exception from getBytes is caught below and rethrown unchanged through
      // sneakyThrow.
      byte[] byteData = bytes != null ? bytes.getBytes("") : null;
      char[] charData = chars != null ? chars.toCharArray() : null;
      String result;
      synchronized (ReverseLookupDecoder.lock)
      {
        char[] lookup = table;
        int offset = charOffset;
        // decodeFromBytes takes priority over decodeFromChars, and codes is read only when both
        // flags are false. Byte input adds shift to each value, while char and int input subtract
        // it. Both flags start true, so as initialised the byte path is taken.
        if (decodeFromBytes)
        {
          char[] out = new char[ReverseLookupDecoder.length = byteData.length];
          ReverseLookupDecoder.index = 0;
          while (ReverseLookupDecoder.index < ReverseLookupDecoder.length)
          {
            // Example with length 3: output positions 0, 1 and 2 read input elements 2, 1 and 0.
            // Each value is looked up in the table and then lowered by charOffset (186).
            out[ReverseLookupDecoder.index] = (char) (lookup[byteData[ReverseLookupDecoder.length - 1 - ReverseLookupDecoder.index] + shift] - offset);
            ReverseLookupDecoder.index++;
          }
          return new String(out);
        }
        if (decodeFromChars)
        {
          char[] out = new char[ReverseLookupDecoder.length = charData.length];
          ReverseLookupDecoder.index = 0;
          while (ReverseLookupDecoder.index < ReverseLookupDecoder.length)
          {
            out[ReverseLookupDecoder.index] = (char) (lookup[charData[ReverseLookupDecoder.length - 1 - ReverseLookupDecoder.index] - shift] - offset);
            ReverseLookupDecoder.index++;
          }
          return new String(out);
        }
        // This int path mirrors the char path and runs only when neither flag is set.
        char[] out = new char[ReverseLookupDecoder.length = codes.length];
        ReverseLookupDecoder.index = 0;
        while (ReverseLookupDecoder.index < ReverseLookupDecoder.length)
        {
          out[ReverseLookupDecoder.index] = (char) (lookup[codes[ReverseLookupDecoder.length - 1 - ReverseLookupDecoder.index] - shift] - offset);
          ReverseLookupDecoder.index++;
        }
        result = new String(out);
      }
      return result;
    }
    catch (Throwable thrown)
    {
      // Lets a checked exception leave decode without a throws clause; sneakyThrow always throws,
      // so its return value is never produced.
      throw sneakyThrow(thrown);
    }
  }
  
  /**
   * The unchecked cast to T is erased at runtime. The original Throwable is rethrown with its real
   * type, and the compiler does not require callers to declare it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
  
  public interface CompletionCallback
  {
    void invoke(CompletionListenerWrapper wrapper, MediaPlayer player);
  }
  
  private int superHashCode()
  {
    return super.hashCode();
  }
}
