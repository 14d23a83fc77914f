/*
 * Subtracts the right number from the left for the expression evaluator and widens the result. A
 * Double on either side gives a double; otherwise a Long on either side gives a long; otherwise
 * the result is an Integer. getSymbol decodes the operator text with the same grid substitution
 * OrOperator uses, reading this class's alphabet and gridSize and the shared CipherState2 fields
 * under their lock.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.os.Process;
import android.text.TextUtils;

public final class SubtractOperator extends BinaryOperator {
    // Opaque branch state
    private static int flowState;
    /**
     * flowState starts at 0 and is only set to an odd flowCounter plus 71, or to itself plus 156
     * modulo 128, so it stays even. flowCounter is only set to an even flowState plus an odd
     * number, so it stays odd.
     */
    private static int flowCounter = 1;
    private static char gridSize = 1;
    private static char[] alphabet = new char[]{'-'};

    public SubtractOperator(Expression left, Expression right, Cursor cursor) {
        super(left, right, cursor);
    }

    /**
     * With these parities, i4 is 0 and i6 and i7 are odd, so the type checks run straight through.
     * Double 5.5 minus Integer 2 gives 3.5. Integer 5 minus Long 2 skips the int case and gives
     * 3L. Integer 5 minus Integer 2 gives Integer 3. The int subtraction wraps, so
     * Integer.MIN_VALUE minus 1 gives Integer.MAX_VALUE.
     */
    @Override
    public final Number apply(Number left, Number right) {
        int i = flowState + 109;
        int i1 = i % 128;
        flowCounter = i1;
        int i2 = i % 2;
        if ((!(left instanceof Double) ? 65 : 94) != 94) {
            i1 += 47;
            int i3 = flowState = i1 % 128;
            int i4 = i1 % 2;
            int i5 = 0;
            if (i4 != 0) {
                boolean z = right instanceof Double;
                int i6;
                try {
                    int i7 = 71 / 0;
                    i6 = z ? 13 : 81;
                } catch (Throwable e) {
                    throw e;
                }
                if (i6 == 13) {
                    return left.doubleValue() - right.doubleValue();
                }
            } else if (right instanceof Double) {
                return left.doubleValue() - right.doubleValue();
            }
            // A Long on either side ends at the long subtraction below. A Long left skips this
            // block, and a Long right fails the inner test.
            if (!(left instanceof Long)) {
                int i6 = i3 + 65;
                flowCounter = i6 % 128;
                if (i6 % 2 == 0) {
                    boolean z = right instanceof Long;
                    try {
                        ((SubtractOperator) null).superHashCode();
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                if ((!(right instanceof Long) ? 1 : i5) == 1) {
                    Integer difference = left.intValue() - right.intValue();
                    int i7 = flowState + 3;
                    flowCounter = i7 % 128;
                    if (i7 % 2 != 0) {
                        return difference;
                    }
                    try {
                        ((SubtractOperator) null).superHashCode();
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            return left.longValue() - right.longValue();
        }
        return left.doubleValue() - right.doubleValue();
    }

    /**
     * i is an odd flowCounter plus 71, hence even, so the first branch supplies the length i1 and
     * the shift i2 for decode.
     */
    @Override
    public final String getSymbol() {
        int i = flowCounter + 71;
        flowState = i % 128;
        int i1;
        int i2;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            i1 = -Process.getGidForName("");
            i2 = 110 - TextUtils.getCapsMode("", 0, 0);
        } else {
            i1 = -Process.getGidForName("");
            i2 = 55 % TextUtils.getCapsMode("", 1, 1);
        }
        String symbol = decode("\u009b", i1, (byte) i2).intern();
        int i3 = flowState + 109;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return symbol;
    }

    // Decodes an obfuscated string constant.
    private static String decode(String str, int i, byte b) {
        // Works like OrOperator's decode but reads this class's alphabet and gridSize. i is the
        // output length, and b is the shift applied to equal pairs and to an odd tail.
        char[] charArray;
        if (str != null) {
            charArray = str.toCharArray();
        } else {
            charArray = null;
        }
        synchronized (CipherState2.lock) {
            char[] cArr = alphabet;
            char c = gridSize;
            // cArr2 is sized from i before the odd tail is split off, so an odd i still gets room
            // for every char.
            char[] cArr2 = new char[i];
            if (i % 2 != 0) {
                i--;
                cArr2[i] = (char) (charArray[i] - b);
            }
            if (i > 1) {
                CipherState2.index = 0;
                while (CipherState2.index < i) {
                    CipherState2.c1 = charArray[CipherState2.index];
                    CipherState2.c2 = charArray[CipherState2.index + 1];
                    if (CipherState2.c1 == CipherState2.c2) {
                        cArr2[CipherState2.index] = (char) (CipherState2.c1 - b);
                        cArr2[CipherState2.index + 1] = (char) (CipherState2.c2 - b);
                    } else {
                        // Dividing by c and taking the remainder turn a char into its row and
                        // column. Example with c of 5: char 12 is row 2, column 2.
                        CipherState2.row1 = CipherState2.c1 / c;
                        CipherState2.col1 = CipherState2.c1 % c;
                        CipherState2.row2 = CipherState2.c2 / c;
                        CipherState2.col2 = CipherState2.c2 % c;
                        if (CipherState2.col1 == CipherState2.col2) {
                            CipherState2.row1 = (CipherState2.row1 + c - 1) % c;
                            CipherState2.row2 = (CipherState2.row2 + c - 1) % c;
                            int i1 = CipherState2.row1 * c + CipherState2.col1;
                            int i2 = CipherState2.row2 * c + CipherState2.col2;
                            cArr2[CipherState2.index] = cArr[i1];
                            cArr2[CipherState2.index + 1] = cArr[i2];
                        } else if (CipherState2.row1 == CipherState2.row2) {
                            CipherState2.col1 = (CipherState2.col1 + c - 1) % c;
                            CipherState2.col2 = (CipherState2.col2 + c - 1) % c;
                            int i1 = CipherState2.row1 * c + CipherState2.col1;
                            int i2 = CipherState2.row2 * c + CipherState2.col2;
                            cArr2[CipherState2.index] = cArr[i1];
                            cArr2[CipherState2.index + 1] = cArr[i2];
                        } else {
                            // Rectangle case: each char keeps its row but takes the other char's
                            // column, so row 1, col 3 and row 4, col 0 become indexes row1*c+0 and
                            // row2*c+3.
                            int i1 = CipherState2.row1 * c + CipherState2.col2;
                            int i2 = CipherState2.row2 * c + CipherState2.col1;
                            cArr2[CipherState2.index] = cArr[i1];
                            cArr2[CipherState2.index + 1] = cArr[i2];
                        }
                    }
                    CipherState2.index += 2;
                }
            }
            str = new String(cArr2);
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
