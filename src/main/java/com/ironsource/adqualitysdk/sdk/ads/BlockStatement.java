/*
 * Runs a sequence of parsed statements as one block and renders it back to text. The constructor
 * copies the list into a fixed array. execute runs the entries in order against one EvalContext
 * built on the caller's scope, stops at the first result flagged as return, break or continue, and
 * hands that result up so an enclosing construct can react to it. equals and hashCode compare and
 * hash the array element by element, and toString joins each statement's text between decoded
 * separators.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.Color;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;

import java.util.Arrays;
import java.util.List;

public final class BlockStatement extends Statement {
    private static int flowState;
    private static int flowCounter = 1;
    private static char key3 = '\u607e';
    private static char key2 = '\u6877';
    private static char key0 = '\u546e';
    private static char key1 = '\ub187';
    /**
     * Set once in the constructor; array order is execution order, and an empty array makes
     * execute return its initial EvalResult(null).
     */
    private Statement[] statements;

    public BlockStatement(List<Statement> statementList) {
        // The array is sized from the list, so toArray fills it in list order, and later changes
        // to the list do not reach the block.
        statements = new Statement[statementList.size()];
        statementList.toArray(statements);
    }

    @Override
    public final EvalResult execute(EvalContext scope, ExecutionScope context) {
        // This starting value is returned unchanged when the block has no statements.
        EvalResult result = new EvalResult(null);
        // One context for the whole block, created from the caller's scope and passed to every
        // statement, so they all share it.
        EvalContext blockScope = new EvalContext(scope);
        Statement[] statements = this.statements;
        int length = statements.length;
        int next = flowCounter + 83;
        flowState = next % 128;
        int parity = next % 2;
        for (int index = 0; index < length; index++) {
            int step = flowState + 75;
            flowCounter = step % 128;
            int stepParity = step % 2;
            // Each result replaces the previous one, so the block's value is that of the last
            // statement run.
            result = statements[index].execute(blockScope, context);
            boolean returned = result.isReturn();
            int keepGoing = 1;
            // A return result ends the loop at once and is passed up as is, so the caller still
            // sees the return flag.
            if ((!returned ? 1 : 0) == 0) {
                break;
            }
            int check = flowCounter + 113;
            flowState = check % 128;
            int checkParity = check % 2;
            if (result.isBreak()) {
                keepGoing = 0;
            }
            // Break and continue also end the block early, and the flagged result is returned so
            // an enclosing loop can decide whether to leave or go on. For example, with three
            // statements where the second yields break, the third never runs and the break result
            // is returned.
            if (keepGoing == 0 || result.isContinue()) {
                break;
            }
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        float complexToFloat = TypedValue.complexToFloat(0);
        // The second decode argument is the output length: complexToFloat(0) is 0.0, so the sign
        // term is 0 and the length is 2.
        builder.append(decode("", 2 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern());
        Statement[] statements = this.statements;
        int length = statements.length;
        int index = 0;
        while (true) {
            if ((index < length ? 1 : 0) != 1) {
                long uptimeMillis = SystemClock.uptimeMillis();
                // After the last statement a closing constant is appended; uptimeMillis is
                // positive while the device runs, giving length 1.
                String text = builder.append(decode("", uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)
                        .intern()).toString();
                int next = flowCounter + 27;
                flowState = next % 128;
                if ((next % 2 != 0 ? 85 : 29) != 29) {
                    try {
                        int unused = 3 / 0;
                        return text;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return text;
            }
            int step = flowState + 9;
            flowCounter = step % 128;
            int stepParity = step % 2;
            Statement statement = statements[index];
            // axisFromString("") finds no axis and returns -1, so this separator is decoded with
            // length 4.
            builder.append(decode("", MotionEvent.axisFromString("") + 5).intern());
            builder.append(statement.toString());
            // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so the length here is 1.
            builder.append(decode("", Color.rgb(0, 0, 0) + 16777217).intern());
            index++;
        }
    }

    @Override
    public final boolean equals(Object o) {
        int next = flowState + 121;
        flowCounter = next % 128;
        int parity = next % 2;
        // Identical references are equal; otherwise the other object must be non-null and of
        // exactly the same class.
        if ((this == o ? 43 : 26) != 43) {
            if (o != null && (getClass() != o.getClass() ? 13 : 37) == 37) {
                BlockStatement other = (BlockStatement) o;
                Statement[] statements = this.statements;
                if (statements != null) {
                    int step = flowCounter + 87;
                    flowState = step % 128;
                    int stepParity = step % 2;
                    Statement[] otherStatements = other.statements;
                    if (stepParity == 0) {
                        // Arrays.equals compares the lengths and then each pair of statements in
                        // order, using their own equals.
                        return Arrays.equals(statements, otherStatements);
                    }
                    statements.equals(otherStatements);
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // A null array equals only another null array.
                if (other.statements == null) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int counter = flowCounter;
        int next = counter + 49;
        flowState = next % 128;
        if ((next % 2 != 0 ? 1 : 0) == 0) {
            Statement[] statements = this.statements;
            if (statements != null) {
                counter += 11;
                flowState = counter % 128;
                if (counter % 2 == 0) {
                    // Arrays.hashCode hashes the statements in order, which matches the
                    // element-wise equals.
                    return Arrays.hashCode(statements);
                }
                statements.hashCode();
                try {
                    ((BlockStatement) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            counter += 107;
            flowState = counter % 128;
            int parity = counter % 2;
            // A null array hashes to 0.
            return 0;
        }
        try {
            ((BlockStatement) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string constant with a 16-round block cipher.
    private static String decode(String data, int length) {
        // Works on pairs of characters, so the input length must be even. Each pair goes through
        // 16 rounds that mix both halves with the four static keys and a running sum, which starts
        // at 58224 and drops by 40503 per round.
        char[] input = (char[]) (data != null ? data.toCharArray() : data);
        String decoded;
        // DecodeState4.index is static and shared, so the whole pass runs under its lock and
        // concurrent calls cannot move each other's position.
        synchronized (DecodeState4.lock) {
            char[] output = new char[input.length];
            DecodeState4.index = 0;
            char[] block = new char[2];
            while (DecodeState4.index < input.length) {
                block[0] = input[DecodeState4.index];
                block[1] = input[DecodeState4.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char high = block[1];
                    char low = block[0];
                    char updatedHigh = (char) (high - (low + sum ^ (low << 4) + key2 ^ (low >>> 5) + key3));
                    block[1] = updatedHigh;
                    int mixed = updatedHigh + sum ^ (updatedHigh << 4) + key0;
                    block[0] = (char) (low - ((updatedHigh >>> 5) + key1 ^ mixed));
                    sum -= 40503;
                }
                output[DecodeState4.index] = block[0];
                output[DecodeState4.index + 1] = block[1];
                DecodeState4.index += 2;
            }
            // Only the first length characters are kept, which drops any padding in the last pair;
            // a length larger than the input throws.
            decoded = new String(output, 0, length);
        }
        return decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
