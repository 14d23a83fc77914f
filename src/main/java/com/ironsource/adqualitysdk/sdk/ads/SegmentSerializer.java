/*
 * Turns an ISAdQualitySegment into a JSON object and passes it to an EventManager under an event
 * name built by decodeString. sendSegment calls toJson, which copies only the segment fields that
 * hold a value other than their "unset" marker, then hands the result to the sink. Every key comes
 * from decodeString, which rebuilds a string from a slice of the shared encodedChars table under
 * DecodeState2.lock. The static stepCounter and stepState fields are shared by all instances and
 * rewritten on each call; in toJson their parity picks the reverse flag used for the level key.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class SegmentSerializer {
    /**
     * Step counters shared by all calls; each update stores a sum modulo 128, so after the first
     * write they stay in 0..127.
     */
    private static int stepCounter = 1;
    private static int stepState;
    /**
     * Source table that decodeString copies a slice of, using the start and length from its
     * params.
     */
    private static char[] encodedChars = {};
    /**
     * Event receiver, set once in the constructor and used only by sendSegment.
     */
    private final EventManager sink;

    public SegmentSerializer(EventManager sink) {
        this.sink = sink;
    }

    public final void sendSegment(ISAdQualitySegment segment) {
        int step = stepCounter + 3;
        stepState = step % 128;
        int parity = step % 2;
        // Java evaluates arguments left to right, so the event name is decoded before toJson reads
        // the segment.
        sink.sendEvent(decodeString(new int[]{}, "", true).intern(), toJson(segment));
        int next = stepCounter + 55;
        stepState = next % 128;
        int nextParity = next % 2;
    }

    // Copies the segment's set values into a JSON object; stops at the first failing put.
    private static JSONObject toJson(ISAdQualitySegment segment) {
        // Seeded from the segment's custom data, so an explicit field put below replaces any
        // custom entry with the same key.
        JSONObject json = new JSONObject(segment.getCustomData());
        try {
            if ((!TextUtils.isEmpty(segment.getName()) ? 1 : 0) != 0) {
                int step = stepCounter + 87;
                stepState = step % 128;
                int parity = step % 2;
                json.put(parity != 0 ? decodeString(new int[]{}, "", false).intern()
                        : decodeString(new int[]{}, "", false).intern(), segment.getName());
            }
            // -1 marks an unset age; zero and every other value, negative ones included, are
            // written.
            if (segment.getAge() != -1) {
                json.put(decodeString(new int[]{}, "", true).intern(), segment.getAge());
            }
            if (!TextUtils.isEmpty(segment.getGender())) {
                json.put(decodeString(new int[]{}, "", true).intern(), segment.getGender());
            }
            if ((segment.getLevel() != -1 ? 1 : 0) == 1) {
                int step = stepState + 87;
                stepCounter = step % 128;
                int parity = step % 2;
                // The parity of stepState+87 picks the reverse flag: with stepState 0 the sum is
                // 87, which is odd, so stepCounter becomes 87 and the key is decoded with reverse
                // true.
                json.put(parity == 0 ? decodeString(new int[]{}, "", false).intern()
                        : decodeString(new int[]{}, "", true).intern(), segment.getLevel());
            }
            // True only when getIsPaying is non-null; 55 is the null marker.
            if ((segment.getIsPaying() != null ? 8 : 55) != 55) {
                int step = stepState + 19;
                stepCounter = step % 128;
                int parity = step % 2;
                String key;
                AtomicBoolean isPaying;
                if ((parity == 0 ? 23 : 1) != 1) {
                    key = decodeString(new int[]{}, "", true).intern();
                    isPaying = segment.getIsPaying();
                } else {
                    key = decodeString(new int[]{}, "", true).intern();
                    isPaying = segment.getIsPaying();
                }
                // Stores the flag's current boolean, so later changes to the AtomicBoolean do not
                // reach this object.
                json.put(key, isPaying.get());
            }
            // -1.0 marks an unset total; the comparison is exact, so a value such as -1.0000001 is
            // still written.
            if (segment.getInAppPurchasesTotal() != -1.0) {
                int step = stepCounter + 123;
                stepState = step % 128;
                int parity = step % 2;
                json.put(decodeString(new int[]{}, "", false).intern(),
                        segment.getInAppPurchasesTotal());
                int next = stepCounter + 23;
                stepState = next % 128;
                int nextParity = next % 2;
            }
            // 0 means no creation date; returning here skips the counter update at the end but
            // yields the same object.
            if (segment.getUserCreationDate() == 0L) {
                return json;
            }
            json.put(decodeString(new int[]{}, "", true).intern(), segment.getUserCreationDate());
        } catch (JSONException e) {
            return json;
        }
        int step = stepCounter + 33;
        stepState = step % 128;
        int parity = step % 2;
        return json;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(int[] params, String input, boolean reverse) {
        // params holds start, length, shift and rotation in that order, and the steps run in a
        // fixed order: slice, unpack with the input's bytes, rotate, reverse, then subtract shift.
        try {
            byte[] bytes = input != null ? input.getBytes("") : null;
            String result;
            // The loop index lives in the static DecodeState2.index, so the lock keeps concurrent
            // calls from sharing it mid-loop.
            synchronized (DecodeState2.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(source, start, chars, 0, length);
                if (bytes != null) {
                    char[] unpacked = new char[length];
                    DecodeState2.index = 0;
                    char previous = '\0';
                    while (DecodeState2.index < length) {
                        if (bytes[DecodeState2.index] == 1) {
                            // Each output char is twice the source char, plus its byte flag, minus
                            // the previous output; e.g. source 3 with flag 1 after 0 gives 7, then
                            // source 5 with flag 0 gives 10 - 7 = 3.
                            unpacked[DecodeState2.index] = (char) ((chars[DecodeState2.index] << 1) + 1 - previous);
                        } else {
                            unpacked[DecodeState2.index] = (char) ((chars[DecodeState2.index] << 1) - previous);
                        }
                        previous = unpacked[DecodeState2.index];
                        DecodeState2.index++;
                    }
                    chars = unpacked;
                }
                // Rotates left by rotation places: for abcde with rotation 2, remaining is 3 and
                // the result is cdeab.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int remaining = length - rotation;
                    System.arraycopy(copy, 0, chars, remaining, rotation);
                    System.arraycopy(copy, rotation, chars, 0, remaining);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < length) {
                        reversed[DecodeState2.index] = chars[length - DecodeState2.index - 1];
                        DecodeState2.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DecodeState2.index = 0;
                    while (DecodeState2.index < length) {
                        // Subtracts shift from every char; the char cast wraps any result below
                        // zero into the upper char range.
                        chars[DecodeState2.index] = (char) (chars[DecodeState2.index] - params[2]);
                        DecodeState2.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any checked exception leaves without wrapping or a throws
        // clause; the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
