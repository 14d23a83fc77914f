/*
 * Implements a less-or-equal comparison for the expression tree. The base class supplies a
 * comparison result, and matches turns it into a boolean that is true when the result is zero or
 * negative. getSymbol builds the operator text by running a fixed constant through decode, which
 * steps two seed arrays together with the static keys under the shared CipherState3 lock.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;
import android.widget.ExpandableListView;

public final class LessOrEqualOperator extends ComparisonOperator {
    // Opaque branch state
    private static int flowState;
    /**
     * flowState is never assigned in this class, so it stays 0 and every parity test derived from
     * it resolves the same way on each call.
     */
    private static int flowCounter = 1;
    private static int intKey = 1104602847;
    private static char charKey;
    private static long longKey;

    public LessOrEqualOperator(Expression left, Expression right, Cursor cursor) {
        super(left, right, cursor);
    }

    /**
     * With flowState at 0, i2 is 45, which is odd, so control takes the else branch. A comparison
     * of -3 or 0 returns true. A comparison of 2 adds 115 to get 115, also odd, and returns false.
     */
    @Override
    final boolean matches(int comparison) {
        int i1 = flowState;
        int i2 = i1 + 45;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3;
            try {
                int i4 = 23 / 0;
                i3 = comparison <= 0 ? 71 : 49;
            } catch (Throwable e) {
                throw e;
            }
            if (i3 == 71) {
                i1 += 25;
                flowCounter = i1 % 128;
                int i4 = i1 % 2;
                return true;
            }
        } else if ((comparison <= 0 ? 0 : 1) == 0) {
            i1 += 25;
            flowCounter = i1 % 128;
            int i3 = i1 % 2;
            return true;
        }
        i1 += 115;
        flowCounter = i1 % 128;
        if ((i1 % 2 == 0 ? 27 : 61) == 61) {
            return false;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * i is 43 and odd, so the else branch picks the decode arguments. The sign of
     * packedPositionForGroup against l (-1, 0 or 1) becomes the offset added to the third slot of
     * the second seed array. intern makes repeated calls yield one pooled String.
     */
    @Override
    public final String getSymbol() {
        int i = flowState + 43;
        flowCounter = i % 128;
        char c;
        long packedPositionForGroup;
        long l;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            c = (char) (TextUtils.indexOf("", "", 1, 0) + 60900);
            packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            l = 1L;
        } else {
            c = (char) (60900 - TextUtils.indexOf("", "", 0, 0));
            packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            l = 0L;
        }
        return decode("\u4809\u2c0a", c, "\0\0\0\0", packedPositionForGroup < l ? -1 : packedPositionForGroup == l ? 0 : 1,
                "\u255b\uc1f2\ue453\u96ed").intern();
    }

    // Decodes an obfuscated string constant.
    private static String decode(String str, char c, String str1, int i, String str2) {
        // Each output char comes from a four-slot state. The state is advanced by multiplying by
        // 32718 modulo 65535, with the quotient kept in cArr3 as a carry. The new slot is then
        // XORed with the input char and the three static keys. The loop index and temp live in
        // CipherState3, so the whole loop must hold its lock.
        char[] cArr = str2 != null ? str2.toCharArray() : null;
        char[] cArr1 = str1 != null ? str1.toCharArray() : null;
        char[] cArr5 = str != null ? str.toCharArray() : null;
        String result;
        synchronized (CipherState3.lock) {
            char[] cArr2 = (char[]) cArr.clone();
            char[] cArr3 = (char[]) cArr1.clone();
            cArr2[0] = (char) (c ^ cArr2[0]);
            cArr3[2] += (char) i;
            int length = cArr5.length;
            char[] cArr4 = new char[length];
            CipherState3.index = 0;
            while (CipherState3.index < length) {
                int i3 = (CipherState3.index + 2) % 4;
                int i4 = (CipherState3.index + 3) % 4;
                CipherState3.temp = (char) ((cArr2[CipherState3.index % 4] * 32718 + cArr3[i3]) % 65535);
                cArr3[i4] = (char) ((cArr2[i4] * 32718 + cArr3[i3]) / 65535);
                cArr2[i4] = CipherState3.temp;
                int i5 = CipherState3.index;
                char c1 = cArr5[CipherState3.index];
                cArr4[i5] = (char) (cArr2[i4] ^ c1 ^ longKey ^ intKey ^ charKey);
                CipherState3.index++;
            }
            result = new String(cArr4);
        }
        return result;
    }
}
