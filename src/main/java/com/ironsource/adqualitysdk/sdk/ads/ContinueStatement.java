/*
 * Represents a continue statement. execute returns a new EvalResult with the continue flag set,
 * which makes the enclosing block stop and hand it up. toString decodes a fixed text by reverse
 * table lookup, and the decoder takes its table, offset and mode flags from static fields set at
 * declaration.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.widget.ExpandableListView;

public final class ContinueStatement extends Statement {
    private static int flowCounter = 1;
    private static int charOffset = 233;
    private static boolean useBytes = true;
    private static boolean useChars = true;
    private static int flowState;
    private static char[] charTable = {};

    @Override
    public final EvalResult execute(EvalContext scope, ExecutionScope context) {
        EvalResult result = new EvalResult(null);
        // Nothing else is evaluated; an enclosing loop sees the flag and moves on to its next
        // pass.
        result.setContinue();
        int next = flowCounter + 79;
        flowState = next % 128;
        int parity = next % 2;
        return result;
    }

    @Override
    public final String toString() {
        int next = flowState + 41;
        flowCounter = next % 128;
        int parity = next % 2;
        // getPackedPositionChild(0L) is -1 because position 0 is a group position, so the shift is
        // 127. text and codes are null because only the byte path reads its input.
        String text = decode(null, ExpandableListView.getPackedPositionChild(0L) + 128, null,
                "").intern();
        int after = flowCounter + 9;
        flowState = after % 128;
        int afterParity = after % 2;
        return text;
    }

    // Decodes an obfuscated string constant by reverse lookup in the character table.
    private static String decode(String text, int shift, int[] codes, String bytesText) {
        try {
            // ISO-8859-1 maps each char below 256 to a single byte, giving one table index per
            // char.
            byte[] bytes = (byte[]) (bytesText != null ? bytesText.getBytes("ISO-8859-1") : bytesText);
            char[] chars = (char[]) (text != null ? text.toCharArray() : text);
            String decoded;
            synchronized (DecodeState5.lock) {
                char[] table = charTable;
                int offset = charOffset;
                // useBytes is true and never reassigned in this class, so this path is the one
                // taken and the char and int paths below are not reached.
                if (useBytes) {
                    char[] output = new char[DecodeState5.length = bytes.length];
                    DecodeState5.index = 0;
                    while (DecodeState5.index < DecodeState5.length) {
                        // Input is read back to front: output[i] comes from bytes[length - 1 - i],
                        // moved by shift into the table and lowered by charOffset. For example,
                        // with length 3, output[0] is built from bytes[2].
                        output[DecodeState5.index] = (char) (table[bytes[DecodeState5.length - 1 - DecodeState5.index] + shift] - offset);
                        DecodeState5.index++;
                    }
                    return new String(output);
                }
                if (useChars) {
                    char[] output = new char[DecodeState5.length = chars.length];
                    DecodeState5.index = 0;
                    while (DecodeState5.index < DecodeState5.length) {
                        output[DecodeState5.index] = (char) (table[chars[DecodeState5.length - 1 - DecodeState5.index] - shift] - offset);
                        DecodeState5.index++;
                    }
                    return new String(output);
                }
                char[] output = new char[DecodeState5.length = codes.length];
                DecodeState5.index = 0;
                while (DecodeState5.index < DecodeState5.length) {
                    output[DecodeState5.index] = (char) (table[codes[DecodeState5.length - 1 - DecodeState5.index] - shift] - offset);
                    DecodeState5.index++;
                }
                decoded = new String(output);
            }
            return decoded;
        } catch (Throwable throwable) {
            // Any failure, including UnsupportedEncodingException from getBytes, is rethrown
            // without being wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so the original Throwable is thrown as is,
     * checked or not, with no throws clause. The RuntimeException return type lets callers write
     * throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
