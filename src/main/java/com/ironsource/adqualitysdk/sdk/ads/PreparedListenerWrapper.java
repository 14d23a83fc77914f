/*
 * Wraps a MediaPlayer.OnPreparedListener so that each prepare event reaches a PrepareCallback
 * first and the wrapped listener second. Anything the callback throws is caught and passed to
 * ErrorLogger with two strings built by decodePermute, and the event is still forwarded.
 * decodePermute reads its input back to front through alphabet and subtracts offset. The static
 * seq and counter are rewritten mod 128 on each event, and their parity picks a branch.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.media.MediaPlayer;
import android.text.TextUtils;

public final class PreparedListenerWrapper extends BaseListener<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {

    /**
     * Shared by all instances; each onPrepared call advances them by fixed steps mod 128.
     */
    private static int seq = 1;
    private static int counter;

    /**
     * Nothing in this class changes useBytes, so decodePermute takes its byte path.
     */
    private static boolean useBytes = true;
    private static int offset = 49;
    private static boolean useChars = true;
    private static char[] alphabet = {};

    /**
     * Receives each prepare event before the wrapped listener; set only in the constructor.
     */
    private PrepareCallback callback;

    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener listener, PrepareCallback prepareCallback) {
        super(listener);
        this.callback = prepareCallback;
    }

    /**
     * Runs the callback and then the wrapped listener, in that order, for the same player.
     */
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int i = counter + 35;
        seq = i % 128;
        boolean z = i % 2 == 0;
        // Every Throwable from the callback is caught and logged, including a NullPointerException
        // when callback is null, so the forwarding step below still runs.
        try {
            if (z) {
                this.callback.onEvent(this, mediaPlayer);
                throw null;
            }
            this.callback.onEvent(this, mediaPlayer);
        } catch (Throwable error) {
            // A thread id below 2^22 shifted right by 22 gives 0, so the first key is 127;
            // searching an empty string for an empty string from position 0 gives 0, so the second
            // key is also 127.
            ErrorLogger.log(decodePermute(null, (android.os.Process.myTid() >> 22) + 127, null, "").intern(),
                    decodePermute(null, TextUtils.indexOf("", "", 0) + 127, null, "").intern(), error, false);
        }
        // The event is forwarded only when a wrapped listener exists; with none, the callback is
        // the only receiver.
        if (getListener() != null) {
            int i2 = seq + 71;
            counter = i2 % 128;
            int i3 = i2 % 2;
            getListener().onPrepared(mediaPlayer);
        }
        int i4 = seq + 25;
        counter = i4 % 128;
        if (!(i4 % 2 != 0)) {
            return;
        }
        try {
            ((PreparedListenerWrapper) null).baseHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Maps a source of length len to a string of length len, taking the source from its end. The
     * byte path uses alpha[value + I] - offset; the char and key paths use alpha[value - I] -
     * offset.
     */
    private static String decodePermute(String data, int I, int[] key, String str) {
        try {
            byte[] byteData = str != null ? str.getBytes("") : null;
            char[] s = data != null ? data.toCharArray() : null;
            // The index and length in DecodeState5 are static and shared, so the loop must hold
            // this lock to keep concurrent decodes from resetting each other's position.
            synchronized (DecodeState5.lock) {
                char[] alpha = alphabet;
                int off = offset;

                if (useBytes) {
                    int len = (DecodeState5.length = byteData.length);
                    char[] r = new char[len];
                    DecodeState5.index = 0;
                    // Example: with len 2, position 0 reads byteData[1] and position 1 reads
                    // byteData[0]. A value of 3 with I = 127 reads alpha[130] and subtracts 49.
                    while (DecodeState5.index < len) {
                        r[DecodeState5.index] = (char) (alpha[byteData[len - 1 - DecodeState5.index]
                                + I] - off);
                        DecodeState5.index++;
                    }
                    return new String(r);
                } else if (useChars) {
                    int len = (DecodeState5.length = s.length);
                    char[] r = new char[len];
                    DecodeState5.index = 0;
                    while (DecodeState5.index < len) {
                        r[DecodeState5.index] = (char) (alpha[s[len - 1 - DecodeState5.index]
                                - I] - off);
                        DecodeState5.index++;
                    }
                    return new String(r);
                } else {
                    int len = (DecodeState5.length = key.length);
                    char[] r = new char[len];
                    DecodeState5.index = 0;
                    while (DecodeState5.index < len) {
                        r[DecodeState5.index] = (char) (alpha[key[len - 1
                                - DecodeState5.index] - I] - off);
                        DecodeState5.index++;
                    }
                    return new String(r);
                }
            }
        } catch (Throwable th) {
            // Checked exceptions, such as the one getBytes declares, are rethrown as they are,
            // without wrapping.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Handed both the wrapper that fired and the player it prepared.
     */
    public interface PrepareCallback {
        void onEvent(PreparedListenerWrapper preparedListenerWrapper, MediaPlayer mediaPlayer);
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
