/*
 * Represents the null literal as one shared expression. The static initializer fills the cipher
 * table first and then creates the single instance that getInstance hands out. Evaluating it
 * yields an EvalResult holding null, and toString decodes a fixed text from the table.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class NullExpression extends Expression {
    private static char[] charTable;
    private static int flowState;
    private static long charMask;
    private static NullExpression instance;
    private static int flowCounter;

    static {
        flowCounter = 1;
        // This must run before anything decodes, because decode reads charTable and charMask.
        initCipherTable();
        instance = new NullExpression();
        int next = flowState + 95;
        flowCounter = next % 128;
        int parity = next % 2;
    }

    public NullExpression() {
        super(Cursor.of("", -1));
    }

    /**
     * Returns the instance created in the static initializer rather than building a new one.
     */
    public static synchronized NullExpression getInstance() {
        int counter = NullExpression.flowCounter;
        int next = counter + 1;
        flowState = next % 128;
        int parity = next % 2;
        NullExpression current = instance;
        int after = counter + 81;
        flowState = after % 128;
        if ((after % 2 != 0 ? 0 : 1) != 0) {
            return current;
        }
        try {
            ((NullExpression) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final EvalResult evaluateStep(EvalContext scope, ExecutionScope context) {
        // The carried value is null, which is what the null literal evaluates to.
        EvalResult result = new EvalResult(null);
        int next = flowState + 39;
        flowCounter = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            try {
                int unused = 77 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    @Override
    public final String toString() {
        int next = flowState + 85;
        flowCounter = next % 128;
        int parity = next % 2;
        int trimmedLength = TextUtils.getTrimmedLength("");
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The arguments resolve as follows: the offset is 0 from getTrimmedLength(""), the mask is
        // 0 because the packed position for group 0 is 0, and the length is 4 because the scroll
        // friction is positive.
        String text = decode(trimmedLength, (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3).intern();
        int after = flowState + 13;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return text;
    }

    // Decodes an obfuscated string constant from the character table.
    private static String decode(int offset, char mask, int length) {
        String decoded;
        // CharDecodeState.index is static and shared, so the loop holds its lock.
        synchronized (CharDecodeState.lock) {
            char[] output = new char[length];
            CharDecodeState.index = 0;
            while (CharDecodeState.index < length) {
                // Each character is the table entry at index + offset, XORed with index * charMask
                // and the mask; the cast keeps only the low 16 bits of the long product.
                output[CharDecodeState.index] = (char) (int) (charTable[CharDecodeState.index + offset] ^ CharDecodeState.index * charMask ^ mask);
                CharDecodeState.index++;
            }
            decoded = new String(output);
        }
        return decoded;
    }

    /**
     * This is package-private and can be called again; it replaces both the table and the
     * multiplier that decode uses.
     */
    static void initCipherTable() {
        charTable = new char[]{};
        charMask = 3150062757256644039L;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
