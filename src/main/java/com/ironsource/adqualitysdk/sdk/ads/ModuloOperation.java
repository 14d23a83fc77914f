package com.ironsource.adqualitysdk.sdk.ads;

public final class ModuloOperation extends BinaryOperator {
	private static int stateIndex = 1;
	private static int lastIndex;
	private static char[] xorKey = new char[]{'\u0012'};
	public ModuloOperation(Expression left, Expression right, Cursor position) {
		super(left, right, position);
	}
	@Override
	public final Number apply(Number num1, Number num2) {
		boolean isDouble = num1 instanceof Double;
		if (!isDouble && !(num2 instanceof Double)) {
			if (!(num1 instanceof Long)) {
				lastIndex = (stateIndex + 3) % 128;
				if (lastIndex % 2 != 0) {
					boolean isLong = num2 instanceof Long;
					throw null;
				}
				if (!(num2 instanceof Long)) {
					return Integer.valueOf(num1.intValue() % num2.intValue());
				}
			}
			return Long.valueOf(num1.longValue() % num2.longValue());
		}
		Double doubleResult = Double.valueOf(num1.doubleValue() % num2.doubleValue());
		stateIndex = (lastIndex + 7) % 128;
        if (stateIndex % 2 != 0) {
            return doubleResult;
        }
        throw null;
    }
	@Override
	public final String getSymbol() {
		lastIndex = (stateIndex + 113) % 128;
        int parity = lastIndex % 2;
        String symbol = decodeString(new int[]{0, 1, 0, 1}, "\u0001", true).intern();
        stateIndex = (lastIndex + 83) % 128;
        int nextParity = stateIndex % 2;
        return symbol;
    }

	// Decodes an obfuscated string literal.
	private static String decodeString(int[] params, String mask, boolean reverse) {
        String decoded;
		try {
			byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("ISO-8859-1") : mask);
			synchronized (ShiftCipherState.LOCK) {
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
			throw sneakyThrow(error);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
