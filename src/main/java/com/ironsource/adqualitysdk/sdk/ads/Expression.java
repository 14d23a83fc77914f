/*
 * Forms the base of an expression tree: each node keeps the Cursor it was built from and
 * implements evaluateStep. resolve drives evaluation by calling evaluateStep repeatedly while the
 * step's value is itself an Expression, so a node can return another node to be evaluated in its
 * place under the same context and scope. concat renders an argument list, and getIndex and
 * getLabel report the node's source position. decode rebuilds literal text from the class char
 * table under ShiftCipher.lock.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public abstract class Expression {
    private static int branchState;
    private static int branchToggle = 1;
    private static char[] encodedChars = {};
    /**
     * Source cursor of this node, which may be null; in that case getIndex returns -1 and getLabel
     * returns "".
     */
    private Cursor source;

    public Expression(Cursor sourceContext) {
        source = sourceContext;
    }

    // Keeps evaluating while a step yields another expression
    public final EvalResult resolve(EvalContext context, ExecutionScope scope) {
        Expression current = this;
        while (true) {
            EvalResult step = current.evaluateStep(context, scope);
            if (step != null) {
                int next = branchToggle + 115;
                branchState = next % 128;
                int parity = next % 2;
                // Only an Expression value continues the loop; any other value, including null,
                // ends evaluation.
                if ((step.getValue() instanceof Expression ? 1 : 67) == 1) {
                    int next2 = branchToggle + 69;
                    branchState = next2 % 128;
                    if ((next2 % 2 != 0 ? 0 : 1) == 1) {
                        current = (Expression) step.getValue();
                        continue;
                    }
                    Expression nested = (Expression) step.getValue();
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int next = branchState + 117;
            branchToggle = next % 128;
            int parity = next % 2;
            return step;
        }
    }

    /**
     * Joins parts, putting decoded separator text before every part except the first and wrapping
     * each String part in decoded text on both sides. Any other part, including null, goes through
     * StringBuilder.append(Object). An empty array yields "".
     */
    static String concat(Object[] parts) {
        StringBuilder result = new StringBuilder();
        int length = parts.length;
        int index = 0;
        // Suppresses the separator before the first part only; it is cleared after each iteration.
        boolean isFirst = true;
        while ((index < length ? 97 : 93) != 93) {
            int next = branchState + 75;
            branchToggle = next % 128;
            Object part;
            separator: {
                if (next % 2 == 0) {
                    part = parts[index];
                    try {
                        int trap = 32 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (isFirst) {
                        break separator;
                    }
                } else {
                    part = parts[index];
                    if (isFirst) {
                        break separator;
                    }
                }
                result.append(decode(new int[]{}, "\0\0", false).intern());
                int next2 = branchToggle + 109;
                branchState = next2 % 128;
                int parity = next2 % 2;
            }
            // The ternary is true for non-String parts, which are appended bare; String parts take
            // the else branch and get wrapped.
            if ((part instanceof String ? 55 : 7) != 55) {
                result.append(part);
            } else {
                int next2 = branchState + 29;
                branchToggle = next2 % 128;
                int parity = next2 % 2;
                result.append(decode(new int[]{}, "", true).intern());
                result.append(part);
                result.append(decode(new int[]{}, "", true).intern());
            }
            index++;
            isFirst = false;
        }
        return result.toString();
    }

    /**
     * Returns -1 when the node has no cursor, otherwise the cursor's getPosition value.
     */
    public final int getIndex() {
        int next = branchState + 75;
        branchToggle = next % 128;
        int parity = next % 2;
        int zero = 0;
        if (parity == 0) {
            Cursor cursor = source;
            int check;
            try {
                int trap = 21 / 0;
                check = cursor != null ? 3 : 77;
            } catch (Throwable e) {
                throw e;
            }
            if (check == 77) {
                return -1;
            }
        } else if ((source != null ? 10 : 89) != 10) {
            return -1;
        }
        int position = source.getPosition();
        int next2 = branchState + 49;
        branchToggle = next2 % 128;
        if ((next2 % 2 == 0 ? 1 : zero) != 1) {
            return position;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Builds decoded prefix text followed by the cursor's toString, or returns "" when there is no
     * cursor.
     */
    public final String getLabel() {
        int state = branchState;
        int next = state + 1;
        branchToggle = next % 128;
        int parity = next % 2;
        if (source != null) {
            return new StringBuilder()
                    .append(decode(new int[]{}, "", false)
                    .intern()).append(source).toString();
        }
        state += 97;
        branchToggle = state % 128;
        if ((state % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 60 / 0;
                return "";
            } catch (Throwable e) {
                throw e;
            }
        }
        return "";
    }

    // Rebuilds a string from the packed character table
    private static String decode(int[] params, String flags, boolean reverse) {
        try {
            byte[] flagBytes = (byte[]) (flags != null ? flags.getBytes("ISO-8859-1") : flags);
            String decoded;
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
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A subclass returns either a final value or an Expression wrapped in EvalResult; resolve
     * keeps going while the value is an Expression.
     */
    public abstract EvalResult evaluateStep(EvalContext context, ExecutionScope scope);

    /**
     * Lets checked exceptions from decode escape undeclared; the return type exists only so the
     * call site can use throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
