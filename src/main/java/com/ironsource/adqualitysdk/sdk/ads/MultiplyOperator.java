/*
 * Multiplies two numbers for the expression evaluator and picks the result type by widening. A
 * Double operand gives a double product; otherwise a Long operand gives a long; otherwise the
 * product is an int. getSymbol feeds platform-call results into decode, which rebuilds the
 * operator text from byteTable or shortTable while holding the DecodeState4 lock.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;

public final class MultiplyOperator extends BinaryOperator {
    // Opaque branch state
    private static int flowCounter = 1;
    /**
     * flowState starts at 0 and is only set to an odd flowCounter plus 95 modulo 128. flowCounter
     * is only set to an even flowState plus an odd number. So flowState stays even and flowCounter
     * odd, which fixes the outcome of every parity test in apply and getSymbol.
     */
    private static int flowState;
    private static int charOffset = -61983608;
    private static int lengthOffset = 107;
    private static int indexOffset = 350308739;
    private static byte[] byteTable = new byte[]{(byte) 0};
    private static short[] shortTable;

    public MultiplyOperator(Expression left, Expression right, Cursor position) {
        super(left, right, position);
    }

    /**
     * i3 is odd, so the type checks run straight through. Integer 3 times Long 4 passes both
     * Double tests; left is not Long but right is, so it gives the long 12L. Integer 3 times
     * Integer 4 gives Integer 12. The int product wraps, so 100000 times 100000 gives 1410065408.
     */
    @Override
    public final Number apply(Number left, Number right) {
        int i = flowState;
        int i1 = i + 25;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        if (!(left instanceof Double)) {
            int i3 = i + 91;
            flowCounter = i3 % 128;
            if ((i3 % 2 == 0 ? 58 : 49) == 58) {
                boolean z = right instanceof Double;
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            if (!(right instanceof Double)) {
                if ((!(left instanceof Long) ? 94 : 42) == 94) {
                    i += 53;
                    flowCounter = i % 128;
                    int i4 = i % 2;
                    if ((right instanceof Long ? 70 : 79) != 70) {
                        return left.intValue() * right.intValue();
                    }
                }
                return left.longValue() * right.longValue();
            }
        }
        return left.doubleValue() * right.doubleValue();
    }

    @Override
    public final String getSymbol() {
        int i = flowState + 115;
        flowCounter = i % 128;
        int i1 = i % 2;
        int i2 = -350308739 - Gravity.getAbsoluteGravity(0, 0);
        short s = (short) (23 - TextUtils.indexOf("", "", 0, 0));
        int i3 = 61983650 - TextUtils.getOffsetBefore("", 0);
        byte b = (byte) (Color.rgb(0, 0, 0) + 16777216);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        String symbol = decode(i2, s, i3, b,
                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 107).intern();
        // flowCounter was just set to an odd value, so i4 is even, the test yields 12, and symbol
        // is returned.
        int i4 = flowCounter + 95;
        flowState = i4 % 128;
        if ((i4 % 2 != 0 ? 26 : 12) == 12) {
            return symbol;
        }
        try {
            ((MultiplyOperator) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string constant.
    private static String decode(int i, short s, int i2, byte b, int i3) {
        // The output length is i3 plus lengthOffset; only when that sum is -1 is the length read
        // from the table at indexOffset plus i instead. The first char is i2 plus charOffset. Each
        // further char adds ((table entry + s) XOR b) to the previous one, while
        // DecodeState4.index walks the table backwards. A length of zero or less yields an empty
        // string.
        String result;
        synchronized (DecodeState4.lock) {
            StringBuilder stringBuilder = new StringBuilder();
            int i5 = lengthOffset;
            int i4 = i3 + i5;
            int i6 = 0;
            int i7;
            if (i4 == -1) {
                i7 = 1;
            } else {
                i7 = 0;
            }
            if (i7 != 0) {
                byte[] bs = byteTable;
                if (bs != null) {
                    i4 = (byte) (bs[indexOffset + i] + i5);
                } else {
                    i4 = (short) (shortTable[indexOffset + i] + i5);
                }
            }
            if (i4 > 0) {
                DecodeState4.index = i + i4 - 2 + indexOffset + (i7 != 0 ? 1 : i6);
                DecodeState4.key = b;
                DecodeState4.current = (char) (i2 + charOffset);
                stringBuilder.append(DecodeState4.current);
                DecodeState4.previous = DecodeState4.current;
                DecodeState4.count = 1;
                while (DecodeState4.count < i4) {
                    byte[] bs = byteTable;
                    if (bs != null) {
                        byte b1 = bs[DecodeState4.index--];
                        DecodeState4.current = (char) (DecodeState4.previous + ((byte) (b1 + s) ^ DecodeState4.key));
                    } else {
                        short s2 = shortTable[DecodeState4.index--];
                        DecodeState4.current = (char) (DecodeState4.previous + ((short) (s2 + s) ^ DecodeState4.key));
                    }
                    stringBuilder.append(DecodeState4.current);
                    DecodeState4.previous = DecodeState4.current;
                    DecodeState4.count++;
                }
            }
            result = stringBuilder.toString();
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
