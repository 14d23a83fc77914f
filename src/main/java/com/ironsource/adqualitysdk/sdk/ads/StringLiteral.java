/*
 * Holds a string literal of the script. The constructor runs the source text through
 * StringCipher.decode and stores the result with its cursor in TypedBase. toString wraps the
 * stored value's text between two constants decoded by a multiply-with-carry routine.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.View;
import android.view.ViewConfiguration;

public final class StringLiteral extends TypedBase<String> {
    private static char xorMaskChar;
    private static int flowCounter = 1;
    private static int xorMaskInt = 570137165;
    private static int flowState;
    private static long xorMaskLong;

    public StringLiteral(String value, Cursor cursor) {
        // The stored value is what StringCipher.decode returns, not the raw argument.
        super(StringCipher.decode(value), cursor);
    }

    @Override
    public final String toString() {
        // The closing constant's arguments resolve exactly: getMode(0) and
        // combineMeasuredStates(0, 0) are both 0, giving seed 32723 and shift 1029546107.
        String text = new StringBuilder()
                .append(decode("", (char) (32723 - (ViewConfiguration.getPressedStateDuration() >> 16)), "\0\0\0\0",
                1029546106 - android.os.Process.getGidForName(""), "").intern())
                .append(super.toString())
                .append(decode("", (char) (View.MeasureSpec.getMode(0) + 32723), "\0\0\0\0",
                1029546107 - View.combineMeasuredStates(0, 0), "").intern()).toString();
        int next = flowCounter + 95;
        flowState = next % 128;
        int parity = next % 2;
        return text;
    }

    // Decodes an obfuscated string constant.
    private static String decode(String data, char seed, String keyText, int shift, String stateText) {
        char[] state = (char[]) (stateText != null ? stateText.toCharArray() : stateText);
        char[] key = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
        char[] input = (char[]) (data != null ? data.toCharArray() : data);
        String decoded;
        // This uses CipherState3 and its lock, as the break statement's routine does, so the two
        // never decode at the same time.
        synchronized (CipherState3.lock) {
            char[] stateCopy = (char[]) state.clone();
            char[] keyCopy = (char[]) key.clone();
            stateCopy[0] = (char) (seed ^ stateCopy[0]);
            // The seed changes the first state word and the shift changes the third key word, so
            // different arguments give different sequences.
            keyCopy[2] += (char) shift;
            int length = input.length;
            char[] output = new char[length];
            CipherState3.index = 0;
            while (CipherState3.index < length) {
                int keyIndex = (CipherState3.index + 2) % 4;
                int stateIndex = (CipherState3.index + 3) % 4;
                CipherState3.scratch = (char) ((stateCopy[CipherState3.index % 4] * 32718 + keyCopy[keyIndex]) % 65535);
                keyCopy[stateIndex] = (char) ((stateCopy[stateIndex] * 32718 + keyCopy[keyIndex]) / 65535);
                stateCopy[stateIndex] = CipherState3.scratch;
                int position = CipherState3.index;
                char current = input[CipherState3.index];
                // The output character combines the new state word, the input character and the
                // three static masks, of which only xorMaskInt is given a value in this class.
                output[position] = (char) (int) (stateCopy[stateIndex] ^ current ^ xorMaskLong ^ xorMaskInt ^ xorMaskChar);
                CipherState3.index++;
            }
            decoded = new String(output);
        }
        return decoded;
    }
}
