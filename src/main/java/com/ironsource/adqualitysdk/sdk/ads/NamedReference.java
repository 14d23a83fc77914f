/*
 * An expression node that refers to a value by name; the constructor stores the result of passing
 * the encoded form through StringCipher.decrypt. Evaluation looks the name up in the EvalContext.
 * If that lookup throws, it falls back to a function of the same name in the ExecutionScope. When
 * both fail, the exception is logged with a message prefix, this reference and its label, and an
 * EvalResult holding null is built. Equality and hash code depend only on the stored name, so
 * references at different positions compare equal.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.KeyEvent;

public final class NamedReference extends Expression {
	private static int stateIndex = 1;

    // Key schedule used by decodeString.
    private static int[] keyTable = new int[18];
	private static int matchIndex;
    /**
     * getName, toString, equals and hashCode all read this field.
     */
    private final String name;
	public NamedReference(String encodedName, Cursor position) {
		super(position);
		this.name = StringCipher.decrypt(encodedName);
	}
	public final String getName() {
		stateIndex = (matchIndex + 23) % 128;
		int parity = stateIndex % 2;
		String value = this.name;
		stateIndex = (matchIndex + 99) % 128;
		int nextParity = stateIndex % 2;
		return value;
	}
	@Override
	public final EvalResult evaluateStep(EvalContext context, ExecutionScope scope) {
		EvalResult result;
		try {
			// A lookup that returns normally is used as-is, even when it returns null. Only an
			// exception from lookup triggers the function fallback.
			result = new EvalResult(context.lookup(getName()));
		} catch (Exception e) {
			// Reached only when the context lookup threw. A function registered under the same
			// name takes precedence over reporting an error.
			JsFunction function = scope.findFunction(getName());
			if (function != null) {
				return new EvalResult(function);
			}
			// The log message is the decoded prefix, then this reference's name via toString, then
			// getLabel, with the caught exception attached.
			BridgeLogger.log(scope.getTag(), new StringBuilder()
					.append(decodeString(new int[]{1931746173, 174097215, 2089760623, -1969317921, -1246751911, -1991837617, 183635526, -1363849247, 819592197, 1053018685, 83935668, 569214247, -662991330, 954609164}, KeyEvent.getDeadChar(0, 0) + 28).intern())
					.append(this).append(getLabel()).toString(), e);
			// An unresolved name evaluates to null instead of propagating the lookup exception.
			EvalResult empty = new EvalResult((Object) null);
			matchIndex = (stateIndex + 111) % 128;
			if (matchIndex % 2 == 0) {
				return empty;
			}
			int trap = 84 / 0;
			return empty;
		}
		stateIndex = (matchIndex + 67) % 128;
		if (stateIndex % 2 != 0) {
			return result;
		}
		throw null;
	}
	@Override
	public final String toString() {
		matchIndex = (stateIndex + 27) % 128;
		String value;
		if (matchIndex % 2 == 0) {
			value = getName();
		} else {
			value = getName();
			int trap = 32 / 0;
		}
		return value;
	}
	@Override
	public final boolean equals(Object obj) {
		if ((this == obj ? '&' : 'T') != '&') {
			if (obj != null && getClass() == obj.getClass()) {
				NamedReference that = (NamedReference) obj;
				// Only the names are compared; the Cursor position passed to the constructor plays
				// no part, which matches hashCode.
				boolean isEqual = this.name.equals(that.name);
				matchIndex = (stateIndex + 71) % 128;
				int parity = matchIndex % 2;
				return isEqual;
			}
			matchIndex = (stateIndex + 59) % 128;
			int parity = matchIndex % 2;
			return false;
		}
		matchIndex = (stateIndex + 81) % 128;
		int parity = matchIndex % 2;
		return true;
	}
	@Override
	public final int hashCode() {
		int current = matchIndex;
		stateIndex = (current + 73) % 128;
		if (stateIndex % 2 != 0) {
            String value = this.name;
			// A null name hashes to 0.
			if (value != null) {
				stateIndex = (current + 5) % 128;
				int parity = stateIndex % 2;
				return value.hashCode();
			}
			return 0;
        }
        throw null;
    }
	// Decodes an obfuscated string literal.
	private static String decodeString(int[] data, int length) {
        String decoded;
		// The lock guards BlockCipherState's static index, leftBlock and rightBlock fields, which
		// the loop below changes in place.
		synchronized (BlockCipherState.LOCK) {
			char[] block = new char[4];
			// Each int in data carries two 16-bit chars, so output has twice as many slots as data
			// has ints. For example, 14 ints give 28 chars, which the length argument then trims.
			char[] output = new char[(data.length << 1)];
			// Working on a clone means whatever mixKey does to the round keys never reaches
			// keyTable itself.
			int[] roundKeys = (int[]) keyTable.clone();
			// Data is consumed two ints (one 64-bit block) at a time, so data must have an even
			// length.
			for (BlockCipherState.index = 0; BlockCipherState.index < data.length; BlockCipherState.index += 2) {
				block[0] = (char) (data[BlockCipherState.index] >> 16);
				block[1] = (char) data[BlockCipherState.index];
				block[2] = (char) (data[BlockCipherState.index + 1] >> 16);
				block[3] = (char) data[BlockCipherState.index + 1];
				BlockCipherState.leftBlock = (block[0] << 16) + block[1];
				BlockCipherState.rightBlock = (block[2] << 16) + block[3];
				BlockCipherState.mixKey(roundKeys);
				// Each of the sixteen rounds XORs a round key into the left half, mixes it into
				// the right half through round, then swaps the halves with three XORs.
				for (int step = 0; step < 16; step++) {
					BlockCipherState.leftBlock ^= roundKeys[step];
					BlockCipherState.rightBlock = BlockCipherState.round(BlockCipherState.leftBlock) ^ BlockCipherState.rightBlock;
					BlockCipherState.leftBlock ^= BlockCipherState.rightBlock;
					BlockCipherState.rightBlock ^= BlockCipherState.leftBlock;
					BlockCipherState.leftBlock ^= BlockCipherState.rightBlock;
				}
				// This swap undoes the last round's swap, and then keys 16 and 17 are XORed into
				// the right and left halves.
				BlockCipherState.leftBlock ^= BlockCipherState.rightBlock;
				BlockCipherState.rightBlock ^= BlockCipherState.leftBlock;
				BlockCipherState.leftBlock ^= BlockCipherState.rightBlock;
				BlockCipherState.rightBlock ^= roundKeys[16];
				BlockCipherState.leftBlock ^= roundKeys[17];
				int left = BlockCipherState.leftBlock;
				int right = BlockCipherState.rightBlock;
				// The halves are split back into four chars, high 16 bits first, mirroring how
				// they were packed from data.
				block[0] = (char) (BlockCipherState.leftBlock >>> 16);
				block[1] = (char) BlockCipherState.leftBlock;
				block[2] = (char) (BlockCipherState.rightBlock >>> 16);
				block[3] = (char) BlockCipherState.rightBlock;
				BlockCipherState.mixKey(roundKeys);
				output[BlockCipherState.index << 1] = block[0];
				output[(BlockCipherState.index << 1) + 1] = block[1];
				output[(BlockCipherState.index << 1) + 2] = block[2];
				output[(BlockCipherState.index << 1) + 3] = block[3];
			}
			decoded = new String(output, 0, length);
		}
		return decoded;
	}
}
