/*
 * Holds one placement's settings, all parsed from a JSONObject in the constructor. name, ad type,
 * id and description are read as strings under decoded keys and passed through
 * StringCipher.decode. extras is the nested object under another key. urls is a string list read
 * through JsonUtils.readStringList, with a new empty ArrayList passed as the default. After
 * construction the getters only read fields and advance the static counters, though on some
 * parities they throw instead of returning.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class PlacementConfig {

    // Key for the string constant decoder
    private static long cipherKey = -7003100162638185398L;
    // Control-flow obfuscation state
    private static int obfuscationParity = 1;
    private static int obfuscationCounter = 0;
    private List<String> urls;
    private String id;
    private JSONObject extras;
    private String name;
    /**
     * Stays UNKNOWN unless the JSON supplies a non-empty ad type string.
     */
    private ISAdQualityAdType adType = ISAdQualityAdType.UNKNOWN;
    private String description;

    public PlacementConfig(JSONObject json) {
        // optString returns the empty string rather than null for a missing key, so decode always
        // receives a non-null string.
        this.name = StringCipher.decode(json.optString(decryptString("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2053).intern()));
        String adTypeValue = StringCipher.decode(json.optString(decryptString("", (ViewConfiguration.getEdgeSlop() >> 16) + 40123).intern()));
        // Only non-empty text is parsed. Non-numeric text such as "abc" makes Integer.parseInt
        // throw NumberFormatException, which propagates out of the constructor. A parsed number is
        // mapped through ISAdQualityAdType.fromInt.
        if (!TextUtils.isEmpty(adTypeValue)) {
            this.adType = ISAdQualityAdType.fromInt(Integer.parseInt(adTypeValue));
        }
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // optJSONObject returns null when the key is missing or not an object, so getExtras can
        // return null.
        this.extras = json.optJSONObject(decryptString("", 59743 - (packedPositionForGroup < 0 ? -1 : packedPositionForGroup == 0 ? 0 : 1)).intern());
        this.urls = JsonUtils.readStringList(json, decryptString("", 61966 - ((byte) KeyEvent.getModifierMetaStateMask())).intern(), new ArrayList());
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        this.id = StringCipher.decode(json.optString(decryptString("", (currentThreadTimeMillis < -1 ? -1 : currentThreadTimeMillis == -1 ? 0 : 1) + 30252).intern()));
        this.description = StringCipher.decode(json.optString(decryptString("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 47837).intern()));
    }

    /**
     * Always returns name; the counter updates do not affect the result.
     */
    public final String getName() {
        int base = obfuscationCounter;
        int step = base + 119;
        obfuscationParity = step % 128;
        int parity = step % 2;
        String value = this.name;
        int nextStep = base + 15;
        obfuscationParity = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    public final ISAdQualityAdType getAdType() {
        int step = obfuscationCounter + 61;
        int state = obfuscationParity = step % 128;
        int parity = step % 2;
        ISAdQualityAdType value = this.adType;
        int nextStep = state + 81;
        obfuscationCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 8 : 41) == 41) {
            return value;
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    public final JSONObject getExtras() {
        int step = obfuscationParity + 49;
        obfuscationCounter = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            return this.extras;
        }
        try {
            ((PlacementConfig) null).superHashCode();
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    public final List<String> getUrls() {
        int step = obfuscationParity + 47;
        obfuscationCounter = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            return this.urls;
        }
        try {
            ((PlacementConfig) null).superHashCode();
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    public final String getId() {
        int base = obfuscationParity;
        int step = base + 21;
        obfuscationCounter = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            String value = this.id;
            base += 27;
            obfuscationCounter = base % 128;
            int parity = base % 2;
            return value;
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * An odd step returns description. An even step reads it, then the division throws
     * ArithmeticException. Trace from the initial counter value 0: 123 is odd, so description is
     * returned.
     */
    public final String getDescription() {
        int step = obfuscationCounter + 123;
        obfuscationParity = step % 128;
        String value;
        if ((step % 2 == 0 ? 26 : 79) != 79) {
            value = this.description;
            try {
                int trap = 16 / 0;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            value = this.description;
        }
        return value;
    }

    // Decodes an obfuscated string constant
    private static String decryptString(String encoded, int key) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (XorCipherState.lock) {
            XorCipherState.key = key;
            char[] decoded = new char[chars.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < chars.length) {
                decoded[XorCipherState.index] = (char) (int) (chars[XorCipherState.index] ^ XorCipherState.index * XorCipherState.key ^ cipherKey);
                XorCipherState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    // Called on a null receiver to force an exception
    private int superHashCode() {
        return super.hashCode();
    }
}
