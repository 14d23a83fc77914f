/*
 * Reads a named member from whatever value the target expression produces. evaluateStep first
 * fully resolves the target. If the value is an ExecutionScope, the scope looks the name up
 * itself; otherwise Java reflection reads the field from the value's own class, and any reflection
 * failure becomes an EvalResult holding null. toString prints the target, decoded separator text
 * and the name, while equals and hashCode combine the target and name. decode unpacks text with
 * decodeKey under XorCipher.lock.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.MotionEvent;

public final class FieldAccess extends Expression {
    /**
     * Key mixed into every decoded char as (index - 4) * decodeKey, truncated to char.
     */
    private static long decodeKey = -3484638910035826560L;
    private static int branchToggle = 1;
    private static int branchState;
    private Expression target;
    private String fieldName;

    /**
     * Stores the inner expression and the member name unchanged; the cursor goes to Expression.
     */
    public FieldAccess(Expression inner, String name, Cursor sourceContext) {
        super(sourceContext);
        target = inner;
        fieldName = name;
    }

    @Override
    public final EvalResult evaluateStep(EvalContext context, ExecutionScope scope) {
        int next = branchState + 53;
        branchToggle = next % 128;
        if ((next % 2 == 0 ? 1 : 6) == 6) {
            // Resolving the target before the lookup means chained access such as a.b.c evaluates
            // a.b completely before c is read.
            Object value = target.resolve(context, scope).getValue();
            // A ExecutionScope value looks the field up itself
            if (value instanceof ExecutionScope) {
                return new EvalResult(((ExecutionScope) value).getField(fieldName));
            }
            EvalResult result;
            // Inside this try, a null target value, a field declared only in a superclass
            // (getDeclaredField does not search parents) and an inaccessible private field all
            // throw an Exception. Each of these cases returns an EvalResult holding null rather
            // than propagating.
            try {
                // Otherwise read the declared field by reflection
                result = new EvalResult(value.getClass().getDeclaredField(fieldName).get(value));
            } catch (Exception e) {
                return new EvalResult(null);
            }
            int next2 = branchToggle + 61;
            branchState = next2 % 128;
            if ((next2 % 2 != 0 ? 62 : 16) != 62) {
                return result;
            }
            try {
                int trap = 96 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        boolean isContext = target.resolve(context, scope).getValue() instanceof ExecutionScope;
        try {
            ((FieldAccess) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String toString() {
        // Renders the target first, then decoded separator text, then the raw field name.
        String result = new StringBuilder().append(target.toString())
                .append(decode("", MotionEvent.axisFromString("") + 1).intern()).append(fieldName)
                .toString();
        int next = branchState + 101;
        branchToggle = next % 128;
        if ((next % 2 == 0 ? 0 : 1) == 1) {
            return result;
        }
        try {
            ((FieldAccess) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if ((this == o ? 1 : 0) != 1) {
            if (o != null) {
                int next = branchToggle + 31;
                branchState = next % 128;
                int parity = next % 2;
                if (getClass() == o.getClass()) {
                    FieldAccess that = (FieldAccess) o;
                    Expression target = this.target;
                    mismatch: {
                        if (target != null) {
                            int next2 = branchState + 71;
                            branchToggle = next2 % 128;
                            if (next2 % 2 == 0) {
                                target.equals(that.target);
                                try {
                                    throw null;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            if (!target.equals(that.target)) {
                                break mismatch;
                            }
                        } else if ((that.target != null ? 0 : 1) == 0) {
                            break mismatch;
                        }
                        String fieldName = this.fieldName;
                        if (fieldName != null) {
                            int next2 = branchToggle + 37;
                            branchState = next2 % 128;
                            int marker = next2 % 2 != 0 ? 56 : 12;
                            boolean equals = fieldName.equals(that.fieldName);
                            if (marker != 56) {
                                return equals;
                            }
                            try {
                                int trap = 38 / 0;
                                return equals;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        return that.fieldName == null;
                    }
                    int next2 = branchState + 85;
                    branchToggle = next2 % 128;
                    int parity2 = next2 % 2;
                }
            }
            return false;
        }
        int next = branchToggle + 121;
        branchState = next % 128;
        int parity = next % 2;
        return true;
    }

    @Override
    public final int hashCode() {
        int next = branchToggle + 77;
        branchState = next % 128;
        int parity = next % 2;
        Expression target = this.target;
        int nameHash = 0;
        // The target hash, or 0 when null, is multiplied by 31 before the name hash is added;
        // target hash 3 and name "a" (hash 97) give 93 + 97 = 190.
        int targetHash = ((target != null ? 17 : 83) != 83 ? target.hashCode() : 0) * 31;
        String fieldName = this.fieldName;
        if ((fieldName != null ? 0 : 1) == 0) {
            int next2 = branchState + 125;
            branchToggle = next2 % 128;
            int marker = next2 % 2 == 0 ? 88 : 3;
            nameHash = fieldName.hashCode();
            if (marker != 3) {
                try {
                    int trap = 13 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        return targetHash + nameHash;
    }

    // Decodes a string xor-packed with the class key
    private static String decode(String encoded, int seed) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        // The lock guards the static XorCipher.index and position counters, which every decode
        // call reuses.
        synchronized (XorCipher.lock) {
            char[] buffer = XorCipher.prepare(decodeKey, chars, seed);
            XorCipher.index = 4;
            while (XorCipher.index < buffer.length) {
                XorCipher.position = XorCipher.index - 4;
                buffer[XorCipher.index] = (char) (int) (buffer[XorCipher.index] ^ buffer[XorCipher.index % 4] ^ XorCipher.position * decodeKey);
                XorCipher.index++;
            }
            decoded = new String(buffer, 4, buffer.length - 4);
        }
        return decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
