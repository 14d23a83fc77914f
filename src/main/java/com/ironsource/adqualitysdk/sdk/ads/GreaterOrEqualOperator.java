/*
 * A comparison node that accepts results of zero or above, meaning the left side is greater than
 * or equal to the right. matches receives the int comparison result and reports whether it passes.
 * getSymbol returns the operator text through decodeString, which uses CipherState and its lock in
 * common with the other comparison and logical operator classes.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;

public final class GreaterOrEqualOperator extends ComparisonOperator {
	private static int stateIndex = 1;
	private static long seed = 1063470664077733196L;
    private static int lastIndex;
    public GreaterOrEqualOperator(Expression left, Expression right, Cursor position) {
		super(left, right, position);
	}

	@Override
    final boolean matches(int comparisonResult) {
        int i = stateIndex;
        lastIndex = (i + 79) % 128;
        if ((lastIndex % 2 == 0 ? 'F' : 'Z') != 'Z') {
            // Only the sign matters. For example, comparison results -1, 0 and 3 give false, true
            // and true.
            if (comparisonResult >= 0) {
                stateIndex = (lastIndex + 41) % 128;
                int parity = stateIndex % 2;
                stateIndex = (lastIndex + 115) % 128;
                int nextParity = stateIndex % 2;
                return true;
            }
            return false;
        }
        try {
            throw null;
        } catch (Throwable th) {
			throw th;
		}
	}

	@Override
	public final String getSymbol() {
		lastIndex = (stateIndex + 117) % 128;
		int parity = lastIndex % 2;
		// getOffsetAfter on an empty string at offset 0 returns 0, so the key argument passed here
		// is 0.
		String symbol = decodeString("\u255b\u45b4\u2565\ua8c5\u2bd7\u9310", TextUtils.getOffsetAfter("", 0)).intern();
		lastIndex = (stateIndex + 75) % 128;
        if (lastIndex % 2 == 0) {
            return symbol;
        }
        throw null;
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
		// Holding CipherState.LOCK keeps another thread from overwriting the shared index and
		// offset fields mid-loop.
		synchronized (CipherState.LOCK) {
			char[] result = CipherState.transform(seed, input, i);
			for (CipherState.index = 4; CipherState.index < result.length; CipherState.index++) {
				CipherState.offset = CipherState.index - 4;
				// Each character past the fourth is XORed with one of the first four (cycling by
				// index % 4) and with offset times seed. Only the low 16 bits are kept, so the
				// value fits in a char.
				result[CipherState.index] = (char) ((int) (((long) result[CipherState.index]) ^ ((((long) result[CipherState.index % 4]) ^ (((long) CipherState.offset) * seed)) & 65535)));
			}
			decoded = new String(result, 4, result.length - 4).toCharArray();
		}
		return new String(decoded);
	}
}
