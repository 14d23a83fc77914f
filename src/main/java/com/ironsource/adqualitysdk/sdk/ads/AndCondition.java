/*
 * A binary expression node that is true only when both operands resolve to true. The left operand
 * is resolved first, and Java's short-circuit && resolves the right only if the left is true.
 * getSymbol builds the operator text through decodeString, which works on CipherState's static
 * index and offset fields while holding its lock.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.ViewConfiguration;

public final class AndCondition extends BinaryOperation {
	private static int stateIndex = 1;
	private static int matchIndex;
	private static long seed = -3177138630618034185L;
	public AndCondition(Expression left, Expression right, Cursor position) {
		super(left, right, position);
	}

	@Override
	public final EvalResult evaluateStep(EvalContext context, ExecutionScope scope) {
		// Because of short-circuiting, any side effects of resolving the right operand happen only
		// when the left is true.
		return new EvalResult(getLeft().resolve(context, scope).isTrue() && getRight().resolve(context, scope).isTrue());
	}
	@Override
	public final String getSymbol() {
		stateIndex = (matchIndex + 13) % 128;
        int parity = stateIndex % 2;
        // The shift by 24 gives 0 for any drawing cache size below 2^24, making the second
        // argument 1 in that case.
        String symbol = decodeString("\u649b\u783d\u6829\u64bd\u7139\u37ec", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1).intern();
        stateIndex = (matchIndex + 37) % 128;
        int nextParity = stateIndex % 2;
        return symbol;
    }
    // Decodes an obfuscated string literal.
    private static String decodeString(String s, int i) {

		char[] decoded;
		char[] chars;
		if (s == null) {
			chars = null;
		} else {
			chars = s.toCharArray();
		}
		char[] input = chars;
		// The lock serialises use of CipherState's static index and offset fields, which the other
		// operator classes' decodeString copies also write.
		synchronized (CipherState.LOCK) {
			char[] result = CipherState.transform(seed, input, i);
			for (CipherState.index = 4; CipherState.index < result.length; CipherState.index++) {
				CipherState.offset = CipherState.index - 4;
				// The first four result characters act as a repeating key. For example, index 6
				// gives offset 2 and uses result[2], combined with 2 * seed and masked to 16 bits.
				result[CipherState.index] = (char) ((int) (((long) result[CipherState.index]) ^ ((((long) result[CipherState.index % 4]) ^ (((long) CipherState.offset) * seed)) & 65535)));
			}
			decoded = new String(result, 4, result.length - 4).toCharArray();
		}
		return new String(decoded);
	}
}
