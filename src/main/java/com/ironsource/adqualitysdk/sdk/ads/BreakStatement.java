/*
 * Represents a break statement. execute returns a fresh EvalResult marked with the break flag,
 * which a block stops on and passes up. toString returns a fixed text decoded from constant data
 * by a multiply-with-carry routine.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;

public final class BreakStatement extends Statement {
    private static long xorMaskLong;
    private static char xorMaskChar = '\u11e5';
    private static int flowState;
    private static int flowCounter = 1;
    private static int xorMaskInt;

    @Override
    public final EvalResult execute(EvalContext scope, ExecutionScope context) {
        EvalResult result = new EvalResult(null);
        // Nothing else is evaluated; the flag alone tells the enclosing block and loop to stop.
        result.setBreak();
        int next = flowCounter + 51;
        flowState = next % 128;
        int parity = next % 2;
        return result;
    }

    @Override
    public final String toString() {
        int next = flowState + 57;
        flowCounter = next % 128;
        int parity = next % 2;
        // indexOf on an empty text returns -1, so the seed is 0; getTrimmedLength("") is 0, so the
        // shift is -548652079.
        String text = decode("",
                (char) (TextUtils.indexOf("", '0', 0) + 1), "\0\0\0\0", TextUtils.getTrimmedLength("") - 548652079,
                "").intern();
        int after = flowCounter + 69;
        flowState = after % 128;
        int afterParity = after % 2;
        return text;
    }

    // Decodes an obfuscated string constant.
    private static String decode(String data, char seed, String keyText, int shift, String stateText) {
        char[] state = (char[]) (stateText != null ? stateText.toCharArray() : stateText);
        char[] key = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
        char[] input = (char[]) (data != null ? data.toCharArray() : data);
        String decoded;
        // CipherState3.index and scratch are static, and they are touched only inside this lock so
        // concurrent decodes cannot interleave.
        synchronized (CipherState3.lock) {
            char[] stateCopy = (char[]) state.clone();
            char[] keyCopy = (char[]) key.clone();
            // The seed is folded into the first state word and the shift into the third key word
            // before any character is produced.
            stateCopy[0] = (char) (seed ^ stateCopy[0]);
            keyCopy[2] += (char) shift;
            int length = input.length;
            char[] output = new char[length];
            CipherState3.index = 0;
            while (CipherState3.index < length) {
                int keyIndex = (CipherState3.index + 2) % 4;
                int stateIndex = (CipherState3.index + 3) % 4;
                // Each step is a multiply-with-carry: the new state word is (state * 32718 +
                // carry) mod 65535 and the carry becomes the quotient. The output character is
                // that state word XORed with the input character and the three masks.
                CipherState3.scratch = (char) ((stateCopy[CipherState3.index % 4] * 32718 + keyCopy[keyIndex]) % 65535);
                keyCopy[stateIndex] = (char) ((stateCopy[stateIndex] * 32718 + keyCopy[keyIndex]) / 65535);
                stateCopy[stateIndex] = CipherState3.scratch;
                int position = CipherState3.index;
                char current = input[CipherState3.index];
                output[position] = (char) (int) (stateCopy[stateIndex] ^ current ^ xorMaskLong ^ xorMaskInt ^ xorMaskChar);
                CipherState3.index++;
            }
            decoded = new String(output);
        }
        return decoded;
    }
}
