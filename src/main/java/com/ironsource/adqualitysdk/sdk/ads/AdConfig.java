/*
 * Holds one ad's configuration read from a JSONObject. The constructor reads each field under a
 * JSON key that decodeString builds at runtime, passes string values through StringCipher.decode,
 * and hands arrays and nested objects to JsonUtils with a parser for each field. ensureList and
 * ensureMap replace null parse results with empty collections, so tags, placements, handlers and
 * segments are never null after construction. decodeString keeps its working values in shared
 * static DecryptionState fields and holds DecryptionState.lock for the whole decode, so concurrent
 * constructors cannot interleave them.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class AdConfig {
    /**
     * Grid width used by decodeString: a char value c sits at row c / decodeShift and column c %
     * decodeShift, and its table index is row * decodeShift + column.
     */
    private static char decodeShift = 4;
    /**
     * Lookup grid that decodeString reads for pairs of unequal chars, indexed row * decodeShift +
     * column.
     */
    private static char[] decodeTable = new char[0];

    private String id;
    private String url;
    private boolean enabled;
    private List<String> tags;
    private List<PlacementConfig> placements;
    private Map<String, FlagConfig> handlers;
    private Map<String, JsFunction> segments;

    /**
     * adId is used only by the Segment parser for the segments map, and encryptedId becomes the id
     * through StringCipher.decode. A missing key affects only its own field: optBoolean yields
     * false, and optString yields an empty string before decoding.
     */
    public AdConfig(String adId, String encryptedId, JSONObject configObject) {
        this.id = StringCipher.decode(encryptedId);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The length and key arguments come from platform calls, so each JSON key is computed when
        // the constructor runs.
        this.url = StringCipher.decode(configObject.optString(decodeString("", 6 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 3)).intern()));
        this.enabled = configObject.optBoolean(decodeString("", 8 - View.MeasureSpec.getMode(0), (byte) (89 - ExpandableListView.getPackedPositionGroup(0L))).intern());
        // A missing array or a null parse result leaves tags as an empty list rather than null.
        this.tags = ensureList(JsonUtils.parseArray(configObject.optJSONArray(decodeString("", 6 - (byte) KeyEvent.getModifierMetaStateMask(), (byte) (48 - (ViewConfiguration.getWindowTouchSlop() >> 8))).intern()), new Acknowledgement()));
        this.placements = ensureList(JsonUtils.parseArray(configObject.optJSONArray(decodeString("", 5 - TextUtils.indexOf("", ""), (byte) (View.MeasureSpec.getSize(0) + 70)).intern()), new PlacementParser()));
        // Handlers map names to FlagConfig entries, and a null parse result becomes an empty
        // HashMap.
        this.handlers = ensureMap(JsonUtils.parseObject(configObject.optJSONObject(decodeString("", Color.red(0) + 6, (byte) (56 - (android.os.Process.myTid() >> 22))).intern()), new HandlerParser()));
        this.segments = ensureMap(JsonUtils.parseObject(configObject.optJSONObject(decodeString("", TextUtils.lastIndexOf("", '0', 0, 0) + 8, (byte) (ExpandableListView.getPackedPositionGroup(0L) + 110)).intern()), new Segment(adId)));
    }

    /**
     * Returns the given list unchanged, or a new empty ArrayList when it is null, so callers of
     * getTags and getPlacements can iterate without a null check.
     */
    private static <T> List<T> ensureList(List<T> list) {
        if (list == null) {
            return new ArrayList<>();
        } else {
            return list;
        }
    }

    /**
     * Same null-to-empty rule as ensureList, producing a HashMap.
     */
    private static <K, V> Map<K, V> ensureMap(Map<K, V> map) {
        if (map == null) {
            return new HashMap<>();
        } else {
            return map;
        }
    }

    public final String getId() {
        return id;
    }

    public final String getUrl() {
        return url;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the internal list itself, so changes made through it are seen by later callers.
     */
    public final List<String> getTags() {
        return tags;
    }

    public final Map<String, JsFunction> getSegments() {
        return segments;
    }

    public final List<PlacementConfig> getPlacements() {
        return placements;
    }

    public final Map<String, FlagConfig> getHandlers() {
        return handlers;
    }

    // Decodes an obfuscated string constant pairwise against the lookup table
    private static String decodeString(String str, int length, byte hashKey) {
        char[] exceptions = str != null ? str.toCharArray() : null;
        synchronized (DecryptionState.lock) {
            char shift = decodeShift;
            char[] table = decodeTable;
            // The output has exactly length chars; when length is odd, the last char is decoded
            // alone by subtracting hashKey and length is reduced so the pair loop covers an even
            // count.
            char[] result = new char[length];
            if (length % 2 != 0) {
                result[length - 1] = (char) (exceptions[length - 1] - hashKey);
                length--;
            }
            if (length > 1) {
                // The loop index lives in shared static state, which is why the whole decode runs
                // under the lock.
                DecryptionState.index = 0;
                while (DecryptionState.index < length) {
                    DecryptionState.first = exceptions[DecryptionState.index];
                    DecryptionState.second = exceptions[DecryptionState.index + 1];
                    // Equal chars in a pair skip the grid, and each is shifted down by hashKey.
                    if (DecryptionState.first == DecryptionState.second) {
                        result[DecryptionState.index] = (char) (DecryptionState.first - hashKey);
                        result[DecryptionState.index + 1] = (char) (DecryptionState.second - hashKey);
                    } else {
                        // Example with decodeShift 4: chars 9 and 13 give row 2 column 1 and row 3
                        // column 1.
                        DecryptionState.row1 = DecryptionState.first / shift;
                        DecryptionState.col1 = DecryptionState.first % shift;
                        DecryptionState.row2 = DecryptionState.second / shift;
                        DecryptionState.col2 = DecryptionState.second % shift;
                        // Same column: each char moves up one row, wrapping from row 0 to the last
                        // row; in the example rows 2 and 3 become 1 and 2, so table indices 5 and
                        // 9 are read.
                        if (DecryptionState.col1 == DecryptionState.col2) {
                            DecryptionState.row1 = (DecryptionState.row1 + shift - 1) % shift;
                            DecryptionState.row2 = (DecryptionState.row2 + shift - 1) % shift;
                            int idx1 = DecryptionState.row1 * shift + DecryptionState.col1;
                            int idx2 = DecryptionState.row2 * shift + DecryptionState.col2;
                            result[DecryptionState.index] = table[idx1];
                            result[DecryptionState.index + 1] = table[idx2];
                        } else if (DecryptionState.row1 == DecryptionState.row2) {
                            DecryptionState.col1 = (DecryptionState.col1 + shift - 1) % shift;
                            DecryptionState.col2 = (DecryptionState.col2 + shift - 1) % shift;
                            int idx1 = DecryptionState.row1 * shift + DecryptionState.col1;
                            int idx2 = DecryptionState.row2 * shift + DecryptionState.col2;
                            result[DecryptionState.index] = table[idx1];
                            result[DecryptionState.index + 1] = table[idx2];
                        } else {
                            int idx1 = DecryptionState.row1 * shift + DecryptionState.col2;
                            int idx2 = DecryptionState.row2 * shift + DecryptionState.col1;
                            result[DecryptionState.index] = table[idx1];
                            result[DecryptionState.index + 1] = table[idx2];
                        }
                    }
                    DecryptionState.index += 2;
                }
            }
            return new String(result);
        }
    }
}
