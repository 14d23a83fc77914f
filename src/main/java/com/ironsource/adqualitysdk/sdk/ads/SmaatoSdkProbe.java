/*
 * Stands for one ad SDK as an AdUnit. getSdkClass returns the imported SmaatoSdk class, getSdkName
 * and getName build strings through decode, and getInfo wraps the getName result in a SmaatoInfo.
 * Each public method advances the static counters index and state, kept in 0..127 by % 128. Their
 * parity picks branches and, with them, the length passed to decode. decode runs int pairs through
 * a Feistel network keyed by keys, using FeistelState fields under FeistelState.LOCK.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.ViewConfiguration;

import com.smaato.sdk.core.SmaatoSdk;

public final class SmaatoSdkProbe extends AdUnit {
    private static int state = 1;
    private static int index;
    /**
     * Round keys; decode reads indexes 0 to 17, so at least 18 entries are needed.
     */
    private static int[] keys = {};

    @Override
    public final String getSdkName() {
        int next = index + 21;
        state = next % 128;
        return ((next % 2 == 0 ? 4 : 28) != 28
                ? decode(new int[]{},
                (ViewConfiguration.getKeyRepeatDelay() + 47) * 79)
                : decode(new int[]{},
                29 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).intern();
    }

    @Override
    public final Class getSdkClass() {
        int next = state + 103;
        int wrapped = next % 128;
        index = wrapped;
        // The class is returned only when next is even and wrapped + 15 is odd.
        if ((next % 2 != 0 ? 92 : 29) == 29) {
            Class<SmaatoSdk> sdkClass = SmaatoSdk.class;
            wrapped += 15;
            state = wrapped % 128;
            if ((wrapped % 2 == 0 ? 51 : 61) == 61) {
                return sdkClass;
            }
            try {
                ((SmaatoSdkProbe) null).superHashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        Class<SmaatoSdk> sdkClass = SmaatoSdk.class;
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final AdBridgeBase getInfo() {
        SmaatoInfo smaatoInfo = new SmaatoInfo(getName());
        int next = index + 73;
        state = next % 128;
        int parity = next % 2;
        return smaatoInfo;
    }

    @Override
    public final String getName() {
        int next = state + 125;
        index = next % 128;
        String name = ((next % 2 != 0 ? 0 : 1) != 0
                ? decode(new int[]{},
                (ViewConfiguration.getTapTimeout() >> 16) + 6)
                : decode(new int[]{},
                17 >> ViewConfiguration.getTapTimeout() + 124)).intern();
        int after = index + 9;
        state = after % 128;
        int parity = after % 2;
        return name;
    }

    // Runs each pair of ints through a 16-round Feistel network with the round keys and keeps the first length chars.
    private static String decode(int[] blocks, int length) {
        String result;
        synchronized (FeistelState.LOCK) {
            char[] parts = new char[4];
            // Two chars come out per int; blocks needs an even count, since each step reads two
            // ints, and length may not exceed twice that count.
            char[] output = new char[blocks.length << 1];
            // A clone, so toggling the key order never changes keys itself.
            int[] roundKeys = keys.clone();
            FeistelState.blockIndex = 0;
            while (FeistelState.blockIndex < blocks.length) {
                // Splitting into 16-bit halves and joining them back gives left the first int of
                // the pair and right the second.
                parts[0] = (char) (blocks[FeistelState.blockIndex] >> 16);
                parts[1] = (char) blocks[FeistelState.blockIndex];
                parts[2] = (char) (blocks[FeistelState.blockIndex + 1] >> 16);
                parts[3] = (char) blocks[FeistelState.blockIndex + 1];
                FeistelState.left = (parts[0] << 16) + parts[1];
                FeistelState.right = (parts[2] << 16) + parts[3];
                FeistelState.toggleKeyOrder(roundKeys);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs left with its key, feeds it through roundFunction, XORs that
                    // into right and swaps the halves.
                    FeistelState.right = FeistelState.roundFunction(FeistelState.left ^= roundKeys[round]) ^ FeistelState.right;
                    int swap = FeistelState.left;
                    FeistelState.left = FeistelState.right;
                    FeistelState.right = swap;
                }
                // Undoes the last round's swap, then XORs the halves with keys 16 and 17.
                int swap = FeistelState.left;
                FeistelState.left = FeistelState.right;
                FeistelState.right = swap;
                FeistelState.right = swap ^ roundKeys[16];
                FeistelState.left ^= roundKeys[17];
                int left = FeistelState.left;
                int right = FeistelState.right;
                parts[0] = (char) (FeistelState.left >>> 16);
                parts[1] = (char) FeistelState.left;
                parts[2] = (char) (FeistelState.right >>> 16);
                parts[3] = (char) FeistelState.right;
                FeistelState.toggleKeyOrder(roundKeys);
                // blockIndex steps by 2, so each pair fills four chars in a row: blockIndex 2
                // writes output 4 to 7.
                output[FeistelState.blockIndex << 1] = parts[0];
                output[(FeistelState.blockIndex << 1) + 1] = parts[1];
                output[(FeistelState.blockIndex << 1) + 2] = parts[2];
                output[(FeistelState.blockIndex << 1) + 3] = parts[3];
                FeistelState.blockIndex += 2;
            }
            // Only the first length chars are kept.
            result = new String(output, 0, length);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
