/*
 * Builds a JSON result for one web view message and hands it to the tracker. On run it reads the
 * message text and flag from its owning WebViewMessageTask, adds a type field and its own key, and
 * passes the object to sendResult. It also passes the owner's view, the tracker's current state
 * and the stored payload.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

final class ResultReporter extends BaseTask {

    /**
     * Supplies the message, flag and view, and through its bridge the tracker that receives the
     * result.
     */
    private WebViewMessageTask owner;
    private String key;
    /**
     * Not inspected here; passed unchanged as the last argument of sendResult.
     */
    private Object payload;

    ResultReporter(WebViewMessageTask owner, String key, Object payload) {
        this.owner = owner;
        this.key = key;
        this.payload = payload;
    }

    @Override
    public final void run() {
        JSONObject data = new JSONObject();
        try {
            data.put(JsonKeys.MESSAGE, owner.message);
            data.put(JsonKeys.TYPE, decryptString("", TextUtils.getOffsetAfter("", 0) + 3).intern());
            data.put(JsonKeys.KEY, key);

            // The flag key is written only when the owner's flag is set, so a false flag leaves
            // the key absent rather than writing false.
            if (owner.flag) {
                data.put(JsonKeys.FLAG, true);
            }
        } catch (JSONException e) {
            ErrorLogger2.log(decryptString("", android.os.Process.getGidForName("") + 17).intern(),
                    decryptString("", View.MeasureSpec.getMode(0) + 27).intern() + e.getLocalizedMessage());
        }

        // This call sits outside the try, so a JSONException still leads to a send, carrying only
        // the fields added before the failure.
        owner.bridge.tracker.sendResult(data, owner.view, WebViewTracker.getState(owner.bridge.tracker), payload);
    }
    private static char seedA = 0xf85d;
    private static char seedB = 0x6459;
    private static char seedC = 0xb2b4;
    private static char seedD = 0x6df1;
    /**
     * Processes the input two chars at a time, running sixteen rounds that subtract mixed shifts
     * of each half combined with the four seed constants. It returns the first mask characters,
     * and the lock serializes use of the shared DecodeState3 index.
     */
    private static String decryptString(String encoded, int mask) { char[] raw = (encoded != null ? encoded.toCharArray() : null); synchronized (DecodeState3.LOCK) { char[] buffer = new char[raw.length]; DecodeState3.index = 0; char[] pair = new char[2]; while (DecodeState3.index < raw.length) { pair[0] = raw[DecodeState3.index]; pair[1] = raw[DecodeState3.index + 1]; int acc = 58224; for (int round = 0; round < 16; round++) { pair[1] -= (pair[0] + acc) ^ ((pair[0] << 4) + seedB) ^ ((pair[0] >>> 5) + seedA); pair[0] -= (pair[1] + acc) ^ ((pair[1] << 4) + seedC) ^ ((pair[1] >>> 5) + seedD); acc -= 0x9e37; } buffer[DecodeState3.index] = pair[0]; buffer[DecodeState3.index + 1] = pair[1]; DecodeState3.index += 2; } return new String(buffer, 0, mask); } }
}
