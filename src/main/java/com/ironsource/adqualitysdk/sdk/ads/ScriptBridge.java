/*
 * Holds one report's state (request id, source, device status, error message, a tag list without
 * duplicates, and a separate JSON object of extras) and exposes it to a script runtime through
 * invoke, which maps a method-name string to one of 22 numbered actions. invoke first switches on
 * the name's hash code and confirms the match with equals against a decoded string, then
 * dispatches the action number to a private getter, setter or builder. The static opaqueCounter
 * and opaqueIndex fields are rewritten modulo 128 by most members, so their values depend on the
 * order of calls across all instances, and several members choose their path from the parity of
 * those values. toJson gathers the fields into one JSONObject and embeds the extras as a string.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScriptBridge extends BaseHandler implements Invocable {
    /**
     * Static, so it is shared by every instance; it starts at 0 and only ever receives a sum of
     * non-negative ints taken modulo 128, so it stays within 0 to 127.
     */
    private static int opaqueCounter;
    /**
     * Partner of opaqueCounter with the same 0 to 127 range, starting at 1; most members read one
     * of the pair and write the other.
     */
    private static int opaqueIndex = 1;
    /**
     * Mixed into every output char of decodeStream together with cipherSeed and cipherChar.
     */
    private static int cipherMask;
    private static long cipherSeed;
    private static char cipherChar = '\u2ec1';
    /**
     * Passed to XorCipherState.prepare and multiplied by each char's position inside decodeXor.
     */
    private static long xorKey = 1633399238806482778L;
    /**
     * The top-level request id; toJson writes it only when deviceStatus is also set.
     */
    private String requestId;
    private String source;
    /**
     * Read through value() when building JSON and replaced by the DeviceStatus.fromValue result
     * for the integer argument.
     */
    private DeviceStatus deviceStatus;
    private String errorMessage;
    /**
     * Independent of the plain fields: the setExtra* methods write keys here, and toJson
     * serializes the whole object as one string under EXTRAS, and only when it has at least one
     * key.
     */
    private final JSONObject extras = new JSONObject();
    /**
     * Filled only through addTag, which keeps entries distinct and non-empty; toJson emits it as a
     * JSON array only when it is non-empty.
     */
    private final List<String> tags = new ArrayList<>();

    private String getRequestId() {
        // The returning path needs opaqueCounter + 3 to be odd; for example a counter of 0 gives
        // 3, so opaqueIndex becomes 3, then 3 + 53 = 56 sets opaqueCounter to 56 and the value is
        // returned.
        int next = opaqueCounter + 3;
        int index = next % 128;
        opaqueIndex = index;
        if (next % 2 != 0) {
            String value = requestId;
            index += 53;
            opaqueCounter = index % 128;
            if (index % 2 != 0) {
                int unused = 48 / 0;
                return value;
            }
            return value;
        }
        ((ScriptBridge) null).superHashCode();
        throw null;
    }

    /**
     * The field is assigned before any parity test, so the new value is stored whatever branch
     * runs afterwards.
     */
    private void setRequestId(String value) {
        int next = opaqueIndex + 3;
        int index = next % 128;
        opaqueCounter = index;
        boolean odd = next % 2 != 0;
        requestId = value;
        if (!odd) {
            index += 125;
            opaqueIndex = index % 128;
            if (index % 2 != 0) {
                return;
            }
            ((ScriptBridge) null).superHashCode();
            throw null;
        }
        ((ScriptBridge) null).superHashCode();
        throw null;
    }

    /**
     * The field is read first and the counters are updated afterwards; for example opaqueCounter 2
     * gives opaqueIndex 3, then 3 + 115 = 118 is even, so the status is returned.
     */
    private DeviceStatus getDeviceStatus() {
        int next = opaqueCounter + 1;
        int index = opaqueIndex = next % 128;
        DeviceStatus status = this.deviceStatus;
        int after = index + 115;
        opaqueCounter = after % 128;
        if (after % 2 == 0) {
            return status;
        }
        ((ScriptBridge) null).superHashCode();
        throw null;
    }

    /**
     * As in setRequestId, the assignment comes before the branch on the parity of opaqueIndex +
     * 35.
     */
    private void setDeviceStatus(DeviceStatus status) {
        int next = opaqueIndex + 35;
        int index = next % 128;
        opaqueCounter = index;
        boolean even = next % 2 == 0;
        this.deviceStatus = status;
        if (even) {
            index += 73;
            opaqueIndex = index % 128;
            if (index % 2 == 0) {
                int unused = 77 / 0;
            }
            return;
        }
        throw null;
    }

    private String getSource() {
        // Both counter writes start from the same snapshot, so the second write replaces the
        // first; with base 10, opaqueIndex briefly holds 79 and ends at 59.
        int base = opaqueCounter;
        opaqueIndex = (base + 69) % 128;
        String value = source;
        opaqueIndex = (base + 49) % 128;
        return value;
    }

    private void setSource(String value) {
        // With base 30, opaqueCounter first becomes 31 and then (30 + 105) % 128 = 7.
        int base = opaqueIndex;
        opaqueCounter = (base + 1) % 128;
        source = value;
        opaqueCounter = (base + 105) % 128;
    }

    private String getErrorMessage() {
        // The stored message is returned only when opaqueIndex + 23 is even, for example
        // opaqueIndex 1 gives 24.
        int next = opaqueIndex + 23;
        opaqueCounter = next % 128;
        if (next % 2 == 0) {
            return errorMessage;
        }
        ((ScriptBridge) null).superHashCode();
        throw null;
    }

    private void setErrorMessage(String value) {
        // Only the last counter write survives: base 20 leaves opaqueCounter at (20 + 117) % 128 =
        // 9.
        int base = opaqueIndex;
        opaqueCounter = (base + 51) % 128;
        errorMessage = value;
        opaqueCounter = (base + 117) % 128;
    }

    /**
     * Returns the backing list itself, so callers who add to or clear it change what hasData and
     * toJson see.
     */
    private List<String> getTags() {
        int base = opaqueIndex;
        opaqueCounter = (base + 103) % 128;
        List<String> list = tags;
        int after = base + 31;
        opaqueCounter = after % 128;
        if (after % 2 == 0) {
            return list;
        }
        ((ScriptBridge) null).superHashCode();
        throw null;
    }

    // Adds a non-empty tag once.
    private void addTag(String tag) {
        // TextUtils.isEmpty rejects both null and "", and contains is a linear scan, so adding n
        // distinct tags costs on the order of n squared comparisons.
        if (!TextUtils.isEmpty(tag) && !tags.contains(tag)) {
            int next = opaqueCounter + 69;
            opaqueIndex = next % 128;
            boolean even = next % 2 == 0;
            tags.add(tag);
            if (even) {
                int unused = 31 / 0;
            }
        }
        // This counter update runs even when the tag was rejected or already present.
        opaqueCounter = (opaqueIndex + 15) % 128;
    }

    /**
     * Each element goes through addTag, so empty and repeated entries are filtered one at a time;
     * a null list throws a NullPointerException when its iterator is requested.
     */
    private void addTags(List<String> list) {
        int next = opaqueIndex + 55;
        opaqueCounter = next % 128;
        boolean odd = next % 2 != 0;
        Iterator<String> iterator = list.iterator();
        if (odd) {
            int unused = 52 / 0;
        }
        while (iterator.hasNext()) {
            // The list arrives from invoke as a raw List, so an element that is not a String
            // throws a ClassCastException when it is passed to addTag.
            addTag(iterator.next());
            opaqueCounter = (opaqueIndex + 9) % 128;
        }
    }

    /**
     * optString returns an empty string when the key is absent, and it reads the extras entry,
     * which is separate from the requestId field.
     */
    private String getExtraRequestId() {
        opaqueCounter = (opaqueIndex + 125) % 128;
        String value = extras.optString(JsonKeys.REQUEST_ID);
        opaqueCounter = (opaqueIndex + 5) % 128;
        return value;
    }

    /**
     * JSONObject.put with a null value removes the key; if put throws a JSONException the method
     * returns at once and skips the later counter updates.
     */
    private void setExtraRequestId(String value) {
        int next = opaqueIndex + 81;
        opaqueCounter = next % 128;
        boolean even = next % 2 == 0;
        try {
            extras.put(JsonKeys.REQUEST_ID, value);
        } catch (JSONException e) {
            return;
        }
        if (!even) {
            ((ScriptBridge) null).superHashCode();
            throw null;
        }
        int after = opaqueCounter + 25;
        opaqueIndex = after % 128;
        if (after % 2 != 0) {
            return;
        }
        ((ScriptBridge) null).superHashCode();
        throw null;
    }

    /**
     * Like getExtraRequestId, it yields "" for a missing SOURCE key and never consults the source
     * field.
     */
    private String getExtraSource() {
        int next = opaqueIndex + 37;
        opaqueCounter = next % 128;
        String value = extras.optString(JsonKeys.SOURCE);
        if (next % 2 != 0) {
            int unused = 28 / 0;
        }
        int after = opaqueCounter + 23;
        opaqueIndex = after % 128;
        if (after % 2 != 0) {
            return value;
        }
        int unused = 94 / 0;
        return value;
    }

    /**
     * A JSONException makes the method return before the second counter write.
     */
    private void setExtraSource(String value) {
        opaqueCounter = (opaqueIndex + 47) % 128;
        try {
            extras.put(JsonKeys.SOURCE, value);
        } catch (JSONException e) {
            return;
        }
        opaqueCounter = (opaqueIndex + 59) % 128;
    }

    /**
     * The declared return type is Object, but the value is always the String from optString.
     */
    private Object getExtraErrorMessage() {
        int next = opaqueIndex + 47;
        opaqueCounter = next % 128;
        String value = extras.optString(JsonKeys.ERROR_MESSAGE);
        if (next % 2 != 0) {
            int unused = 5 / 0;
        }
        int after = opaqueIndex + 97;
        opaqueCounter = after % 128;
        if (after % 2 == 0) {
            return value;
        }
        ((ScriptBridge) null).superHashCode();
        throw null;
    }

    /**
     * The value lands in extras under ERROR_MESSAGE and leaves the errorMessage field untouched.
     */
    private void setExtraErrorMessage(String value) {
        int next = opaqueIndex + 91;
        opaqueCounter = next % 128;
        boolean even = next % 2 == 0;
        try {
            extras.put(JsonKeys.ERROR_MESSAGE, value);
        } catch (JSONException e) {
            return;
        }
        if (!even) {
            throw null;
        }
        opaqueCounter = (opaqueIndex + 125) % 128;
    }

    /**
     * The TAGS entry in extras is a single string and is independent of the tags list that addTag
     * fills.
     */
    private String getExtraTags() {
        int next = opaqueCounter + 69;
        opaqueIndex = next % 128;
        String value = extras.optString(JsonKeys.TAGS);
        if (next % 2 == 0) {
            int unused = 30 / 0;
        }
        return value;
    }

    /**
     * On a JSONException the method returns before opaqueIndex is updated a second time.
     */
    private void setExtraTags(String value) {
        opaqueIndex = (opaqueCounter + 99) % 128;
        try {
            extras.put(JsonKeys.TAGS, value);
        } catch (JSONException e) {
            return;
        }
        opaqueIndex = (opaqueCounter + 75) % 128;
    }

    /**
     * Returns the live extras object, so keys that callers add later appear in the next toJson
     * output.
     */
    private JSONObject getExtras() {
        int next = opaqueIndex + 111;
        int index = opaqueCounter = next % 128;
        JSONObject object = extras;
        opaqueIndex = (index + 85) % 128;
        return object;
    }

    // True when any of the fields or tags carries a value.
    private Object hasData() {
        // The result is a boxed Boolean; deviceStatus and extras are never examined, so a report
        // holding only those counts as empty.
        int next = opaqueCounter + 83;
        opaqueIndex = next % 128;
        if (next % 2 != 0) {
            boolean hasData = true;
            // False only when all three strings are null or empty and the tag list is empty; a
            // single tag such as "x" with no strings still gives true.
            if (TextUtils.isEmpty(requestId) && TextUtils.isEmpty(source) && TextUtils.isEmpty(errorMessage)) {
                opaqueIndex = (opaqueCounter + 121) % 128;
                if (tags.size() <= 0) {
                    opaqueIndex = (opaqueCounter + 111) % 128;
                    hasData = false;
                }
            }
            return hasData;
        }
        TextUtils.isEmpty(requestId);
        throw null;
    }

    /**
     * Builds a new object on each call, so repeated calls reflect the current state and never
     * share output.
     */
    private JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // The request id and status are written as a pair, and only when both are non-null; a
            // request id without a status is omitted entirely.
            if (requestId != null) {
                opaqueCounter = (opaqueIndex + 117) % 128;
                if (deviceStatus != null) {
                    object.putOpt(JsonKeys.REQUEST_ID, requestId);
                    object.putOpt(JsonKeys.STATUS, deviceStatus.value());
                    opaqueCounter = (opaqueIndex + 5) % 128;
                }
            }
        } catch (JSONException e) {
            // A failure while writing the pair returns the object early, so source, error message,
            // tags and extras are then left out.
            return object;
        }
        try {
            // putOpt ignores null values, so a null source or error message adds no key instead of
            // a JSON null.
            object.putOpt(JsonKeys.SOURCE, source);
            object.putOpt(JsonKeys.ERROR_MESSAGE, errorMessage);
            if (tags.size() > 0) {
                object.putOpt(JsonKeys.TAGS, new JSONArray(tags));
            }
            if (extras.length() > 0) {
                // The extras are embedded as their string form rather than as a nested object, so
                // readers must parse that string again.
                object.putOpt(JsonKeys.EXTRAS, extras.toString());
            }
        } catch (JSONException e) {
        }
        return object;
    }

    /**
     * Resolves the called name to an action number, then runs that action; setters and unknown
     * names fall through to return null, while getters return their value directly.
     */
    @Override
    public final Object invoke(String name, List<Object> list, InvokeContext context) {
        // -1 marks an unrecognized name and leads to the default branch, which does nothing; a
        // null name throws a NullPointerException at hashCode.
        int action;
        // The hash code only selects a candidate case; equals against the decoded string confirms
        // the name, so a different name with the same hash still ends up as -1.
        switch (name.hashCode()) {
            case -2118395364:
                if (name.equals(decodeStream("",
                        (char) (KeyEvent.keyCodeFromString("") + 24532), "\0\0\0\0",
                        (ViewConfiguration.getTapTimeout() >> 16) + 5706148, "").intern())) {
                    // The action chosen for this name depends on the parity of opaqueIndex + 97:
                    // even gives 0, which reads the request id, and odd gives 1, which sets it.
                    int next = opaqueIndex + 97;
                    opaqueCounter = next % 128;
                    if (next % 2 == 0) {
                        action = 0;
                        break;
                    }
                    action = 1;
                    break;
                }
                action = -1;
                break;
            case -1836320845:
                if (name.equals(decodeXor("",
                        -1 - TextUtils.indexOf("", '0')).intern())) {
                    opaqueCounter = (opaqueIndex + 45) % 128;
                    action = 9;
                    break;
                }
                action = -1;
                break;
            case -1700761801:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (name.equals(decodeStream("",
                            (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1), "\0\0\0\0",
                            ViewConfiguration.getScrollBarFadeDuration() >> 16, "").intern())) {
                        action = 4;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1409157227:
                // Set before the check and reset to -1 when equals fails.
                action = 8;
                if (name.equals(decodeXor("",
                        TextUtils.getTrimmedLength("")).intern())) {
                    break;
                }
                action = -1;
                break;
            case -1296571754:
                if (name.equals(decodeXor("",
                        ViewConfiguration.getTapTimeout() >> 16).intern())) {
                    action = 16;
                    break;
                }
                action = -1;
                break;
            case -1247838300:
                if (!name.equals(decodeStream("",
                        (char) (ViewConfiguration.getWindowTouchSlop() >> 8), "\0\0\0\0",
                        -976515209 - View.MeasureSpec.getMode(0), "").intern())) {
                    action = -1;
                    break;
                }
                action = 19;
                break;
            case -1207642840:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(decodeStream("",
                            (char) (31560 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                            "\0\0\0\0", Gravity.getAbsoluteGravity(0, 0) - 264333834, "")
                            .intern())) {
                        action = 1;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1091371232:
                if (name.equals(decodeStream("",
                        (char) (1856 - KeyEvent.getDeadChar(0, 0)), "\0\0\0\0",
                        TextUtils.lastIndexOf("", '0', 0) - 1143484598, "").intern())) {
                    action = 10;
                    break;
                }
                action = -1;
                break;
            case -869156349:
                if (!name.equals(decodeStream("",
                        (char) (23307 - TextUtils.indexOf("", "", 0, 0)), "\0\0\0\0",
                        MotionEvent.axisFromString("") + 1, "").intern())) {
                    action = -1;
                    break;
                }
                action = 21;
                break;
            case -772930430:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (!name.equals(decodeStream("",
                            (char) (14315 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), "\0\0\0\0",
                            1512279859 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            "").intern())) {
                        action = -1;
                        break;
                    }
                    action = 3;
                    break;
                }
            case -407028174:
                if (name.equals(decodeXor("",
                        ViewConfiguration.getEdgeSlop() >> 16).intern())) {
                    action = 13;
                    break;
                }
                action = -1;
                break;
            case -356418934:
                {
                    char seed = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 34464);
                    float length = PointF.length(0.0F, 0.0F);
                    if (name.equals(decodeStream("",
                            seed, "\0\0\0\0", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 743557178,
                            "").intern())) {
                        // The parity of opaqueIndex + 23 picks between action 11 and action 15, so
                        // the same name can read different extras keys depending on earlier calls.
                        int next = opaqueIndex + 23;
                        opaqueCounter = next % 128;
                        if (next % 2 != 0) {
                            action = 11;
                            break;
                        }
                        action = 15;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -140869031:
                if (name.equals(decodeStream("",
                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 28414), "\0\0\0\0",
                        KeyEvent.normalizeMetaState(0), "").intern())) {
                    action = 17;
                    break;
                }
                action = -1;
                break;
            case 205499235:
                if (name.equals(decodeStream("",
                        (char) View.getDefaultSize(0, 0), "\0\0\0\0", View.MeasureSpec.getMode(0) + 934747966,
                        "").intern())) {
                    action = 12;
                    break;
                }
                action = -1;
                break;
            case 236043435:
                if (name.equals(decodeStream("",
                        (char) View.MeasureSpec.getMode(0), "\0\0\0\0", TextUtils.getTrimmedLength(""),
                        "").intern())) {
                    action = 5;
                    break;
                }
                action = -1;
                break;
            case 770797430:
                if (name.equals(decodeXor("",
                        Color.green(0)).intern())) {
                    action = 2;
                    break;
                }
                action = -1;
                break;
            case 779164621:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (name.equals(decodeStream("",
                            (char) (39922 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)), "\0\0\0\0",
                            Drawable.resolveOpacity(0, 0), "").intern())) {
                        opaqueIndex = (opaqueCounter + 13) % 128;
                        action = 18;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1308044955:
                {
                    float length = PointF.length(0.0F, 0.0F);
                    if (name.equals(decodeXor("",
                            length > 0.0F ? 1 : length == 0.0F ? 0 : -1).intern())) {
                        action = 7;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1396624783:
                {
                    float length = PointF.length(0.0F, 0.0F);
                    if (name.equals(decodeXor("",
                            length > 0.0F ? 1 : length == 0.0F ? 0 : -1).intern())) {
                        action = 6;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1924460979:
                if (name.equals(decodeStream("",
                        (char) (Gravity.getAbsoluteGravity(0, 0) + 8106), "\0\0\0\0", Color.alpha(0) - 1442954719,
                        "").intern())) {
                    opaqueIndex = (opaqueCounter + 61) % 128;
                    action = 20;
                    break;
                }
                action = -1;
                break;
            case 1964255575:
                if (name.equals(decodeStream("",
                        (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), "\0\0\0\0",
                        1038918539 - TextUtils.getTrimmedLength(""), "").intern())) {
                    action = 11;
                    break;
                }
                action = -1;
                break;
            case 2056496294:
                if (name.equals(decodeXor("",
                        ViewConfiguration.getDoubleTapTimeout() >> 16).intern())) {
                    action = 14;
                    break;
                }
                action = -1;
                break;
            default:
                action = -1;
                break;
        }
        // Stays null for every setter and for unrecognized names, which is what the final return
        // hands back.
        String result = null;
        switch (action) {
            case 0:
                result = getRequestId();
                break;
            case 1:
                // getArgument fetches argument 0 as the requested type; its handling of a missing
                // or mistyped argument is its own.
                setRequestId(getArgument(list, 0, String.class));
                break;
            case 2:
                {
                    // A null status returns null instead of calling value() on it.
                    if (getDeviceStatus() == null) {
                        return null;
                    }
                    int next = opaqueCounter + 17;
                    opaqueIndex = next % 128;
                    if (next % 2 != 0) {
                        return getDeviceStatus().value();
                    }
                    Integer.valueOf(getDeviceStatus().value());
                    ((ScriptBridge) null).superHashCode();
                    throw null;
                }
            case 3:
                // The Integer argument is unboxed before DeviceStatus.fromValue runs, so a null
                // argument throws a NullPointerException here.
                setDeviceStatus(DeviceStatus.fromValue(getArgument(list, 0, Integer.class).intValue()));
                break;
            case 4:
                return getSource();
            case 5:
                setSource(getArgument(list, 0, String.class));
                break;
            case 6:
                return getErrorMessage();
            case 7:
                setErrorMessage(getArgument(list, 0, String.class));
                break;
            case 8:
                return getTags();
            case 9:
                addTag(getArgument(list, 0, String.class));
                break;
            case 10:
                // The raw List is passed on without checking its elements; addTags validates each
                // one as a tag.
                addTags(getArgument(list, 0, List.class));
                break;
            case 11:
                return getExtraRequestId();
            case 12:
                setExtraRequestId(getArgument(list, 0, String.class));
                break;
            case 13:
                return getExtraSource();
            case 14:
                setExtraSource(getArgument(list, 0, String.class));
                break;
            case 15:
                return getExtraErrorMessage();
            case 16:
                setExtraErrorMessage(getArgument(list, 0, String.class));
                break;
            case 17:
                return getExtraTags();
            case 18:
                setExtraTags(getArgument(list, 0, String.class));
                break;
            case 19:
                return getExtras();
            case 20:
                // Returns the Boolean from hasData, which is never null.
                return hasData();
            case 21:
                return toJson();
            default:
                break;
        }
        return result;
    }

    // Decodes an obfuscated string with a four-char rolling key state.
    private static String decodeStream(String data, char seed, String keyState, int offset, String key) {
        // A null key or state string leaves its array null, and the clone calls inside the lock
        // then throw a NullPointerException.
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] stateChars = keyState != null ? keyState.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        String result;
        // StreamCipherState.index and nextKey are static scratch fields shared by all callers, so
        // the lock keeps concurrent decodes from overwriting each other's position.
        synchronized (StreamCipherState.LOCK) {
            // Both arrays are changed during the loop, so working copies are made first.
            char[] keys = keyChars.clone();
            char[] states = stateChars.clone();
            // The seed is folded into the first key char and the offset into the third state char
            // before any output is produced.
            keys[0] = (char) (seed ^ keys[0]);
            states[2] += (char) offset;
            // Empty data skips the loop and yields an empty string.
            int length = dataChars.length;
            char[] output = new char[length];
            StreamCipherState.index = 0;
            while (StreamCipherState.index < length) {
                // For position i the state slot is (i + 2) % 4 and the key slot is (i + 3) % 4; at
                // i = 0 this reads keys[0] and states[2] and writes slot 3.
                int stateIndex = (StreamCipherState.index + 2) % 4;
                int keyIndex = (StreamCipherState.index + 3) % 4;
                StreamCipherState.nextKey = (char) ((keys[StreamCipherState.index % 4] * 32718 + states[stateIndex]) % 65535);
                // The quotient carries into the state slot while the remainder becomes the new key
                // char, so each step depends on the one before.
                states[keyIndex] = (char) ((keys[keyIndex] * 32718 + states[stateIndex]) / 65535);
                keys[keyIndex] = StreamCipherState.nextKey;
                int position = StreamCipherState.index;
                char current = dataChars[StreamCipherState.index];
                // The fresh key char is XORed with the data char and the three static cipher
                // values, then truncated back to a char.
                output[position] = (char) (int) (keys[keyIndex] ^ current ^ cipherSeed ^ cipherMask ^ cipherChar);
                StreamCipherState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    // Decodes an obfuscated string whose first four chars hold the key.
    private static String decodeXor(String data, int offset) {
        char[] chars = data != null ? data.toCharArray() : null;
        String result;
        // XorCipherState.index and offset are static shared scratch fields, so the whole decode
        // runs under its lock.
        synchronized (XorCipherState.LOCK) {
            char[] decoded = XorCipherState.prepare(xorKey, chars, offset);
            // Chars 0 to 3 are the key and are never rewritten; decoding starts at the first
            // payload char.
            XorCipherState.index = 4;
            while (XorCipherState.index < decoded.length) {
                XorCipherState.offset = XorCipherState.index - 4;
                // Each char is XORed with key char index % 4 and with (index - 4) * xorKey; at
                // index 5 that means key char 1 and a multiplier of 1.
                decoded[XorCipherState.index] = (char) (int) (decoded[XorCipherState.index] ^ decoded[XorCipherState.index % 4] ^ XorCipherState.offset * xorKey);
                XorCipherState.index++;
            }
            // The four key chars are dropped, so only the decoded payload is returned.
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    /**
     * Calls the superclass hashCode directly, bypassing any override declared in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
