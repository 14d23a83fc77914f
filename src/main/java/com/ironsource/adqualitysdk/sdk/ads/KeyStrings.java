/*
 * Keeps strings produced by decodeString and joins them onto caller values. The static block sets
 * seedValue first, because every decode XORs with it and instance fields decode during
 * construction. Three keys are decoded once per instance. decorateWithTouch and decorateWithRepeat
 * pass one of them to concat, which inserts another string that is decoded on each call between
 * the key and the value. All methods share the static counters seedIndex and callCounter and the
 * cipher state guarded by CipherState.lock.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class KeyStrings {
    /**
     * 64-bit XOR key for decodeString; it must be set by initSeedValue before any decode runs,
     * which the static block does.
     */
    private static long seedValue;
    private static int callCounter;
    private static int seedIndex;
    /**
     * Each key is decoded once at construction and reused by every later call on this instance.
     */
    private String touchKey = decodeString("",
            ViewConfiguration.getTouchSlop() >> 8).intern();
    private String repeatKey = decodeString("",
            ViewConfiguration.getKeyRepeatDelay() >> 16).intern();
    private String axisKey = decodeString("",
            MotionEvent.axisFromString("") + 1).intern();

    static {
        seedIndex = 1;
        // Must precede the decodeString call below and any instance creation, since both read
        // seedValue.
        initSeedValue();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The decoded value is discarded.
        decodeString("",
                1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern();
        int i = callCounter + 1;
        seedIndex = i % 128;
        if ((i % 2 == 0 ? 7 : 34) == 7) {
            try {
                int i2 = 95 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public KeyStrings() {
        // The decoded value is discarded.
        decodeString("",
                ViewConfiguration.getScrollDefaultDelay() >> 16).intern();
    }

    /**
     * The result comes from concat(touchKey, value), so a null value becomes an empty tail.
     */
    public final String decorateWithTouch(String value) {
        int i = seedIndex + 37;
        callCounter = i % 128;
        if ((i % 2 != 0 ? 1 : 0) == 0) {
            String decorated = concat(touchKey, value);
            int i2 = seedIndex + 9;
            callCounter = i2 % 128;
            int i3 = i2 % 2;
            return decorated;
        }
        concat(touchKey, value);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Same as decorateWithTouch but with repeatKey as the prefix.
     */
    public final String decorateWithRepeat(String value) {
        int i = callCounter + 5;
        seedIndex = i % 128;
        int i2 = i % 2;
        String decorated = concat(repeatKey, value);
        int i3 = seedIndex + 77;
        callCounter = i3 % 128;
        int i4 = i3 % 2;
        return decorated;
    }

    /**
     * Null prefix or suffix is replaced with an empty string so the text "null" never appears;
     * e.g. prefix null and suffix "x" gives just the middle string followed by "x".
     */
    private static String concat(String prefix, String suffix) {
        StringBuilder builder = new StringBuilder();
        if ((prefix != null ? 1 : 0) != 0) {
            int i = seedIndex + 85;
            callCounter = i % 128;
            int i2 = i % 2;
        } else {
            prefix = "";
        }
        // The middle piece is decoded on every call rather than cached.
        StringBuilder append = builder.append(prefix)
                .append(decodeString("", KeyEvent.getMaxKeyCode() >> 16).intern());
        if ((suffix != null ? 45 : 81) != 45) {
            int i = seedIndex + 119;
            callCounter = i % 128;
            int i2 = i % 2;
            suffix = "";
        }
        String result = append.append(suffix).toString();
        int i = callCounter + 95;
        seedIndex = i % 128;
        int i2 = i % 2;
        return result;
    }

    public final String getAxisKey() {
        int i = callCounter + 103;
        seedIndex = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            return axisKey;
        }
        try {
            ((KeyStrings) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final String getTouchKey() {
        int i = seedIndex + 63;
        callCounter = i % 128;
        String str;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            str = touchKey;
        } else {
            str = touchKey;
            try {
                int i2 = 48 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return str;
    }

    /**
     * Static and decoded on each call, so no instance or cached field is involved.
     */
    public static String getDefaultKey() {
        int i = callCounter + 111;
        seedIndex = i % 128;
        int i2 = i % 2;
        String str = decodeString("",
                KeyEvent.normalizeMetaState(0)).intern();
        int i3 = seedIndex + 97;
        callCounter = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    // Decodes an obfuscated string; the first four chars of the prepared buffer serve as key.
    private static String decodeString(String str, int i) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        synchronized (CipherState.lock) {
            // Writes only go to positions 4 and up, so the four key chars stay unchanged and every
            // step reads the original key.
            char[] decoded = CipherState.prepare(seedValue, chars, i);
            CipherState.position = 4;
            while (CipherState.position < decoded.length) {
                CipherState.offset = CipherState.position - 4;
                // Int XOR long promotes to long, and the char cast keeps the low 16 bits; e.g.
                // position 5 uses key char 1 and offset 1 times seedValue.
                decoded[CipherState.position] = (char) (decoded[CipherState.position] ^ decoded[CipherState.position % 4] ^ CipherState.offset * seedValue);
                CipherState.position++;
            }
            // The key chars are dropped, so the result is four chars shorter than the buffer, and
            // the buffer must hold at least four chars.
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    static void initSeedValue() {
        seedValue = 6061967079652423626L;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
