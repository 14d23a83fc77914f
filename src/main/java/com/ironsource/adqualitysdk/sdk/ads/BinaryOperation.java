/*
 * Holds a left and a right Expression operand plus an operator symbol that each subclass supplies
 * through getSymbol, and gives the pair value semantics. toString joins left, text from decode,
 * the symbol, decode text again and right. equals and hashCode compare and combine the two
 * operands recursively, so whole subtrees are compared by structure. decode rebuilds text from
 * this class's char table while holding ShiftCipher.lock, because it shares the static
 * ShiftCipher.index with every other user of that lock.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public abstract class BinaryOperation extends Expression {
    private static int branchToggle = 1;
    private static int branchState;
    private static char[] encodedChars = {'\u0010'};
    /**
     * Left operand, which may be null: equals treats two null operands as a match and hashCode
     * counts a null operand as 0.
     */
    private Expression left;
    private Expression right;

    /**
     * Stores both operands exactly as given, with no null check, and hands sourceContext to
     * Expression for getIndex and getLabel.
     */
    public BinaryOperation(Expression left, Expression right, Cursor sourceContext) {
        super(sourceContext);
        this.left = left;
        this.right = right;
    }

    /**
     * Returns the stored left operand; the arithmetic on the static branch fields has no effect on
     * the returned value.
     */
    public final Expression getLeft() {
        int state = branchState;
        int next = state + 79;
        branchToggle = next % 128;
        int parity = next % 2;
        Expression result = this.left;
        int next2 = state + 115;
        branchToggle = next2 % 128;
        int parity2 = next2 % 2;
        return result;
    }

    public final Expression getRight() {
        int toggle = branchToggle;
        int next = toggle + 43;
        branchState = next % 128;
        if ((next % 2 != 0 ? 9 : 60) == 60) {
            Expression result = right;
            int next2 = toggle + 9;
            branchState = next2 % 128;
            if ((next2 % 2 != 0 ? 7 : 77) == 77) {
                return result;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            ((BinaryOperation) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public String toString() {
        // StringBuilder.append(Object) writes "null" for a missing operand, so a partly built node
        // still renders instead of throwing.
        String result = new StringBuilder().append(left).append(decode(new int[]{}, "", true).intern()).append(getSymbol())
                .append(decode(new int[]{}, "", true).intern()).append(right).toString();
        int next = branchToggle + 11;
        branchState = next % 128;
        int parity = next % 2;
        return result;
    }

    @Override
    public boolean equals(Object o) {
        int next = branchToggle + 117;
        int state = next % 128;
        branchState = state;
        if (next % 2 == 0) {
            if (this == o) {
                state += 61;
                branchToggle = state % 128;
                int parity = state % 2;
                return true;
            }
            if (o != null && getClass() == o.getClass()) {
                BinaryOperation that = (BinaryOperation) o;
                Expression left = this.left;
                if (left != null) {
                    int next2 = branchState + 63;
                    branchToggle = next2 % 128;
                    int parity = next2 % 2;
                    // Compares operands through their own equals, which walks down the subtree
                    // until leaf nodes are reached.
                    if (!left.equals(that.left)) {
                        return false;
                    }
                } else if ((that.left != null ? 0 : 1) != 1) {
                    return false;
                }
                Expression right = this.right;
                if ((right != null ? 1 : 0) != 0) {
                    boolean equals = right.equals(that.right);
                    int next2 = branchToggle + 95;
                    branchState = next2 % 128;
                    int parity = next2 % 2;
                    return equals;
                }
                // When this right operand is null, the result is true only if the other right
                // operand is also null.
                if ((that.right == null ? 57 : 73) != 73) {
                    return true;
                }
            }
            return false;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public int hashCode() {
        int next = branchToggle + 37;
        branchState = next % 128;
        int marker = next % 2 != 0 ? 84 : 81;
        int rightHash = 0;
        int leftHash;
        computed: {
            if (marker != 84) {
                if (this.left == null) {
                    leftHash = 0;
                    break computed;
                }
            } else {
                Expression left = this.left;
                try {
                    int trap = 87 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (left == null) {
                    leftHash = 0;
                    break computed;
                }
            }
            leftHash = this.left.hashCode();
            int next2 = branchState + 109;
            branchToggle = next2 % 128;
            int parity = next2 % 2;
        }
        // Combines the hashes as 31 * leftHash + rightHash, with 0 for a null side; for example,
        // operand hashes 2 and 5 give 62 + 5 = 67.
        int scaled = leftHash * 31;
        Expression right = this.right;
        if ((right != null ? 1 : 0) == 1) {
            rightHash = right.hashCode();
            int next2 = branchToggle + 43;
            branchState = next2 % 128;
            int parity = next2 % 2;
        }
        return scaled + rightHash;
    }

    // Rebuilds a string from the packed character table
    private static String decode(int[] params, String flags, boolean reverse) {
        try {
            byte[] flagBytes = (byte[]) (flags != null ? flags.getBytes("ISO-8859-1") : flags);
            String decoded;
            // The lock serializes use of the static ShiftCipher.index loop counter, which
            // concurrent decoders would otherwise overwrite mid-loop.
            synchronized (ShiftCipher.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (flagBytes != null) {
                    char[] unpacked = new char[length];
                    ShiftCipher.index = 0;
                    char previous = '\0';
                    while (ShiftCipher.index < length) {
                        if (flagBytes[ShiftCipher.index] == 1) {
                            unpacked[ShiftCipher.index] = (char) ((chars[ShiftCipher.index] << 1) + 1 - previous);
                        } else {
                            unpacked[ShiftCipher.index] = (char) ((chars[ShiftCipher.index] << 1) - previous);
                        }
                        previous = unpacked[ShiftCipher.index];
                        ShiftCipher.index++;
                    }
                    chars = unpacked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    // Rotation: with length 5 and rotation 2, "abcde" moves its first two chars to
                    // the tail and the rest to the front, giving "cdeab".
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftCipher.index = 0;
                    while (ShiftCipher.index < length) {
                        reversed[ShiftCipher.index] = chars[length - ShiftCipher.index - 1];
                        ShiftCipher.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    ShiftCipher.index = 0;
                    while (ShiftCipher.index < length) {
                        chars[ShiftCipher.index] = (char) (chars[ShiftCipher.index] - params[2]);
                        ShiftCipher.index++;
                    }
                }
                decoded = new String(chars);
            }
            return decoded;
        } catch (Throwable thrown) {
            // Rethrows any failure, including the checked UnsupportedEncodingException from
            // getBytes, unchanged and without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Operator text that toString places between the two operands.
     */
    public abstract String getSymbol();

    /**
     * Because T is inferred as an unchecked type at the call site, a checked Throwable passes out
     * undeclared; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
