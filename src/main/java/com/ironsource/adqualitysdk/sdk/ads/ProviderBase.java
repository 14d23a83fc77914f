/*
 * Serves as the base for ad-SDK providers and gives every subclass the same getDisplayName, built
 * with a private grid decoder that uses a 3-column grid and ProviderBase.alphabet. VungleProvider
 * (Vungle VungleApiClient) has its own copy of the grid decoder with a 5-column grid and its own
 * alphabet. VungleWarrenProvider (warren VungleApiClient) decodes with a 16-round cipher over
 * 16-bit char pairs. Each provider's createBridge returns a config object holding a decoded name.
 * Static counters in each class are advanced mod 128, and their parity selects branches.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.vungle.ads.internal.network.VungleApiClient;

public abstract class ProviderBase extends AdSdkProvider {

    /**
     * Defined here, so calling it on either subclass still uses ProviderBase.decodeGrid with
     * gridSize 3, not VungleProvider's 5-column copy.
     */
    @Override
    public final String getDisplayName() {
        int i = lastSeq + 11;
        sequence = i % 128;
        boolean z = i % 2 != 0;
        int length;
        int key;
        // Searching an empty string gives -1, so the key is 121 on the odd branch and 19 on the
        // even branch. On the even branch, any repeat timeout below 65536 shifts to 0 and gives
        // length 6.
        if (z) {
            length = 38 - (ViewConfiguration.getKeyRepeatTimeout() + 36);
            key = TextUtils.indexOf("", 'H', 1, 1) + 122;
        } else {
            length = 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            key = 18 - TextUtils.indexOf("", '0', 0, 0);
        }
        return decodeGrid("", length, (byte) key).intern();
    }

    /**
     * Decodes n chars from str two at a time. Each char value is a cell in a grid of gridSize
     * columns: row is value / cols and column is value % cols. The pair is rewritten from alphabet
     * at the shifted cells.
     */
    private static String decodeGrid(String str, int n, byte key) {
        char[] inputChars = str != null ? str.toCharArray() : null;
        
        // All the row, column and index fields in CipherState2 are static and shared, so the
        // decode must hold this lock from start to end.
        synchronized (CipherState2.lock) {
            char[] alphabet = ProviderBase.alphabet;
            char cols = ProviderBase.gridSize;
            char[] result = new char[n];

            // With an odd n, the last char is handled before the loop by subtracting key, and n is
            // lowered so that the loop sees only whole pairs. Example: n = 5 sets result[4] and
            // pairs 0-1 and 2-3.
            if (n % 2 != 0) {
                n--;
                result[n] = (char)(inputChars[n] - key);
            }

            if (n > 1) {
                CipherState2.index = 0;
                while (CipherState2.index < n) {
                    CipherState2.first = inputChars[CipherState2.index];
                    CipherState2.second = inputChars[CipherState2.index + 1];
                    
                    // Two equal chars cannot form distinct grid cells, so each just has key
                    // subtracted.
                    if (CipherState2.first == CipherState2.second) {
                        result[CipherState2.index] = (char)(CipherState2.first - key);
                        result[CipherState2.index + 1] = (char)(CipherState2.second - key);
                        CipherState2.index += 2;
                        continue;
                    }

                    // With cols = 3, a value of 7 is row 2, column 1.
                    CipherState2.row1 = CipherState2.first / cols;
                    CipherState2.col1 = CipherState2.first % cols;
                    CipherState2.row2 = CipherState2.second / cols;
                    CipherState2.col2 = CipherState2.second % cols;

                    // Same column: each char moves up one row, wrapping at the top. Example with
                    // cols 3: 1 (r0,c1) and 4 (r1,c1) become rows 2 and 0, which read alphabet[7]
                    // and alphabet[1].
                    if (CipherState2.col1 == CipherState2.col2) {
                        CipherState2.row1 = (CipherState2.row1 + cols - 1) % cols;
                        CipherState2.row2 = (CipherState2.row2 + cols - 1) % cols;
                        int idx1 = CipherState2.row1 * cols + CipherState2.col1;
                        int idx2 = CipherState2.row2 * cols + CipherState2.col2;
                        result[CipherState2.index] = alphabet[idx1];
                        result[CipherState2.index + 1] = alphabet[idx2];
                    } else if (CipherState2.row1 == CipherState2.row2) {
                        CipherState2.col1 = (CipherState2.col1 + cols - 1) % cols;
                        CipherState2.col2 = (CipherState2.col2 + cols - 1) % cols;
                        int idx1 = CipherState2.row1 * cols + CipherState2.col1;
                        int idx2 = CipherState2.row2 * cols + CipherState2.col2;
                        result[CipherState2.index] = alphabet[idx1];
                        result[CipherState2.index + 1] = alphabet[idx2];
                    } else {
                        int idx1 = CipherState2.row1 * cols + CipherState2.col2;
                        int idx2 = CipherState2.row2 * cols + CipherState2.col1;
                        result[CipherState2.index] = alphabet[idx1];
                        result[CipherState2.index + 1] = alphabet[idx2];
                    }
                    CipherState2.index += 2;
                }
            }
            return new String(result);
        }
    }

    /**
     * lastSeq and sequence are shared by every getDisplayName call on any subclass; each call sets
     * sequence from lastSeq plus 11, mod 128.
     */
    private static int lastSeq = 1;

    private static int sequence;

    /**
     * Column count for ProviderBase.decodeGrid; a decoded cell index must stay below
     * alphabet.length.
     */
    private static char gridSize = 3;

    /**
     * Grid cells for ProviderBase.decodeGrid, stored row after row, so cell (r, c) is entry r *
     * gridSize + c.
     */
    private static char[] alphabet = {
    };

    /**
     * Provider for the com.vungle.ads client; its user agent is decoded with its own 5-column
     * grid.
     */
    public static final class VungleProvider extends ProviderBase {
        private static int counter = 1;
        private static int seq;
        /**
         * Grid width for this class's decodeGrid only; ProviderBase.getDisplayName still uses 3.
         */
        private static char gridSize = 5;

        private static char[] alphabet = {
        };

        /**
         * On the even branch, searching an empty string gives -1, so the length is 47. If
         * axisFromString returns -1 for an empty name, the key is 65.
         */
        @Override
        public final String getUserAgent() {
            int i = counter + 65;
            seq = i % 128;
            String userAgent = (i % 2 != 0
                    ? decodeGrid("", TextUtils.lastIndexOf("", ';', 1) * 98, (byte) (61 >>> MotionEvent.axisFromString("")))
                    : decodeGrid("", TextUtils.lastIndexOf("", '0', 0) + 48, (byte) (64 - MotionEvent.axisFromString("")))).intern();
            int i3 = counter + 9;
            seq = i3 % 128;
            if (i3 % 2 == 0) {
                return userAgent;
            }
            try {
                ((VungleProvider) null).baseHashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * The class is picked by parity from the shared seq, and the step writes counter.
         */
        @Override
        public final Class getClientClass() {
            int i = seq + 37;
            counter = i % 128;
            Class<VungleApiClient> c;
            if (i % 2 != 0) {
                c = VungleApiClient.class;
            } else {
                c = VungleApiClient.class;
                try {
                    int i2 = 93 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return c;
        }

        /**
         * The SettingsConfig is named with the inherited getDisplayName, so it uses the 3-column
         * decoder.
         */
        @Override
        public final AdBridgeBase createBridge() {
            SettingsConfig settingsConfig = new SettingsConfig(getDisplayName());
            int i = counter + 49;
            seq = i % 128;
            if (i % 2 == 0) {
                return settingsConfig;
            }
            try {
                ((VungleProvider) null).baseHashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Applies the same pair rules as ProviderBase.decodeGrid, but with this class's alphabet
         * and a 5-column grid; calls made inside VungleProvider resolve to this copy.
         */
        private static String decodeGrid(String str, int n, byte key) {
            char[] inputChars = str != null ? str.toCharArray() : null;
            
            synchronized (CipherState2.lock) {
                char[] alphabet = ProviderBase.VungleProvider.alphabet;
                char cols = ProviderBase.VungleProvider.gridSize;
                char[] result = new char[n];

                if (n % 2 != 0) {
                    n--;
                    result[n] = (char)(inputChars[n] - key);
                }

                if (n > 1) {
                    CipherState2.index = 0;
                    while (CipherState2.index < n) {
                        CipherState2.first = inputChars[CipherState2.index];
                        CipherState2.second = inputChars[CipherState2.index + 1];
                        
                        if (CipherState2.first == CipherState2.second) {
                            result[CipherState2.index] = (char)(CipherState2.first - key);
                            result[CipherState2.index + 1] = (char)(CipherState2.second - key);
                            CipherState2.index += 2;
                            continue;
                        }

                        CipherState2.row1 = CipherState2.first / cols;
                        CipherState2.col1 = CipherState2.first % cols;
                        CipherState2.row2 = CipherState2.second / cols;
                        CipherState2.col2 = CipherState2.second % cols;

                        if (CipherState2.col1 == CipherState2.col2) {
                            CipherState2.row1 = (CipherState2.row1 + cols - 1) % cols;
                            CipherState2.row2 = (CipherState2.row2 + cols - 1) % cols;
                            int idx1 = CipherState2.row1 * cols + CipherState2.col1;
                            int idx2 = CipherState2.row2 * cols + CipherState2.col2;
                            result[CipherState2.index] = alphabet[idx1];
                            result[CipherState2.index + 1] = alphabet[idx2];
                        } else if (CipherState2.row1 == CipherState2.row2) {
                            CipherState2.col1 = (CipherState2.col1 + cols - 1) % cols;
                            CipherState2.col2 = (CipherState2.col2 + cols - 1) % cols;
                            int idx1 = CipherState2.row1 * cols + CipherState2.col1;
                            int idx2 = CipherState2.row2 * cols + CipherState2.col2;
                            result[CipherState2.index] = alphabet[idx1];
                            result[CipherState2.index + 1] = alphabet[idx2];
                        } else {
                            int idx1 = CipherState2.row1 * cols + CipherState2.col2;
                            int idx2 = CipherState2.row2 * cols + CipherState2.col1;
                            result[CipherState2.index] = alphabet[idx1];
                            result[CipherState2.index + 1] = alphabet[idx2];
                        }
                        CipherState2.index += 2;
                    }
                }
                return new String(result);
            }
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Provider for the com.vungle.warren client; both of its strings come from decodeCFB.
     */
    public static final class VungleWarrenProvider extends ProviderBase {
        /**
         * keyA to keyD are the four 16-bit keys of decodeCFB's rounds: keyD and keyB update the
         * second char of a pair, and keyC and keyA update the first.
         */
        private static char keyA = 42734;
        private static int seq = 1;
        private static char keyB = 53337;
        private static char keyC = 8978;
        private static char keyD = 2681;
        private static int counter;

        @Override
        public final String getUserAgent() {
            int i = seq + 9;
            counter = i % 128;
            int i2 = i % 2;
            // Scroll bar sizes below 256 shift to 0, so the decoded string is cut to 33 chars.
            String userAgent = decodeCFB("", (ViewConfiguration.getScrollBarSize() >> 8) + 33).intern();
            int i3 = counter + 77;
            seq = i3 % 128;
            if (i3 % 2 != 0) {
                return userAgent;
            }
            try {
                int i4 = 98 / 0;
                return userAgent;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final Class getClientClass() {
            // Parity of seq + 15 selects the branch; the warren VungleApiClient class is the value
            // returned.
            int i = seq + 15;
            counter = i % 128;
            if (i % 2 == 0) {
                return com.vungle.warren.VungleApiClient.class;
            }
            Class<com.vungle.warren.VungleApiClient> c = com.vungle.warren.VungleApiClient.class;
            try {
                ((VungleWarrenProvider) null).baseHashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final AdBridgeBase createBridge() {
            // '0' has no mirrored form, so getMirror returns it unchanged (48), and the name is
            // cut to 48 - 42 = 6 chars.
            AppConfig2 bridge = new AppConfig2(decodeCFB("", AndroidCharacter.getMirror('0') - 42).intern());
            int i = seq + 19;
            counter = i % 128;
            int i2 = i % 2;
            return bridge;
        }

        /**
         * Processes the input in pairs of chars with 16 rounds each and returns the first n chars.
         * All arithmetic is 16-bit, because the compound assignments narrow back to char and wrap
         * mod 65536.
         */
        private static String decodeCFB(String str, int n) {
            char[] inputChars = str != null ? str.toCharArray() : null;
            
            synchronized (DecodeState3.lock) {
                // The buffer matches the input length; positions past n are dropped at the end.
                char[] buffer = new char[inputChars.length];
                DecodeState3.index = 0;
                char[] tempBlock = new char[2];

                while (DecodeState3.index < inputChars.length) {
                    tempBlock[0] = inputChars[DecodeState3.index];
                    // Reads index + 1, so the input must have an even length.
                    tempBlock[1] = inputChars[DecodeState3.index + 1];
                    int rounds = 58224;
                        
                    // Each round subtracts from the second char a mix of the first char, the round
                    // value and keyD and keyB, then subtracts from the first char a mix of the new
                    // second char, the round value and keyC and keyA. The round value starts at
                    // 58224 and drops by 40503 each round, so it is 17721 after one round and
                    // -22782 after two.
                    for (int i = 0; i < 16; i++) {
                        tempBlock[1] -= (tempBlock[0] + rounds) ^ ((tempBlock[0] << 4) + keyD) ^ ((tempBlock[0] >>> 5) + keyB);
                        tempBlock[0] -= ((tempBlock[1] + rounds) ^ ((tempBlock[1] << 4) + keyC)) ^ ((tempBlock[1] >>> 5) + keyA);
                        rounds -= 40503;
                    }

                    buffer[DecodeState3.index] = tempBlock[0];
                    buffer[DecodeState3.index + 1] = tempBlock[1];
                    DecodeState3.index += 2;
                }
                
                // Only the first n chars are kept; n must not exceed the input length.
                return new String(buffer, 0, n);
            }
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

}
