/*
 * Holds a JSON object together with a string identifier, using a freshly generated random UUID
 * string when no identifier is supplied. toJson copies both into a new two-entry JSON object whose
 * key names come from decode. decode XORs each character with its index times a per-call key and
 * with the class-wide decodeKey, while holding a lock shared through XorCipherState.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;
import android.view.View;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON data paired with an identifier, random unless given.
 */
public final class AdInstance {
    private static int flowCheck;
    private static int flowCounter = 1;
    /**
     * Mixed into every character by decode, so changing it changes both key names that toJson
     * writes.
     */
    private static long decodeKey = -5820232057839143359L;
    private JSONObject data;
    private String id;

    AdInstance(JSONObject data) {
        // Each call yields a new random UUID in its standard hyphenated string form.
        this(data, UUID.randomUUID().toString());
    }

    AdInstance(JSONObject data, String id) {
        this.data = data;
        this.id = id;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject instance = new JSONObject();
        // TextUtils.indexOf finds no '0' in an empty string and returns -1, so the key argument
        // passed here is 24593.
        instance.put(decode("", TextUtils.indexOf("", '0', 0) + 24594)
                .intern(), this.data);
        // View.MeasureSpec.getMode(0) is 0, so this key argument is 25523; the identifier is
        // stored under this second key.
        instance.put(decode("", View.MeasureSpec.getMode(0) + 25523).intern(), this.id);
        int next = flowCheck + 57;
        flowCounter = next % 128;
        int parity = next % 2;
        return instance;
    }

    public final JSONObject getData() {
        int next = flowCheck + 43;
        int check = flowCounter = next % 128;
        int parity = next % 2;
        JSONObject data = this.data;
        int after = check + 81;
        flowCheck = after % 128;
        int afterParity = after % 2;
        return data;
    }

    public final String getId() {
        int next = flowCheck + 5;
        int check = next % 128;
        flowCounter = check;
        String id;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            id = this.id;
        } else {
            id = this.id;
            try {
                int trap = 74 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        check += 15;
        flowCheck = check % 128;
        int parity = check % 2;
        return id;
    }

    private static String decode(String encoded, int key) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The key and index live in static XorCipherState fields, so this lock stops concurrent
        // decodes from overwriting each other's key or position mid-loop.
        synchronized (XorCipherState.lock) {
            XorCipherState.key = key;
            char[] decoded = new char[source.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < source.length) {
                // Multiplication binds tighter than XOR, so each char becomes source ^ (index *
                // key) ^ decodeKey, cut to its low 16 bits. At index 0 the product is 0, so only
                // decodeKey alters the first char.
                decoded[XorCipherState.index] = (char) (int) (source[XorCipherState.index]
                        ^ XorCipherState.index * XorCipherState.key ^ decodeKey);
                XorCipherState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
