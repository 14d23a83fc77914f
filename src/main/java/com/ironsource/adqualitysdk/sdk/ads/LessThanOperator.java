/*
 * Implements a strict less-than comparison: matches returns true exactly when the comparison
 * result from the base class is negative. getSymbol decodes a fixed constant through CipherState
 * to produce the operator text.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.util.TypedValue;

public final class LessThanOperator extends ComparisonOperator {
    // Opaque branch state
    private static int flowState;
    /**
     * flowState starts at 0 and is only set to an odd flowCounter plus 115 modulo 128. flowCounter
     * is only set to an even flowState plus an odd number. So flowState stays even, and
     * getSymbol's i2 is always odd.
     */
    private static int flowCounter = 1;
    private static long key = 8004949490253909809L;

    public LessThanOperator(Expression left, Expression right, Cursor cursor) {
        super(left, right, cursor);
    }

    @Override
    final boolean matches(int comparisonResult) {
        int i1 = flowCounter + 115;
        int i2 = i1 % 128;
        flowState = i2;
        int i3 = i1 % 2;
        if ((comparisonResult < 0 ? 0 : 1) != 1) {
            i2 += 5;
            flowCounter = i2 % 128;
            int i4 = i2 % 2;
            return true;
        }
        return false;
    }

    @Override
    public final String getSymbol() {
        int i = flowState + 77;
        flowCounter = i % 128;
        int i1 = i % 2;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        String symbol = decode("\ue47e\ue442\u4a71\u3ed9\u71df",
                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1).intern();
        int i2 = flowState + 57;
        flowCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int i3 = 22 / 0;
                return symbol;
            } catch (Throwable e) {
                throw e;
            }
        }
        return symbol;
    }

    // Decodes an obfuscated string constant.
    private static String decode(String str, int i) {
        // After CipherState.unpack, the first four chars act as a key. Each later char is XORed
        // with key char index mod 4 and with its offset times key, truncated to 16 bits. Only the
        // chars after the first four are returned.
        char[] charArray;
        if (str != null) {
            charArray = str.toCharArray();
        } else {
            charArray = null;
        }
        synchronized (CipherState.lock) {
            char[] b = CipherState.unpack(key, charArray, i);
            CipherState.index = 4;
            while (CipherState.index < b.length) {
                CipherState.shift = CipherState.index - 4;
                b[CipherState.index] = (char) (b[CipherState.index] ^ b[CipherState.index % 4] ^ CipherState.shift * key);
                CipherState.index++;
            }
            str = new String(b, 4, b.length - 4);
        }
        return str;
    }
}
