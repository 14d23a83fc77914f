/*
 * Returns a device identifier by reading a secure setting through the application context's
 * content resolver. When that lookup yields null, it reports through Logger and falls back to a
 * random UUID kept in private SharedPreferences. Every setting name, preference file and key comes
 * from decodeChars, which copies a slice of the shared encodedChars table and transforms it while
 * holding DecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public final class DeviceIdHelper {
    private static char[] encodedChars = {};

    public static void dispatch(String key, String value) {
        Logger.dispatch(key, value);
    }

    private static void dispatchSilently(String key, String value) {
        Logger.noExceptiondispatch(key, value);
    }

    public static String getDeviceId(Context context) {
        String deviceId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), decodeChars(new int[]{}, "", true).intern());
        if (deviceId == null) {
            dispatchSilently(decodeChars(new int[]{}, "", false).intern(), decodeChars(new int[]{}, "", true).intern());
            deviceId = getOrCreateUuid(context);
        }
        return deviceId;
    }

    private static String getOrCreateUuid(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(decodeChars(new int[]{}, "", true).intern(), Context.MODE_PRIVATE);
        String uuid = preferences.getString(decodeChars(new int[]{}, "", false).intern(), null);
        // TextUtils.isEmpty treats a missing key, which returns the null default, and an empty
        // stored string alike, so either case generates a fresh UUID.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            // commit writes synchronously, so later calls read this UUID instead of creating
            // another.
            preferences.edit().putString(decodeChars(new int[]{}, "", false).intern(), uuid).commit();
        }
        return uuid;
    }

    // Decodes a string from the shared character table: spec holds offset, length, delta and rotation.
    private static String decodeChars(int[] spec, String mask, boolean reverse) {
        byte[] maskBytes;
        String result;
        // The lock guards the static DecodeState.index loop counter, which concurrent callers
        // would otherwise overwrite mid-decode.
        synchronized (DecodeState.lock) {
            try {
                maskBytes = mask != null ? mask.getBytes("") : null;
            } catch (UnsupportedEncodingException e) {
                // The RuntimeException return type lets this be written as a throw statement, so
                // the compiler treats the branch as ending.
                throw sneakyThrow(e);
            }
            int offset = spec[0];
            int length = spec[1];
            int delta = spec[2];
            int rotation = spec[3];
            char[] chars = new char[length];
            // offset plus length must lie within encodedChars, and a mask needs at least length
            // bytes.
            System.arraycopy(encodedChars, offset, chars, 0, length);
            if (maskBytes != null) {
                char[] unmasked = new char[length];
                char previous = 0;
                for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++) {
                    if (maskBytes[DecodeState.index] == 1) {
                        // Each output is twice the input plus the mask bit minus the previous
                        // output: inputs {3, 5} with mask {1, 0} give 3*2+1-0 = 7, then 5*2-7 = 3.
                        unmasked[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                    } else {
                        unmasked[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                    }
                    previous = unmasked[DecodeState.index];
                }
                chars = unmasked;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // Rotates left by rotation places: abcde with rotation 2 becomes cdeab.
                System.arraycopy(copy, 0, chars, length - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length - rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++) {
                    reversed[DecodeState.index] = chars[(length - DecodeState.index) - 1];
                }
                chars = reversed;
            }
            if (delta > 0) {
                for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++) {
                    chars[DecodeState.index] = (char) (chars[DecodeState.index] - spec[2]);
                }
            }
            result = new String(chars);
        }
        return result;
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
