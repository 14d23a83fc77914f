/*
 * Implements the not-equal test on top of EqualityOperator. matches treats a nonzero comparison
 * result as a match. isEqual returns true when the two strings differ by equals. isDifferent
 * returns true when the two objects are distinct references. getSymbol decodes a fixed constant
 * through CipherState.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.widget.ExpandableListView;

public final class NotEqualsOperator extends EqualityOperator {
    private static long key = -5240609378749725126L;
    // Opaque branch state
    private static int flowCounter = 1;
    /**
     * flowState starts at 0 and is only set to an odd flowCounter plus 55 or 65, so it stays even.
     * flowCounter is only set to an even flowState plus an odd number, so it stays odd. These
     * parities fix every branch below.
     */
    private static int flowState;

    public NotEqualsOperator(Expression left, Expression right, Cursor cursor) {
        super(left, right, cursor);
    }

    /**
     * For a nonzero result, i1 is odd plus 55, hence even, so it returns true. Example:
     * comparisonResult 1 gives true, and 0 gives false.
     */
    @Override
    final boolean matches(int comparisonResult) {
        if ((comparisonResult != 0 ? 0 : 1) != 1) {
            int i1 = flowCounter + 55;
            flowState = i1 % 128;
            return (i1 % 2 != 0 ? 1 : 0) == 0;
        }
        int i1 = flowCounter + 65;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        return false;
    }

    /**
     * With flowState even, i and i1 are odd, so control reaches the equals test. "a" and "b"
     * return true; "a" and "a" return false. left must be non-null because equals is called on it.
     */
    @Override
    final boolean isEqual(String left, String right) {
        int i = flowState + 19;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            if ((!left.equals(right) ? 61 : 0) != 0) {
                int i1 = flowState + 79;
                flowCounter = i1 % 128;
                if ((i1 % 2 == 0 ? 77 : 76) == 76) {
                    return true;
                }
                try {
                    ((NotEqualsOperator) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return false;
        }
        left.equals(right);
        try {
            ((NotEqualsOperator) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Compares references, not contents: two distinct String objects holding the same text return
     * true. With flowState even, i4 is odd and the true path returns directly.
     */
    @Override
    final boolean isDifferent(Object left, Object right) {
        int i = 0;
        if (left != right) {
            int i1 = flowState;
            int i2 = i1 + 113;
            flowCounter = i2 % 128;
            int i3 = i2 % 2;
            int i4 = i1 + 43;
            flowCounter = i4 % 128;
            if ((i4 % 2 == 0 ? 1 : i) != 1) {
                return true;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return false;
    }

    @Override
    public final String getSymbol() {
        int i = flowState + 91;
        flowCounter = i % 128;
        return decode("\u5555\u5574\udfc7\u19c0\ufaeb\ub091",
                ExpandableListView.getPackedPositionGroup((i % 2 == 0 ? 96 : 34) != 96 ? 0L : 1L)).intern();
    }

    // Decodes an obfuscated string constant.
    private static String decode(String str, int i) {
        // Uses the same scheme as LessThanOperator's decode, but with this class's key.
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

    private int superHashCode() {
        return super.hashCode();
    }
}
