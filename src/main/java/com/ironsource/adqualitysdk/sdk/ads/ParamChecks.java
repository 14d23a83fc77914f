/*
 * Holds static checks on string maps and values. isMapFull decides whether a map can take one more
 * key. The limit is five entries, or six when containsEncodedKey finds a particular decoded key
 * already present. isEncodedKey compares a key against a decoded string, and areBothValid requires
 * two strings to pass CodeCheck.isValid. Decoding walks byteTable or shortTable under the
 * DecodeState4 lock, which other classes also synchronize on.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Map;

public final class ParamChecks {
    /**
     * Static counters that each method updates modulo 128; their parity picks branches in later
     * calls.
     */
    private static int guardCounter;
    private static int callCounter = 1;
    /**
     * Seeds for decodeString: offsetSeed is added to the requested length, keySeed to the first
     * char and indexSeed to the table index.
     */
    private static int offsetSeed = 42;
    private static int keySeed = 1989301761;
    private static short[] shortTable;
    private static int indexSeed = -560836838;
    private static byte[] byteTable = {};

    public static boolean isMapFull(Map<String, String> map, String key) {
        // A key already present returns false, because writing it again would replace a value
        // rather than add an entry.
        if ((map.containsKey(key) ? 86 : 6) != 6) {
            return false;
        }
        int size = map.size();
        boolean hasEncodedKey = containsEncodedKey(map);
        int one = 1;
        int extra;
        // The decoded key, when present, raises the limit by one, so it does not count toward the
        // five.
        if ((hasEncodedKey ? 0 : 1) != 1) {
            int i = callCounter + 47;
            guardCounter = i % 128;
            int i2 = i % 2;
            extra = 1;
        } else {
            extra = 0;
        }
        // With five entries and no decoded key, 5 >= 5 gives true; with five entries including it,
        // 5 >= 6 gives false.
        if (size >= 5 + extra) {
            return true;
        }
        int i = guardCounter + 45;
        callCounter = i % 128;
        if ((i % 2 != 0 ? 0 : one) == 0) {
            return false;
        }
        try {
            ((ParamChecks) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static boolean containsEncodedKey(Map<String, String> map) {
        int i = guardCounter + 45;
        callCounter = i % 128;
        int i2 = i % 2;
        int index = TextUtils.indexOf("", "") + 560836838;
        float minVolume = AudioTrack.getMinVolume();
        // A null map throws here.
        boolean containsKey = map.containsKey(decodeString(index, (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                KeyEvent.getDeadChar(0, 0) - 1989301664, (byte) (android.os.Process.myPid() >> 22),
                -43 - KeyEvent.keyCodeFromString("")).intern());
        int i3 = guardCounter + 63;
        callCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 52 : 22) == 22) {
            return containsKey;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static boolean isEncodedKey(String key) {
        int i = callCounter + 113;
        guardCounter = i % 128;
        int i2 = i % 2;
        int index = 560836838 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        short shift = (short) KeyEvent.normalizeMetaState(0);
        int firstChar = -1989301664 - View.resolveSizeAndState(0, 0, 0);
        byte mask = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Comparing the decoded string with equals(key) means a null key returns false instead of
        // throwing.
        boolean equals = decodeString(index, shift, firstChar, mask,
                -42 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern().equals(key);
        int i3 = callCounter + 63;
        guardCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : 0) != 0) {
            try {
                int i4 = 83 / 0;
                return equals;
            } catch (Throwable e) {
                throw e;
            }
        }
        return equals;
    }

    public static boolean areBothValid(String first, String second) {
        // The second string is checked only when the first passes, so the method returns false as
        // soon as one fails.
        if ((CodeCheck.isValid(first, 64) ? 0 : 1) != 1) {
            int i = callCounter + 53;
            guardCounter = i % 128;
            // The argument passed to CodeCheck.isValid for the second string depends on the parity
            // of callCounter + 53.
            if (i % 2 != 0 ? (CodeCheck.isValid(second, 114) ? 0 : 1) != 1 : CodeCheck.isValid(second, 64)) {
                int i2 = callCounter;
                int i3 = i2 + 55;
                guardCounter = i3 % 128;
                int i4 = i3 % 2;
                int i5 = i2 + 9;
                guardCounter = i5 % 128;
                int i6 = i5 % 2;
                return true;
            }
        }
        return false;
    }

    // Decodes an obfuscated string from the byte or short table.
    private static String decodeString(int index, short shift, int firstChar, byte mask, int length) {
        // The whole decode runs under DecodeState4.lock because position, mask, current, previous
        // and count are shared static fields.
        String result;
        synchronized (DecodeState4.lock) {
            StringBuilder builder = new StringBuilder();
            int offset = offsetSeed;
            int count = length + offset;
            // A sum of exactly -1 means the char count is stored in the table itself, read at
            // indexSeed + index and cast to byte or short.
            boolean fromTable = count == -1;
            if (fromTable) {
                byte[] table = byteTable;
                if (table != null) {
                    count = (byte) (table[indexSeed + index] + offset);
                } else {
                    count = (short) (shortTable[indexSeed + index] + offset);
                }
            }
            // A count of zero or less yields an empty string.
            if (count > 0) {
                // The table is read backwards; e.g. with count 3 taken from the arguments, the two
                // chars after the first come from positions index + indexSeed + 1 and then index +
                // indexSeed. When the count comes from the table, reading ends just past the
                // stored count.
                DecodeState4.position = ((count - 2) + index) + indexSeed + (!fromTable ? 0 : 1);
                DecodeState4.mask = mask;
                DecodeState4.current = (char) (firstChar + keySeed);
                builder.append(DecodeState4.current);
                DecodeState4.previous = DecodeState4.current;
                DecodeState4.count = 1;
                while (DecodeState4.count < count) {
                    byte[] table = byteTable;
                    if (table != null) {
                        // Each char is the previous char plus the shifted table entry XOR mask, so
                        // the chars must be produced strictly in order.
                        DecodeState4.current = (char) (DecodeState4.previous + ((byte) (table[DecodeState4.position--] + shift) ^ DecodeState4.mask));
                    } else {
                        DecodeState4.current = (char) (DecodeState4.previous + ((short) (shortTable[DecodeState4.position--] + shift) ^ DecodeState4.mask));
                    }
                    builder.append(DecodeState4.current);
                    DecodeState4.previous = DecodeState4.current;
                    DecodeState4.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
