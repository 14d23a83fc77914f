/*
 * A strict greater-than comparison node: matches passes only positive comparison results.
 * getSymbol produces the operator text through decodeString, with a key argument derived from the
 * calling thread's id.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.os.Process;

public final class GreaterThanOperator extends ComparisonOperator {
	private static int stateIndex = 1;
	private static int lastIndex;
	private static long seed = 171003558131324562L;
	public GreaterThanOperator(Expression left, Expression right, Cursor position) {
		super(left, right, position);
	}

	@Override
	final boolean matches(int comparisonResult) {
		int i = stateIndex;
		lastIndex = (i + 31) % 128;
		if (lastIndex % 2 == 0) {
			// Zero means equal and fails here, unlike the greater-or-equal variant. For example,
			// results 0 and 2 give false and true.
			if (comparisonResult > 0) {
				stateIndex = (lastIndex + 123) % 128;
				int parity = stateIndex % 2;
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
		stateIndex = (lastIndex + 101) % 128;
		// The key depends on Process.myTid(), shifted right by 22 or divided by 111 depending on
		// stateIndex parity, so it differs with the calling thread.
		int key = stateIndex % 2 != 0 ? Process.myTid() >> 22 : Process.myTid() / 111;
		String symbol = decodeString("\u9a47\u9a79\udca9\u8eee\u2c57", key).intern();
		lastIndex = (stateIndex + 67) % 128;
		int parity = lastIndex % 2;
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
		// The lock keeps the shared CipherState index and offset fields from being changed by a
		// concurrent decode.
		synchronized (CipherState.LOCK) {
			char[] result = CipherState.transform(seed, input, i);
			for (CipherState.index = 4; CipherState.index < result.length; CipherState.index++) {
				CipherState.offset = CipherState.index - 4;
				result[CipherState.index] = (char) ((int) (((long) result[CipherState.index]) ^ ((((long) result[CipherState.index % 4]) ^ (((long) CipherState.offset) * seed)) & 65535)));
			}
			decoded = new String(result, 4, result.length - 4).toCharArray();
		}
		return new String(decoded);
    }
}
