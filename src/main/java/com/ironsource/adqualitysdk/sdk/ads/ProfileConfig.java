/*
 * Holds a profile's name, url, token, host and secure flag, each read from a JSONObject under a
 * key that decodeString computes at runtime. No value here passes through StringCipher.decode, and
 * a null object is accepted. decodeString walks a static table with the same scheme as
 * FlagConfig's, using its own constants. It shares DecryptionState2 and its lock with FlagConfig,
 * so decodes in the two classes run one at a time.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class ProfileConfig {
    private String name;
    private String url;
    private String token;
    private String host;
    private boolean secure;

    /**
     * A null configObject leaves the strings null and secure false; otherwise a missing key gives
     * an empty string or false through optString and optBoolean.
     */
    public ProfileConfig(JSONObject configObject) {
        if (configObject != null) {
            // Each call passes a recordLen of -72 adjusted by a platform term; when that term is
            // zero, adding decodeKey 71 gives -1 and the stored-length path is taken.
            this.name = configObject.optString(decodeString(KeyEvent.normalizeMetaState(0) - 1396835681, (short) (ViewConfiguration.getScrollBarSize() >> 8), 96985346 - TextUtils.indexOf("", '0'), (byte) (-122 - Color.alpha(0)), -72 - KeyEvent.getDeadChar(0, 0)).intern());
            this.url = configObject.optString(decodeString(-1396835674 + (ViewConfiguration.getEdgeSlop() >> 16),(short) ExpandableListView.getPackedPositionGroup(0L),96985327 + View.MeasureSpec.getSize(0), (byte) (-37 + (ViewConfiguration.getEdgeSlop() >> 16)), -72 + Drawable.resolveOpacity(0, 0)).intern());
            long elapsedRealtime = SystemClock.elapsedRealtime();
            float maxVolume = AudioTrack.getMaxVolume();
            this.token = configObject.optString(decodeString(-1396835667 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),(short) (48 - AndroidCharacter.getMirror('0')),96985328 + (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (byte) (-119 + (ViewConfiguration.getLongPressTimeout() >> 16)), -72 - Color.green(0)).intern());
            long hostElapsedRealtime = SystemClock.elapsedRealtime();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            this.host = configObject.optString(decodeString(-1396835663 + View.resolveSize(0, 0),(short) (1 - (hostElapsedRealtime < 0L ? -1 : hostElapsedRealtime == 0L ? 0 : 1)),96985347 - TextUtils.getCapsMode("", 0, 0), (byte) (-47 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)), -72 - KeyEvent.keyCodeFromString("")).intern());
            float length = PointF.length(0.0F, 0.0F);
            // secure stays false when the key is missing or not a boolean.
            this.secure = configObject.optBoolean(decodeString(-1396835657 - MotionEvent.axisFromString(""),(short) KeyEvent.getDeadChar(0, 0),96985345 - View.resolveSize(0, 0), (byte) (20 - TextUtils.indexOf("", "", 0)), -72 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern());
        }
    }

    public final String getName() {
        return name;
    }

    public final String getUrl() {
        return url;
    }

    public final String getToken() {
        return token;
    }

    public final String getHost() {
        return host;
    }

    public final boolean isSecure() {
        return secure;
    }

    /**
     * Added to sum to produce the first char of every decoded key.
     */
    private static int decodeSeed = -96985228;
    /**
     * Base index into the table for this class's records.
     */
    private static int decodeOffset = 1396835681;
    /**
     * Added to recordLen to get the char count; a result of -1 selects the stored length.
     */
    private static int decodeKey = 71;
    private static short[] decodeShorts;
    private static byte[] decodeBytes = new byte[0];

    // Decodes an obfuscated string constant; each char is the previous one plus a keyed table delta
    private static String decodeString(int startPos, short valueOffset, int sum, byte hashKey, int recordLen) {
        synchronized (DecryptionState2.lock) {
            StringBuilder decBuilder = new StringBuilder();
            int lengthBase = decodeKey;
            int trueRecordLen = recordLen + lengthBase;
            // Example: recordLen -72 plus 71 gives -1, so the count is the table entry at
            // decodeOffset + startPos plus 71, read from the byte table if present and otherwise
            // from the short table.
            boolean lengthStored = trueRecordLen == -1;
            if (lengthStored) {
                byte[] bytes = decodeBytes;
                if (bytes != null) {
                    trueRecordLen = (byte) (bytes[decodeOffset + startPos] + lengthBase);
                } else {
                    trueRecordLen = (short) (decodeShorts[decodeOffset + startPos] + lengthBase);
                }
            }
            // A count of zero or below returns an empty string without touching the shared
            // position.
            if (trueRecordLen > 0) {
                // The extra 1 on the stored-length path keeps the backward walk from reading the
                // length entry itself as a delta.
                DecryptionState2.position = startPos + trueRecordLen - 2 + decodeOffset + (lengthStored ? 1 : 0);
                DecryptionState2.key = hashKey;

                DecryptionState2.current = (char) (sum + decodeSeed);
                decBuilder.append(DecryptionState2.current);
                DecryptionState2.previous = DecryptionState2.current;

                // Each step reads one table entry and moves position down by one, so a count of n
                // reads n - 1 entries.
                for (DecryptionState2.count = 1; DecryptionState2.count < trueRecordLen; DecryptionState2.count++) {
                    byte[] bytes = decodeBytes;
                    if (bytes != null) {
                        // The table entry plus valueOffset is narrowed to byte, XORed with key and
                        // added to the previous char, and the char cast wraps the result modulo
                        // 65536.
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
