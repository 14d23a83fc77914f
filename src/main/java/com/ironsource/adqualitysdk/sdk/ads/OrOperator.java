/*
 * Evaluates a logical OR with short-circuiting. The left operand is resolved first; if it is true,
 * its result is returned without resolving the right operand. Otherwise the right operand's result
 * is returned as is. getSymbol decodes the operator text with a pair-wise grid substitution over
 * alphabet and gridSize, using the shared CipherState2 fields under their lock.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.KeyEvent;

public final class OrOperator extends BinaryOperation {
    // Opaque branch state
    private static int flowCounter = 1;
    /**
     * gridSize is the side of the square grid stored in alphabet. decode reads the char at row
     * times gridSize plus column, so alphabet must hold gridSize squared entries.
     */
    private static char gridSize = 1;
    /**
     * flowCounter is never assigned, so it stays 1. The parity tests in evaluateStep and getSymbol
     * see 120 and 104, both even, and take their direct return paths.
     */
    private static int flowState;
    private static char[] alphabet = new char[]{'|'};

    public OrOperator(Expression left, Expression right, Cursor cursor) {
        super(left, right, cursor);
    }

    /**
     * The value returned is the EvalResult itself, not a boolean, so a false left operand hands
     * back whatever the right operand resolved to. The right side is resolved only in that case,
     * so its effects happen only when the left is false.
     */
    @Override
    public final EvalResult evaluateStep(EvalContext evalContext, ExecutionScope scope) {
        EvalResult leftResult = getLeft().resolve(evalContext, scope);
        boolean leftTrue = leftResult.isTrue();
        int i = 0;
        if ((leftTrue ? 1 : 0) != 1) {
            EvalResult rightResult = getRight().resolve(evalContext, scope);
            int i1 = flowCounter + 3;
            flowState = i1 % 128;
            int i2 = i1 % 2;
            return rightResult;
        }
        int i1 = flowCounter + 119;
        flowState = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : i) == 0) {
            return leftResult;
        }
        try {
            ((OrOperator) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getSymbol() {
        int i = flowCounter + 91;
        flowState = i % 128;
        int i1 = i % 2;
        String symbol = decode("\u00cf\u00cf", KeyEvent.normalizeMetaState(0) + 2,
                (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 84)).intern();
        int i2 = flowCounter + 103;
        flowState = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            return symbol;
        }
        try {
            int i3 = 78 / 0;
            return symbol;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string constant.
    private static String decode(String str, int c, byte b) {
        // Walks the input two chars at a time. Equal pairs just have b subtracted. Otherwise each
        // char is split into a row and column of the gridSize grid. Pairs in the same column move
        // up one row, and pairs in the same row move left one column, both wrapping. Other pairs
        // swap columns. c sets the output length and must not exceed the input length.
        char[] charArray;
        if (str != null) {
            charArray = str.toCharArray();
        } else {
            charArray = null;
        }
        synchronized (CipherState2.lock) {
            char[] cArr = alphabet;
            char c2 = gridSize;
            char[] cArr2 = new char[c];
            // The odd tail is handled first and c is reduced, so the pair loop never reads a
            // second char past the end.
            if (c % 2 != 0) {
                c--;
                cArr2[c] = (char) (charArray[c] - b);
            }
            if (c > 1) {
                CipherState2.index = 0;
                while (CipherState2.index < c) {
                    CipherState2.c1 = charArray[CipherState2.index];
                    CipherState2.c2 = charArray[CipherState2.index + 1];
                    if (CipherState2.c1 == CipherState2.c2) {
                        cArr2[CipherState2.index] = (char) (CipherState2.c1 - b);
                        cArr2[CipherState2.index + 1] = (char) (CipherState2.c2 - b);
                    } else {
                        CipherState2.row1 = CipherState2.c1 / c2;
                        CipherState2.col1 = CipherState2.c1 % c2;
                        CipherState2.row2 = CipherState2.c2 / c2;
                        CipherState2.col2 = CipherState2.c2 % c2;
                        if (CipherState2.col1 == CipherState2.col2) {
                            // Adding c2 - 1 before the modulo steps back one row without going
                            // negative. With c2 of 5, row 0 becomes 4 and row 3 becomes 2.
                            CipherState2.row1 = (CipherState2.row1 + c2 - 1) % c2;
                            CipherState2.row2 = (CipherState2.row2 + c2 - 1) % c2;
                            int i1 = CipherState2.row1 * c2 + CipherState2.col1;
                            int i2 = CipherState2.row2 * c2 + CipherState2.col2;
                            cArr2[CipherState2.index] = cArr[i1];
                            cArr2[CipherState2.index + 1] = cArr[i2];
                        } else if (CipherState2.row1 == CipherState2.row2) {
                            CipherState2.col1 = (CipherState2.col1 + c2 - 1) % c2;
                            CipherState2.col2 = (CipherState2.col2 + c2 - 1) % c2;
                            int i1 = CipherState2.row1 * c2 + CipherState2.col1;
                            int i2 = CipherState2.row2 * c2 + CipherState2.col2;
                            cArr2[CipherState2.index] = cArr[i1];
                            cArr2[CipherState2.index + 1] = cArr[i2];
                        } else {
                            // Rectangle case: each char keeps its own row but takes the other
                            // char's column.
                            int i1 = CipherState2.row1 * c2 + CipherState2.col2;
                            int i2 = CipherState2.row2 * c2 + CipherState2.col1;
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
