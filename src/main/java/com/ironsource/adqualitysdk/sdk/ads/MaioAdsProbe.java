/*
 * Stands for one ad SDK as an AdUnit. getSdkClass returns the imported MaioAds class, getSdkName
 * and getName build strings through decode, and getInfo wraps the getName result in a MaioInfo.
 * Each public method advances the static counters index and state, kept in 0..127 by % 128, and
 * their parity picks branches. decode copies a slice of the shared table and works on it through
 * ShiftState fields under ShiftState.LOCK.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import jp.maio.sdk.android.MaioAds;

public final class MaioAdsProbe extends AdUnit {
    private static int index;
    private static int state = 1;
    private static char[] table = {};

    @Override
    public final String getSdkName() {
        int next = state + 113;
        index = next % 128;
        // Both branches make the same call, so the parity only affects the counters.
        String name = ((next % 2 != 0 ? 67 : 17) != 67
                ? decode(new int[]{},
                "",
                false)
                : decode(new int[]{},
                "",
                false)).intern();
        int after = index + 99;
        state = after % 128;
        if ((after % 2 == 0 ? 31 : 9) != 31) {
            return name;
        }
        try {
            int trap = 22 / 0;
            return name;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Class getSdkClass() {
        int next = index + 11;
        int wrapped = state = next % 128;
        int parity = next % 2;
        Class<MaioAds> sdkClass = MaioAds.class;
        int after = wrapped + 25;
        index = after % 128;
        int afterParity = after % 2;
        return sdkClass;
    }

    @Override
    public final AdBridgeBase getInfo() {
        MaioInfo maioInfo = new MaioInfo(getName());
        int next = index + 123;
        state = next % 128;
        if ((next % 2 == 0 ? 31 : 36) != 36) {
            try {
                int trap = 11 / 0;
                return maioInfo;
            } catch (Throwable e) {
                throw e;
            }
        }
        return maioInfo;
    }

    @Override
    public final String getName() {
        int next = state + 41;
        index = next % 128;
        // The branches differ only in whether decode reverses the characters.
        String name = ((next % 2 != 0 ? 82 : 29) != 29 ? decode(new int[]{}, "\0\0\0\0", true)
                : decode(new int[]{}, "\0\0\0\0", false)).intern();
        int after = state + 9;
        index = after % 128;
        int parity = after % 2;
        return name;
    }

    // Rebuilds a slice of the table from bit flags, then rotates, optionally reverses and shifts it back.
    private static String decode(int[] params, String flags, boolean reverse) {
        try {
            // A checked exception thrown here or below leaves through sneakyThrow without a throws
            // clause.
            byte[] bits = (byte[]) (flags != null ? flags.getBytes("") : flags);
            String result;
            synchronized (ShiftState.LOCK) {
                // params must hold at least offset, length, shift and rotation, in that order, and
                // the slice offset to offset + length must lie inside table.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = table;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    ShiftState.index = 0;
                    char previous = '\0';
                    while (ShiftState.index < length) {
                        if (bits[ShiftState.index] == 1) {
                            // Each output char is twice the source char, plus the flag bit, minus
                            // the previous output char, which starts at 0: sources 50 and 60 with
                            // bits 1 and 0 give 101, then 19.
                            decoded[ShiftState.index] = (char) ((chars[ShiftState.index] << 1) + 1 - previous);
                        } else {
                            decoded[ShiftState.index] = (char) ((chars[ShiftState.index] << 1) - previous);
                        }
                        previous = decoded[ShiftState.index];
                        ShiftState.index++;
                    }
                    chars = decoded;
                }
                // Moves the first rotation chars to the end: with length 5 and rotation 2, abcde
                // becomes cdeab.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftState.index = 0;
                    while (ShiftState.index < length) {
                        reversed[ShiftState.index] = chars[length - ShiftState.index - 1];
                        ShiftState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    ShiftState.index = 0;
                    while (ShiftState.index < length) {
                        // Subtracts shift from every char, wrapping within the char range.
                        chars[ShiftState.index] = (char) (chars[ShiftState.index] - params[2]);
                        ShiftState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable leaves unchanged; the RuntimeException return
        // type lets callers write throw sneakyThrow(thrown).
        throw (T) thrown;
    }
}
