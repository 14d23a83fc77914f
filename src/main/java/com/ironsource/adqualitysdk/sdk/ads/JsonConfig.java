/*
 * Reads values from the JSON root that the BaseReader superclass exposes through getRoot.
 * getJsonObject fetches a nested object stored under a key built by decodeChars. getConfigValue
 * looks a caller's key up inside that nested object, and getConfigString reads a string field
 * straight from the root. Every public method also advances the static counters callCounter and
 * guardCounter. decodeChars holds a shared lock for its whole run because its loops write a shared
 * static index.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import org.json.JSONObject;

public final class JsonConfig extends BaseReader {
    /**
     * Static counters shared by every instance; each method adds a constant to one and stores the
     * sum modulo 128 in the other, so values stay in 0..127.
     */
    private static int callCounter;
    private static int guardCounter = 1;
    /**
     * Source characters for decodeChars, which copies a slice of params[1] chars starting at
     * params[0].
     */
    private static char[] charTable = {};

    public final String getConfigString() {
        int i = callCounter + 49;
        guardCounter = i % 128;
        int i2 = i % 2;
        // optString returns a string even when the key is absent, so callers never see null from
        // this method.
        String configString = getRoot().optString(decodeChars(new int[]{}, "", true).intern());
        int i3 = callCounter + 109;
        guardCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 63 : 24) != 24) {
            try {
                int i4 = 99 / 0;
                return configString;
            } catch (Throwable e) {
                throw e;
            }
        }
        return configString;
    }

    public final Object getConfigValue(String key) {
        int i = callCounter + 5;
        guardCounter = i % 128;
        int i2 = i % 2;
        JSONObject jsonObject = getJsonObject();
        // When no nested object exists, the method returns null instead of throwing, so callers
        // must treat null as "no value".
        if ((jsonObject == null ? 86 : 50) != 50) {
            int i3 = callCounter + 63;
            guardCounter = i3 % 128;
            int i4 = i3 % 2;
            return null;
        }
        // opt returns null for a missing key, which is passed through unchanged.
        Object value = jsonObject.opt(key);
        int i3 = guardCounter + 85;
        callCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 73 : 67) == 67) {
            return value;
        }
        try {
            ((JsonConfig) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final JSONObject getJsonObject() {
        int i = guardCounter + 35;
        callCounter = i % 128;
        int i2 = i % 2;
        // optJSONObject yields null when the key is absent or maps to a non-object value;
        // getConfigValue relies on that null check.
        JSONObject jsonObject = getRoot().optJSONObject(decodeChars(new int[]{}, null, true).intern());
        int i3 = guardCounter + 95;
        callCounter = i3 % 128;
        int i4 = i3 % 2;
        return jsonObject;
    }

    // Decodes an obfuscated string from the char table: bit expansion, rotation, reversal and shift.
    private static String decodeChars(int[] params, String bits, boolean reverse) {
        // params must hold at least four entries in the order start, length, shift, rotation; bits
        // may be null, which skips the expansion step. The steps run in a fixed order, and
        // changing it changes every decoded string.
        try {
            // ISO-8859-1 maps each char to exactly one byte, so bitBytes[k] lines up with the k-th
            // copied char.
            byte[] bitBytes = bits != null ? bits.getBytes("ISO-8859-1") : null;
            String result;
            // CharDecodeState.index is a static field used as the loop counter, so two threads
            // decoding at once would corrupt each other without this lock.
            synchronized (CharDecodeState.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (bitBytes != null) {
                    char[] expanded = new char[length];
                    CharDecodeState.index = 0;
                    char previous = '\0';
                    while (CharDecodeState.index < length) {
                        if (bitBytes[CharDecodeState.index] == 1) {
                            // Each output depends on the previous output, so the loop must run
                            // front to back; e.g. char 97 with bit 1 and previous 0 gives 195,
                            // which then becomes previous for the next char.
                            expanded[CharDecodeState.index] = (char) ((chars[CharDecodeState.index] << 1) + 1 - previous);
                        } else {
                            expanded[CharDecodeState.index] = (char) ((chars[CharDecodeState.index] << 1) - previous);
                        }
                        previous = expanded[CharDecodeState.index];
                        CharDecodeState.index++;
                    }
                    chars = expanded;
                }
                // Left rotation: with length 5 and rotation 2, "abcde" becomes "cdeab"; rotation
                // must not exceed length or rest goes negative and arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    CharDecodeState.index = 0;
                    while (CharDecodeState.index < length) {
                        reversed[CharDecodeState.index] = chars[length - CharDecodeState.index - 1];
                        CharDecodeState.index++;
                    }
                    chars = reversed;
                }
                // Subtraction on char wraps within 16 bits, so a result below zero turns into a
                // high code unit rather than failing.
                if (shift > 0) {
                    CharDecodeState.index = 0;
                    while (CharDecodeState.index < length) {
                        chars[CharDecodeState.index] = (char) (chars[CharDecodeState.index] - params[2]);
                        CharDecodeState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions such as UnsupportedEncodingException pass out unchanged without
            // being declared.
            throw rethrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the compiler accepts throwing any
     * Throwable; the return type only lets callers write "throw rethrow(...)", and the method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls Object-level hashCode through super, bypassing any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
