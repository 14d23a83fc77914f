/*
 * Forwards the item, name, count and total queries to the host given in the constructor and
 * answers two boolean flags from the JSON returned by config(). Each flag is looked up under a key
 * built by decodeLabel and comes back true when the key is missing. As in ClientState, every
 * method also steps two static counters by a constant, mod 128.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;
import android.view.KeyEvent;

import java.util.List;

import org.json.JSONObject;

public final class ConfigReader extends BaseReader {
    private static int flowState = 1;
    /**
     * A 64-bit constant passed to CipherState.expand and also used as the multiplier in
     * decodeLabel's XOR.
     */
    private static long cipherKey = -7187338714458265620L;
    private static int flowSeed;

    public ConfigReader(ReaderHost readerHost) {
        // The four forwarding methods call host(), so a host must be supplied before they are
        // used.
        setHost(readerHost);
    }

    @Override
    public final List<String> getItems() {
        int i = flowState + 105;
        flowSeed = i % 128;
        int i1 = i % 2;
        List<String> items = host().getItems();
        int i2 = flowState + 51;
        flowSeed = i2 % 128;
        int i3 = i2 % 2;
        return items;
    }

    @Override
    public final int getCount() {
        int i = flowState + 89;
        flowSeed = i % 128;
        if ((i % 2 != 0 ? 20 : 2) != 20) {
            int count = host().getCount();
            int i2 = flowState + 75;
            flowSeed = i2 % 128;
            int i3 = i2 % 2;
            return count;
        }
        host().getCount();
        throw null;
    }

    @Override
    public final List<String> getNames() {
        int i = flowState + 53;
        flowSeed = i % 128;
        int i1 = i % 2;
        List<String> names = host().getNames();
        int i2 = flowSeed + 107;
        flowState = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 1) {
            return names;
        }
        int i3 = 20 / 0;
        return names;
    }

    @Override
    public final int getTotal() {
        int i = flowState + 27;
        flowSeed = i % 128;
        int total;
        if ((i % 2 != 0 ? 81 : 59) != 81) {
            total = host().getTotal();
        } else {
            total = host().getTotal();
            int i2 = 37 / 0;
        }
        return total;
    }

    @Override
    public final boolean isFeatureOn() {
        int i = flowState + 125;
        flowSeed = i % 128;
        int i1 = i % 2;
        // TextUtils.indexOf finds no '0' in an empty string and returns -1, so the index argument
        // is 0; optBoolean yields true when the key is missing or cannot be read as a boolean.
        boolean featureOn = config().optBoolean(decodeLabel("", TextUtils.indexOf("", '0', 0) + 1).intern(), true);
        int i2 = flowSeed + 101;
        flowState = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            return featureOn;
        }
        int i3 = 97 / 0;
        return featureOn;
    }

    @Override
    public final boolean isHidden() {
        int i = flowState + 115;
        flowSeed = i % 128;
        JSONObject object;
        int i1;
        if ((i % 2 != 0 ? 54 : 39) != 54) {
            object = config();
            // The index argument comes from the low byte of the modifier meta-state mask, and the
            // counter's parity picks whether it is subtracted from -1 or divides -1.
            i1 = -1 - (byte) KeyEvent.getModifierMetaStateMask();
        } else {
            object = config();
            i1 = -1 / (byte) KeyEvent.getModifierMetaStateMask();
        }
        boolean hidden = object.optBoolean(decodeLabel("", i1).intern(), true);
        int i2 = flowSeed + 29;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return hidden;
    }

    // XOR-decodes a string; the first four chars of the expanded buffer act as the key.
    private static String decodeLabel(String str, int i) {
        char[] cArr = str != null ? str.toCharArray() : null;
        String result;
        // CipherState.index and CipherState.j are shared static fields, so the lock must be held
        // across the whole loop.
        synchronized (CipherState.lock) {
            char[] cArr2 = CipherState.expand(cipherKey, cArr, i);
            CipherState.index = 4;
            while (CipherState.index < cArr2.length) {
                CipherState.j = CipherState.index - 4;
                // Example: at index 6, j is 2, so the char is XORed with cArr2[2] and with 2 *
                // cipherKey; the long result is cast to int and then char, which keeps its low 16
                // bits.
                cArr2[CipherState.index] = (char) (int) (cArr2[CipherState.index] ^ cArr2[CipherState.index % 4] ^ CipherState.j * cipherKey);
                CipherState.index++;
            }
            // Skips the first four chars, which act only as the key.
            result = new String(cArr2, 4, cArr2.length - 4);
        }
        return result;
    }
}
