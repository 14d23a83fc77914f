/*
 * A division node for the expression language. apply chooses the arithmetic type from its
 * operands: Double if either operand is a Double, else Long if either is a Long, else Integer.
 * getSymbol supplies the operator text through decodeString, which rebuilds characters from the
 * one-element xorKey table while holding the ShiftCipherState lock.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class DivideOperation extends BinaryOperator {
	private static int stateIndex;
	private static int matchIndex = 1;
	private static char[] xorKey = new char[]{'2'};
	public DivideOperation(Expression left, Expression right, Cursor position) {
		super(left, right, position);
	}
	@Override
	public final Number apply(Number num1, Number num2) {
		matchIndex = (stateIndex + 95) % 128;
		integerPath: {
			if (matchIndex % 2 == 0) {
				boolean isDouble = num1 instanceof Double;
				int trap = 23 / 0;
				if (isDouble) {
					break integerPath;
				}
			} else if (num1 instanceof Double) {
				break integerPath;
			}
			if (!(num2 instanceof Double)) {
				if (!(num1 instanceof Long) && !(num2 instanceof Long)) {
					// Integer division truncates toward zero: 7 / 2 gives 3 and -7 / 2 gives -3. A
					// zero Integer or Long divisor throws ArithmeticException.
					return Integer.valueOf(num1.intValue() / num2.intValue());
				}
				// This is reached when neither operand is a Double but at least one is a Long, so
				// a mixed Integer/Long pair is widened to long before dividing.
				return Long.valueOf(num1.longValue() / num2.longValue());
			}
		}
		// Double division by zero does not throw: 1.0 / 0 gives Infinity and 0.0 / 0 gives NaN.
		Double doubleResult = Double.valueOf(num1.doubleValue() / num2.doubleValue());
		stateIndex = (matchIndex + 59) % 128;
		if (stateIndex % 2 == 0) {
			return doubleResult;
		}
		throw null;
	}
    @Override
    public final String getSymbol() {
        stateIndex = (matchIndex + 125) % 128;
        int parity = stateIndex % 2;
        String symbol = decodeString(new int[]{0, 1, 3, 1}, null, true).intern();
        matchIndex = (stateIndex + 33) % 128;
        if (!(matchIndex % 2 == 0)) {
            return symbol;
        }
        int trap = 41 / 0;
        return symbol;
	}
	// Decodes an obfuscated string literal.
	private static String decodeString(int[] params, String mask, boolean reverse) {
		String decoded;
		try {
			// ISO-8859-1 maps each character to exactly one byte, keeping mask positions aligned
			// with character positions. A null mask skips the unmasking step.
			byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("ISO-8859-1") : mask);
			synchronized (ShiftCipherState.LOCK) {
				// params holds, in order, the start offset into xorKey, the output length, the
				// amount subtracted from each character and the rotation count. start + length
				// must fit within xorKey, or arraycopy throws.
				int start = params[0];
				int length = params[1];
				int shift = params[2];
				int rotation = params[3];
				char[] chars = new char[length];
				System.arraycopy(xorKey, start, chars, 0, length);
				char previous = 0;
				if (maskBytes != null) {
					char[] unmasked = new char[length];
					for (ShiftCipherState.index = 0; ShiftCipherState.index < length; ShiftCipherState.index++) {
						unmasked[ShiftCipherState.index] = (char) (maskBytes[ShiftCipherState.index] == 1 ? (chars[ShiftCipherState.index] << 1) + 1 - previous : (chars[ShiftCipherState.index] << 1) - previous);
						previous = unmasked[ShiftCipherState.index];
					}
					chars = unmasked;
				}
				// Rotation moves the first rotation characters to the end. For example, length 4
				// with rotation 1 turns abcd into bcda.
				if (rotation > 0) {
					char[] copy = new char[length];
					System.arraycopy(chars, 0, copy, 0, length);
					System.arraycopy(copy, 0, chars, length - rotation, rotation);
					System.arraycopy(copy, rotation, chars, 0, length - rotation);
				}
				if (reverse) {
					char[] reversed = new char[length];
					for (ShiftCipherState.index = 0; ShiftCipherState.index < length; ShiftCipherState.index++) {
						reversed[ShiftCipherState.index] = chars[(length - ShiftCipherState.index) - 1];
					}
					chars = reversed;
				}
				if (shift > 0) {
					for (ShiftCipherState.index = 0; ShiftCipherState.index < length; ShiftCipherState.index++) {
						chars[ShiftCipherState.index] = (char) (chars[ShiftCipherState.index] - params[2]);
					}
				}
				decoded = new String(chars);
			}
			return decoded;
		} catch (Throwable error) {
			// Checked exceptions such as UnsupportedEncodingException from getBytes are rethrown
			// unchanged without being declared.
			throw sneakyThrow(error);
		}
	}

	/**
	 * The cast to T is unchecked under erasure, so any Throwable propagates as-is. The
	 * RuntimeException return type lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
