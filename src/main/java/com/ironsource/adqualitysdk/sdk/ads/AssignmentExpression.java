package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class AssignmentExpression extends Expression {

    // Control-flow obfuscation state
    private static int obfuscationParity = 1;
    private static int obfuscationCounter = 0;
    // Offset subtracted by the string constant decoder
    private static int charOffset = 106;
    /**
     * Target of the assignment; during evaluation only its getName() is used, as the key written
     * into the EvalContext.
     */
    private NamedReference left;
    /**
     * Value side; evaluateStep calls resolve on it every time, so any effects inside it repeat on
     * each evaluation.
     */
    private Expression right;

    /**
     * equals and hashCode accept null sides, but evaluateStep dereferences both, so evaluating an
     * assignment built with a null side throws NullPointerException.
     */
    public AssignmentExpression(NamedReference left, Expression right, Cursor cursor) {
        super(cursor);
        this.left = left;
        this.right = right;
    }

    @Override
    public final EvalResult evaluateStep(EvalContext evalContext, ExecutionScope context) {
        // The parity of step picks the branch. Both branches do the same resolve-then-store work,
        // so the value written to the context does not depend on the counters. In the else branch
        // the store has already happened when the division by zero throws ArithmeticException, and
        // the catch rethrows it.
        int step = obfuscationParity + 121;
        obfuscationCounter = step % 128;
        EvalResult resolve;
        if ((step % 2 != 0 ? 39 : 98) != 39) {
            // The right side is resolved before the name is written, so any read of that same name
            // inside the right side sees the value it held before this assignment.
            resolve = this.right.resolve(evalContext, context);
            evalContext.put(this.left.getName(), resolve.getValue());
        } else {
            resolve = this.right.resolve(evalContext, context);
            evalContext.put(this.left.getName(), resolve.getValue());
            try {
                int trap = 98 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        // Returns the right side's EvalResult itself, so an assignment nested inside a larger
        // expression yields the value it assigned.
        return resolve;
    }

    @Override
    public final String toString() {
        // StringBuilder.append renders a null side as the text "null". intern() returns the pooled
        // instance of the decoded separator.
        String text = new StringBuilder().append(this.left).append(
				decryptString(
				"",
				3 - TextUtils.indexOf("", "", 0, 0), false,
				2 - Color.alpha(0),
				147 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern()
				).append(this.right).toString();
        // The counter update runs after the text is built; parity is never read, so the returned
        // string is unaffected.
        int step = obfuscationParity + 21;
        obfuscationCounter = step % 128;
        int parity = step % 2;
        return text;
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity check comes first and returns true without looking at fields. In the else
        // branch the division throws before that check is reached.
        int base = obfuscationParity;
        int step = base + 119;
        obfuscationCounter = step % 128;
        if ((step % 2 != 0 ? 97 : 17) != 97) {
            if (this == obj) {
                base += 43;
                obfuscationCounter = base % 128;
                int parity = base % 2;
                return true;
            }
        } else {
            try {
                int trap = 50 / 0;
            } catch (Throwable t) {
                throw t;
            }
            if (this == obj) {
                base += 43;
                obfuscationCounter = base % 128;
                int parity = base % 2;
                return true;
            }
        }
        // A null obj or a different runtime class falls through to the final return false. Only
        // exact class equality passes this point.
        if ((obj != null ? 99 : 45) != 45) {
            base += 23;
            obfuscationCounter = base % 128;
            int parity = base % 2;
            if (getClass() == obj.getClass()) {
                AssignmentExpression other = (AssignmentExpression) obj;
                NamedReference namedReference = this.left;
                // Null-safe comparison: both lefts null counts as a match; exactly one null means
                // the objects are not equal.
                if (namedReference != null) {
                    int innerStep = obfuscationCounter + 107;
                    obfuscationParity = innerStep % 128;
                    int innerParity = innerStep % 2;
                    if (!namedReference.equals(other.left)) {
                        return false;
                    }
                } else if (other.left != null) {
                    return false;
                }
                Expression expression = this.right;
                Expression otherExpression = other.right;
                // The right side follows the same rule, so two assignments with null lefts and
                // equal rights are equal.
                if (expression != null) {
                    return expression.equals(otherExpression);
                }
                if (otherExpression == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(left) + hash(right), with a null side counting as 0, which keeps it
        // consistent with equals. Example: left hash 2 and right hash 5 give 2*31+5 = 67.
        int step = obfuscationCounter + 105;
        obfuscationParity = step % 128;
        int parity = step % 2;
        NamedReference namedReference = this.left;
        int rightHash = 0;
        int leftHash = ((namedReference != null ? 0 : 1) != 0 ? 0 : namedReference.hashCode()) * 31;
        Expression expression = this.right;
        if ((expression != null ? 7 : 18) != 18) {
            int innerStep = obfuscationCounter + 45;
            obfuscationParity = innerStep % 128;
            int innerParity = innerStep % 2;
            rightHash = expression.hashCode();
        }
        return leftHash + rightHash;
    }

    public final NamedReference getLeft() {
        int base = obfuscationParity;
        int step = base + 109;
        obfuscationCounter = step % 128;
        int parity = step % 2;
        NamedReference namedReference = this.left;
        int nextStep = base + 107;
        obfuscationCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) == 0) {
            return namedReference;
        }
        try {
            ((AssignmentExpression) null).superHashCode();
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    // Decodes an obfuscated string constant
    private static String decryptString(String encoded, int length, boolean reverse, int rotation, int delta) {
        char[] charArray = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (ShiftCipherState.lock) {
            char[] c = new char[length];
            ShiftCipherState.index = 0;
            while (ShiftCipherState.index < length) {
                ShiftCipherState.current = charArray[ShiftCipherState.index];
                // Char arithmetic wraps modulo 65536. Example: 'A' (65) with delta 147 and
                // charOffset 106 gives 65+147-106 = 106.
                c[ShiftCipherState.index] = (char) (ShiftCipherState.current + delta);
                c[ShiftCipherState.index] -= charOffset;
                ShiftCipherState.index++;
            }
            // Rotation example: length 5, rotation 2 turns [a b c d e] into [c d e a b]. The first
            // 2 chars move to the end and the rest slide to the front. A rotation of 0 or less
            // skips this step.
            if (rotation > 0) {
                ShiftCipherState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(c, 0, copy, 0, length);
                System.arraycopy(copy, 0, c, length - ShiftCipherState.shift, ShiftCipherState.shift);
                System.arraycopy(copy, ShiftCipherState.shift, c, 0, length - ShiftCipherState.shift);
            }
            // Reversal runs after rotation, so the two steps apply in that fixed order.
            if (reverse) {
                char[] reversed = new char[length];
                ShiftCipherState.index = 0;
                while (ShiftCipherState.index < length) {
                    reversed[ShiftCipherState.index] = c[length - ShiftCipherState.index - 1];
                    ShiftCipherState.index++;
                }
                c = reversed;
            }
            result = new String(c);
        }
        return result;
    }

    // Called on a null receiver to force an exception
    private int superHashCode() {
        return super.hashCode();
    }
}
