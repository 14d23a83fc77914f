/*
 * Holds one flag's enabled and verbose switches and its name, read from a JSONObject under keys
 * that decodeString builds at runtime. decodeString rebuilds each key from a static table: the
 * first char comes from sum plus decodeSeed, and each later char adds a keyed delta read backwards
 * from the table. It shares DecryptionState2 and its lock with ProfileConfig, so decodes in the
 * two classes run one at a time.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class FlagConfig {
    /**
     * Used as the delta table only when decodeBytes is null.
     */
    private static short[] decodeShorts;
    private static int decodeSeed = 946946527;
    private static int decodeLengthBase = 28;
    /**
     * Base index into the table; the entry at decodeHashKey + startPos holds the length when a
     * stored length is used.
     */
    private static int decodeHashKey = -1291317942;
    private static byte[] decodeBytes = new byte[0];

    private boolean enabled;
    private boolean verbose;
    private String name;

    /**
     * optBoolean gives false for a missing or non-boolean key, and optString gives an empty
     * string, which is still passed to StringCipher.decode for the name.
     */
    public FlagConfig(JSONObject configObject) {
        float scrollFriction = ViewConfiguration.getScrollFriction();
        this.enabled = configObject.optBoolean(decodeString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1291317941, (short) ((ViewConfiguration.getTapTimeout() >> 16) + 73), (ViewConfiguration.getPressedStateDuration() >> 16) - 946946418, (byte) (TextUtils.getOffsetBefore("", 0) - 107), TextUtils.getCapsMode("", 0, 0) - 18).intern());
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        long uptimeMillis = SystemClock.uptimeMillis();
        float maxVolume = AudioTrack.getMaxVolume();
        this.verbose = configObject.optBoolean(decodeString(1291317952 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), (short) (TextUtils.lastIndexOf("", '0', 0) - 87), (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 946946430, (byte) (-122 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 20).intern());
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        this.name = StringCipher.decode(configObject.optString(decodeString(1291317958 - MotionEvent.axisFromString(""), (short) (-46 - (ViewConfiguration.getPressedStateDuration() >> 16)), -946946418 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 103), Color.blue(0) - 22).intern()));
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isVerbose() {
        return verbose;
    }

    public final String getName() {
        return name;
    }

    // Decodes an obfuscated string constant; each char is the previous one plus a keyed table delta
    private static String decodeString(int startPos, short valueOffset, int sum, byte hashKey, int recordLen) {
        synchronized (DecryptionState2.lock) {
            StringBuilder decBuilder = new StringBuilder();
            int lengthBase = decodeLengthBase;
            // The length is recordLen + decodeLengthBase, so recordLen -18 with base 28 gives 10
            // chars.
            int trueRecordLen = recordLen + lengthBase;
            // A sum of exactly -1 means the length is read from the table instead; with base 28
            // that happens for recordLen -29.
            boolean lengthStored = trueRecordLen == -1;
            if (lengthStored) {
                byte[] bytes = decodeBytes;
                if (bytes != null) {
                    trueRecordLen = (byte) (bytes[decodeHashKey + startPos] + lengthBase);
                } else {
                    trueRecordLen = (short) (decodeShorts[decodeHashKey + startPos] + lengthBase);
                }
            }
            // A length of zero or below yields an empty string.
            if (trueRecordLen > 0) {
                // For startPos s, base H and length 10 with no stored length, the nine deltas are
                // read from s + H + 8 down to s + H; with a stored length they run from s + H + 9
                // down to s + H + 1, past the length entry.
                DecryptionState2.position = startPos + trueRecordLen - 2 + decodeHashKey + (lengthStored ? 1 : 0);
                DecryptionState2.key = hashKey;

                // The cast to char wraps modulo 65536, so only the low 16 bits of sum + decodeSeed
                // matter.
                DecryptionState2.current = (char) (sum + decodeSeed);
                decBuilder.append(DecryptionState2.current);
                DecryptionState2.previous = DecryptionState2.current;

                for (DecryptionState2.count = 1; DecryptionState2.count < trueRecordLen; DecryptionState2.count++) {
                    byte[] bytes = decodeBytes;
                    if (bytes != null) {
                        // The table entry plus valueOffset is narrowed to byte before the XOR with
                        // key, so the delta stays in the byte range before it is added to the
                        // previous char.
                        DecryptionState2.current = (char) (DecryptionState2.previous + (((byte) (bytes[DecryptionState2.position--] + valueOffset)) ^ DecryptionState2.key));
                    } else {
                        DecryptionState2.current = (char) (DecryptionState2.previous + (((short) (decodeShorts[DecryptionState2.position--] + valueOffset)) ^ DecryptionState2.key));
                    }
                    decBuilder.append(DecryptionState2.current);
                    DecryptionState2.previous = DecryptionState2.current;
                }
            }
            return decBuilder.toString();
        }
    }
}
