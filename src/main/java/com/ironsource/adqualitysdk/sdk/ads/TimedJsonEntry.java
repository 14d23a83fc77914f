/*
 * Wraps an AdInstance so it can be ordered, compared and trimmed through its JSON data. compareTo
 * sorts by a long field read by getTimestamp and breaks ties with an int field read by
 * getPriority. equals and hashCode use the store's id instead, so two entries can compare as 0 yet
 * be unequal. getLabel, getTag and setLabel read or write string fields of the same JSON, and
 * persist passes it to JsonUtils.limitValues. Every key comes from decode, which works under
 * CipherState.lock; the parity of the static stepCounter and stepState, shared by all instances,
 * picks the seed in some getters.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class TimedJsonEntry implements Comparable {
    private static int stepCounter = 1;
    private static int stepState;
    /**
     * Key passed to CipherState.expand and mixed into every decoded char.
     */
    private static long cipherKey = -7896301694476326221L;
    /**
     * Backing ad; every JSON accessor goes through its getData, and its id drives equality.
     */
    private AdInstance store;

    @Override
    public final int compareTo(Object o) {
        int step = stepCounter + 89;
        stepState = step % 128;
        int parity = step % 2;
        // The cast makes any argument that is not a TimedJsonEntry fail with ClassCastException; a
        // null argument fails once its timestamp is read.
        int result = compareByTimestamp((TimedJsonEntry) o);
        int next = stepState + 39;
        stepCounter = next % 128;
        if ((next % 2 == 0 ? 17 : 46) != 17) {
            return result;
        }
        throw null;
    }

    public TimedJsonEntry(AdInstance store) {
        this.store = store;
    }

    /**
     * Shares this entry's monitor with persist, so fetching the data object does not interleave
     * with a persist call on the same entry.
     */
    public final synchronized JSONObject getJson() {
        int step = stepState + 69;
        stepCounter = step % 128;
        int parity = step % 2;
        JSONObject json = store.getData();
        int next = stepState + 65;
        stepCounter = next % 128;
        int nextParity = next % 2;
        return json;
    }

    public final synchronized void persist(int limit) {
        int step = stepState + 31;
        stepCounter = step % 128;
        int parity = step % 2;
        // Passes the data on only when the store has some; a null object is left alone.
        if ((store.getData() != null ? 33 : 35) != 35) {
            int next = stepCounter + 89;
            stepState = next % 128;
            if ((next % 2 != 0 ? 93 : 32) != 32) {
                JsonUtils.limitValues(store.getData(), limit, getExcludedKeys());
                throw null;
            }
            // Hands the store's own object to limitValues with the limit and the excluded-key
            // list; nothing is returned or reassigned here.
            JsonUtils.limitValues(store.getData(), limit, getExcludedKeys());
        }
    }

    private static List<String> getExcludedKeys() {
        int step = stepState + 103;
        stepCounter = step % 128;
        int parity = step % 2;
        // Builds a new fixed-size, one-element list on each call, so adding to it fails.
        List<String> keys = Arrays.asList(new String[]{JsonKeys.EXCLUDED_KEY});
        int next = stepState + 27;
        stepCounter = next % 128;
        int nextParity = next % 2;
        return keys;
    }

    public final AdInstance getStore() {
        int counter = stepCounter;
        int step = counter + 113;
        stepState = step % 128;
        int parity = step % 2;
        AdInstance current = this.store;
        int next = counter + 125;
        stepState = next % 128;
        if ((next % 2 != 0 ? 0 : 1) == 1) {
            return current;
        }
        throw null;
    }

    private long getTimestamp() {
        int step = stepCounter + 33;
        stepState = step % 128;
        JSONObject json;
        int offset;
        // An odd step takes the first arm with seed 0 >> 0 = 0, an even step takes seed 0 + 1 = 1;
        // with stepCounter 1 the step is 34, so seed 1 is used.
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            json = getJson();
            offset = 0 >> TextUtils.getTrimmedLength("");
        } else {
            json = getJson();
            offset = TextUtils.getTrimmedLength("") + 1;
        }
        // optLong gives 0 when the key is missing or not numeric, so such entries compare as
        // timestamp 0.
        return json.optLong(decode("", offset).intern());
    }

    private long getPriority() {
        int step = stepCounter + 101;
        stepState = step % 128;
        JSONObject json;
        String key;
        // Both arms end with seed 1: complexToFloat of 1 and of 0 both yield 0.0 because the
        // mantissa sits above the low 8 bits, so the sign term is 0.
        if ((step % 2 != 0 ? 31 : 30) != 30) {
            json = getJson();
            float complexToFloat = TypedValue.complexToFloat(1);
            key = decode("",
                    1 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        } else {
            json = getJson();
            float complexToFloat = TypedValue.complexToFloat(0);
            key = decode("",
                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1);
        }
        // optInt gives 0 for a missing key; the int widens to long for the comparison.
        return json.optInt(key.intern());
    }

    private String getKey() {
        int step = stepCounter + 83;
        stepState = step % 128;
        int parity = step % 2;
        // The store's id is the identity that equals and hashCode rely on.
        String id = store.getId();
        int next = stepState + 123;
        stepCounter = next % 128;
        int nextParity = next % 2;
        return id;
    }

    public final String getLabel() {
        int step = stepCounter + 117;
        stepState = step % 128;
        JSONObject json;
        int bitsPerPixel;
        // The seed is the negated bits-per-pixel of format 0 or format 1, chosen by the parity of
        // stepCounter+117.
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            json = getJson();
            bitsPerPixel = ImageFormat.getBitsPerPixel(0);
        } else {
            json = getJson();
            bitsPerPixel = ImageFormat.getBitsPerPixel(1);
        }
        // optString without a fallback returns an empty string, not null, when the key is absent.
        String label = json.optString(decode("", -bitsPerPixel).intern());
        int next = stepState + 15;
        stepCounter = next % 128;
        int nextParity = next % 2;
        return label;
    }

    public final String getTag() {
        int step = stepState + 59;
        stepCounter = step % 128;
        int parity = step % 2;
        // Any fade duration under 65536 shifts to 0, giving seed 1; unlike getLabel this passes
        // null as the fallback, so a missing tag gives null.
        String tag = getJson()
                .optString(decode("",
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1).intern(), null);
        int next = stepCounter + 75;
        stepState = next % 128;
        int nextParity = next % 2;
        return tag;
    }

    public final void setLabel(String label) {
        int step = stepState + 87;
        stepCounter = step % 128;
        int parity = step % 2;
        try {
            // getPackedPositionGroup(0L) is 0, so the seed is 1, the same decode call getTag reads
            // with; a JSONException leaves the data unchanged and is swallowed.
            getJson().put(decode("",
                    ExpandableListView.getPackedPositionGroup(0L) + 1).intern(), label);
        } catch (JSONException e) {
            return;
        }
        int next = stepCounter + 33;
        stepState = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            int fault = 97 / 0;
        }
    }

    @Override
    public final String toString() {
        int step = stepCounter + 43;
        stepState = step % 128;
        int parity = step % 2;
        // Serializes the store's current data, so the text follows any change to it.
        String text = getJson().toString();
        int next = stepCounter + 17;
        stepState = next % 128;
        if ((next % 2 != 0 ? 23 : 39) != 23) {
            return text;
        }
        int fault = 56 / 0;
        return text;
    }

    @Override
    public final boolean equals(Object o) {
        int counter = stepState;
        int step = counter + 51;
        stepCounter = step % 128;
        if ((step % 2 == 0 ? 1 : 0) == 0) {
            if (this == o) {
                counter += 27;
                stepCounter = counter % 128;
                int parity = counter % 2;
                return true;
            }
            // Requires the exact same class and equal store ids; the JSON content plays no part.
            if (o != null && getClass() == o.getClass()) {
                TimedJsonEntry other = (TimedJsonEntry) o;
                return getKey().equals(other.getKey());
            }
            return false;
        }
        throw null;
    }

    @Override
    public final int hashCode() {
        int step = stepCounter + 81;
        stepState = step % 128;
        int parity = step % 2;
        // A null id hashes to 0; otherwise the id's own hash is used, in line with equals.
        if ((getKey() != null ? 0 : 1) != 1) {
            return getKey().hashCode();
        }
        int next = stepState + 97;
        stepCounter = next % 128;
        int nextParity = next % 2;
        return 0;
    }

    // Orders by timestamp first, then by priority.
    private int compareByTimestamp(TimedJsonEntry other) {
        long timestamp = getTimestamp();
        long otherTimestamp = other.getTimestamp();
        // The smaller timestamp sorts first: 100 against 200 gives -1, 200 against 100 gives 1,
        // and equal values fall through to priority.
        if (timestamp < otherTimestamp) {
            int counter = stepState;
            int step = counter + 97;
            stepCounter = step % 128;
            if ((step % 2 == 0 ? 31 : 52) == 52) {
                counter += 3;
                stepCounter = counter % 128;
                if ((counter % 2 == 0 ? 1 : 0) != 1) {
                    return -1;
                }
                throw null;
            }
            throw null;
        }
        if ((timestamp != otherTimestamp ? 1 : 0) != 0) {
            return 1;
        }
        int result = compareByPriority(other);
        int next = stepState + 25;
        stepCounter = next % 128;
        int nextParity = next % 2;
        return result;
    }

    private int compareByPriority(TimedJsonEntry other) {
        // Yields -1, 0 or 1 for a lower, equal or higher priority; e.g. 3 against 5 gives -1.
        long priority = getPriority();
        long otherPriority = other.getPriority();
        if ((priority < otherPriority ? 3 : 8) != 3) {
            int step = stepState + 75;
            stepCounter = step % 128;
            int parity = step % 2;
            if (priority == otherPriority) {
                return 0;
            }
            if ((parity == 0 ? 0 : 1) != 0) {
                return 1;
            }
            int fault = 64 / 0;
            return 1;
        }
        int counter = stepCounter;
        int step = counter + 31;
        stepState = step % 128;
        int parity = step % 2;
        int next = counter + 83;
        stepState = next % 128;
        int nextParity = next % 2;
        return -1;
    }

    // Decodes an obfuscated string constant.
    private static String decode(String input, int seed) {
        // A null input becomes a null char array passed on to expand.
        char[] chars = input != null ? input.toCharArray() : null;
        String result;
        // position and offset are static fields of CipherState, so the lock keeps concurrent
        // decodes from overwriting them.
        synchronized (CipherState.lock) {
            // The first four chars of the expanded buffer act as a mask and are dropped from the
            // returned string.
            char[] decoded = CipherState.expand(cipherKey, chars, seed);
            CipherState.position = 4;
            while (CipherState.position < decoded.length) {
                CipherState.offset = CipherState.position - 4;
                // Each char from index 4 on is XORed with mask char position % 4 and with
                // (position - 4) times the key, keeping the low 16 bits; e.g. position 5 uses mask
                // char 1 and offset 1.
                decoded[CipherState.position] = (char) (int) (decoded[CipherState.position]
                        ^ decoded[CipherState.position % 4] ^ CipherState.offset * cipherKey);
                CipherState.position++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }
}
