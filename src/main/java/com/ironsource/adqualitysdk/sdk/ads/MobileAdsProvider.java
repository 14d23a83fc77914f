/*
 * Supplies the ad-SDK description for the Yandex MobileAds client: getClientClass returns
 * MobileAds.class, createBridge wraps getDisplayName's string in a HostConfig, and getUserAgent
 * and getDisplayName build their strings through decodePermute. decodePermute reads its input back
 * to front, maps each value through alphabet at a shifted index and subtracts offset. The static
 * seq and counter are shared by all calls; each public method rewrites them mod 128, and their
 * parity picks which branch runs.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;

import com.yandex.mobile.ads.common.MobileAds;

public final class MobileAdsProvider extends AdSdkProvider {

    /**
     * Each public call sets one of seq and counter from the other plus a fixed step, reduced mod
     * 128, and uses the parity of that sum to choose a branch.
     */
    private static int seq = 1;
    private static int counter;
    private static int offset = 23;

    /**
     * Nothing in this class changes useByteIndex, so decodePermute takes its byte path; the char
     * and key paths need both flags false.
     */
    private static boolean useByteIndex = true;
    private static boolean useCharIndex = true;
    /**
     * Lookup table for decodePermute: every output char is an entry here minus offset, wrapped to
     * 16 bits by the char cast.
     */
    private static char[] alphabet = {};

    @Override
    public final String getUserAgent() {
        int i = counter + 17;
        seq = i % 128;
        // Searching an empty string finds nothing and gives -1, so the key is 23 >> -1 (Java uses
        // only the low 5 bits of the shift count, so this is 23 >> 31, which is 0) or 126 - (-1) =
        // 127.
        String userAgent = decodePermute(null,
                i % 2 == 0 ? 23 >> TextUtils.lastIndexOf("", 'Y', 0, 1)
                : 126 - TextUtils.lastIndexOf("", '0', 0, 0), null, "").intern();
        int i2 = seq + 29;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            return userAgent;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Class getClientClass() {
        int i = counter + 15;
        seq = i % 128;
        if (!(i % 2 == 0)) {
            return MobileAds.class;
        }
        Class<MobileAds> c = MobileAds.class;
        try {
            ((MobileAdsProvider) null).baseHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final AdBridgeBase createBridge() {
        // The bridge is named with getDisplayName's result, so both carry the same string.
        HostConfig hostConfig = new HostConfig(getDisplayName());
        int i = counter + 123;
        seq = i % 128;
        if (!(i % 2 == 0)) {
            return hostConfig;
        }
        try {
            int i2 = 66 / 0;
            return hostConfig;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getDisplayName() {
        int i = seq + 3;
        counter = i % 128;
        int i2 = i % 2;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The nested conditional is the sign of the CPU time, so the key is 125, 126 or 127; any
        // positive CPU time gives 127.
        String displayName = decodePermute(null,
                (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)) + 126, null, "").intern();
        int i3 = seq + 17;
        counter = i3 % 128;
        if (!(i3 % 2 != 0)) {
            return displayName;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static String decodePermute(String data, int I, int[] key, String str) {
        try {
            byte[] byteData = str != null ? str.getBytes("") : null;
            char[] s = data != null ? data.toCharArray() : null;
            // DecodeState5.length and index are static and shared with other decoders, so the
            // whole loop runs under its lock; another thread resetting index mid-loop would
            // corrupt the result.
            synchronized (DecodeState5.lock) {
                char[] alpha = alphabet;
                int off = offset;

                if (useByteIndex) {
                    int len = (DecodeState5.length = byteData.length);
                    char[] r = new char[len];
                    DecodeState5.index = 0;
                    while (DecodeState5.index < len) {
                        // Example: with len 3, position 0 reads byteData[2]. A byte of 4 with I =
                        // 127 looks up alpha[131], and offset 23 is subtracted from that entry.
                        r[DecodeState5.index] = (char) (alpha[byteData[len - 1 - DecodeState5.index]
                                + I] - off);
                        DecodeState5.index++;
                    }
                    return new String(r);
                } else if (useCharIndex) {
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
            // Anything thrown, including the checked exception getBytes declares, leaves here
            // unwrapped; sneakyThrow never returns, and its RuntimeException return type only lets
            // this line compile as a throw.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
