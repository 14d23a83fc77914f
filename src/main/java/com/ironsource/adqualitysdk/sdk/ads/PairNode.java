/*
 * Serves as a package-private base for nodes built from a left and a right Expression, leaving
 * evaluateStep and the meaning of the pair to subclasses. toString writes the left child, decoded
 * text, the right child and more decoded text; each text piece comes from the keyed stream decoder
 * under StreamCipher.lock. equals and hashCode compare and combine both children with null-aware
 * checks. The constructor and getters are package-private, so only code in this package builds
 * nodes or reads their children.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

public abstract class PairNode extends Expression {
    private static int branchState;
    private static int branchToggle = 1;
    private static long decodeKey;
    private static char decodeChar;
    /**
     * decodeMask, decodeKey and decodeChar are XORed into every char that decode outputs.
     */
    private static int decodeMask = -1702527468;
    private Expression left;
    private Expression right;

    /**
     * Keeps both children as given, with no null check; the cursor goes to Expression.
     */
    PairNode(Expression left, Expression right, Cursor sourceContext) {
        super(sourceContext);
        this.left = left;
        this.right = right;
    }

    final Expression getLeft() {
        int state = branchState;
        int next = state + 113;
        branchToggle = next % 128;
        int parity = next % 2;
        Expression result = this.left;
        int next2 = state + 17;
        branchToggle = next2 % 128;
        if ((next2 % 2 == 0 ? 26 : 18) != 26) {
            return result;
        }
        try {
            int trap = 27 / 0;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the right child unchanged; the static counter updates do not affect the result.
     */
    final Expression getRight() {
        int toggle = branchToggle;
        int next = toggle + 81;
        branchState = next % 128;
        int parity = next % 2;
        Expression result = right;
        int next2 = toggle + 105;
        branchState = next2 % 128;
        int parity2 = next2 % 2;
        return result;
    }

    @Override
    public String toString() {
        // Each platform call here receives zero or empty input, so both decode calls always get
        // the same constant seed arguments.
        String result = new StringBuilder().append(getLeft().toString())
                .append(decode("", (char) (View.MeasureSpec.getSize(0) + 64319), "\0\0\0\0",
                985759036 - View.combineMeasuredStates(0, 0), "").intern())
                .append(getRight().toString())
                .append(decode("", (char) (37598 - TextUtils.indexOf("", "", 0)), "\0\0\0\0",
                262268550 - Color.green(0), "").intern()).toString();
        int next = branchState + 47;
        branchToggle = next % 128;
        if ((next % 2 == 0 ? 48 : 31) == 31) {
            return result;
        }
        try {
            ((PairNode) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public boolean equals(Object o) {
        int next = branchState + 83;
        branchToggle = next % 128;
        int parity = next % 2;
        boolean result = true;
        if ((this == o ? 97 : 34) != 34) {
            return true;
        }
        if (o != null && (getClass() != o.getClass() ? 35 : 84) != 35) {
            PairNode that = (PairNode) o;
            Expression left = this.left;
            // Null-aware left comparison: a null left matches only another null left; otherwise
            // the child's equals decides.
            if (left != null ? !left.equals(that.left) : that.left != null) {
                return false;
            }
            Expression right = this.right;
            if (right != null) {
                int next2 = branchState + 115;
                branchToggle = next2 % 128;
                int parity2 = next2 % 2;
                Expression otherRight = that.right;
                if (parity2 != 0) {
                    return right.equals(otherRight);
                }
                right.equals(otherRight);
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // With a null right child, the nodes are equal only if the other right child is also
            // null.
            if ((that.right == null ? 58 : 0) != 0) {
                int next2 = branchToggle + 7;
                branchState = next2 % 128;
                return (next2 % 2 != 0 ? 53 : 89) == 53 ? false : result;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        Expression left = this.left;
        int rightHash = 0;
        // The left hash, or 0 when null, is scaled by 31 before the right hash is added, matching
        // the formula used in BinaryOperation.
        int leftHash = ((left != null ? 1 : 0) != 0 ? left.hashCode() : 0) * 31;
        Expression right = this.right;
        if ((right != null ? 1 : 0) != 0) {
            int next = branchToggle + 79;
            branchState = next % 128;
            if (next % 2 == 0) {
                rightHash = 1;
            }
            if (rightHash != 1) {
                right.hashCode();
                try {
                    ((PairNode) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            rightHash = right.hashCode();
            int next2 = branchToggle + 119;
            branchState = next2 % 128;
            int parity = next2 % 2;
        }
        return leftHash + rightHash;
    }

    // Decodes a string with a keyed character stream
    private static String decode(String encoded, char seedChar, String stateText, int seed, String keyText) {
        char[] keyChars = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
        char[] stateChars = (char[]) (stateText != null ? stateText.toCharArray() : stateText);
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        // Held because StreamCipher.index and current are static and are rewritten on every
        // iteration.
        synchronized (StreamCipher.lock) {
            char[] keys = (char[]) keyChars.clone();
            char[] states = (char[]) stateChars.clone();
            keys[0] = (char) (seedChar ^ keys[0]);
            states[2] += (char) seed;
            int length = input.length;
            char[] output = new char[length];
            StreamCipher.index = 0;
            while (StreamCipher.index < length) {
                int carryIndex = (StreamCipher.index + 2) % 4;
                int slot = (StreamCipher.index + 3) % 4;
                StreamCipher.current = (char) ((keys[StreamCipher.index % 4] * 32718 + states[carryIndex]) % 65535);
                // The carry is the integer quotient by 65535, while the new key is the remainder,
                // so each slot's next value depends on the previous carry.
                states[slot] = (char) ((keys[slot] * 32718 + states[carryIndex]) / 65535);
                keys[slot] = StreamCipher.current;
                int position = StreamCipher.index;
                char inputChar = input[StreamCipher.index];
                output[position] = (char) (int) (keys[slot] ^ inputChar ^ decodeKey ^ decodeMask ^ decodeChar);
                StreamCipher.index++;
            }
            decoded = new String(output);
        }
        return decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
