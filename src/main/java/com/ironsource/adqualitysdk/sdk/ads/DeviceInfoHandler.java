/*
 * Keeps twelve device and app descriptor strings per instance and exposes them only through
 * invoke, which works by method name. invoke hashes the name and confirms it against a name
 * rebuilt at run time by decodeString or decodeChars. It then maps the name to an action code, and
 * a second switch runs the matching private setter or getter, or buildJson. buildJson packs nine
 * of the fields into a JSONObject. Every accessor also advances two static counters shared by all
 * instances, and both decoders hold a lock over their static working state while they run. Names
 * that match nothing return null.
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
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers reach the private fields only by passing a method name and an argument list to invoke;
 * the InvokeContext argument is not read anywhere in this class.
 */
public class DeviceInfoHandler extends BaseHandler implements Invocable {
    /**
     * Each of the twelve descriptor fields stays null until its setter runs through invoke;
     * buildJson omits any that are still null.
     */
    private String appKey;
    private String bundleId;
    private String deviceId;
    private String countryCode;
    private String osVersion;
    private String appVersion;
    private String sdkVersion;
    private String language;
    private String timeZone;
    private String userAgent;
    private String screenSize;
    private String sessionId;

    /**
     * All instances share these two counters and every accessor updates them; each update is a sum
     * of non-negative values taken modulo 128, so both stay in the range 0 to 127.
     */
    private static int cursor = 0;
    private static int alternateCursor = 1;
    /**
     * decodeString reads from byteTable whenever it is non-null and falls back to this short table
     * otherwise.
     */
    private static short[] shortTable;
    /**
     * decodeString adds this bias to its last argument to get the output length; with 40, a last
     * argument of -41 gives -1, which tells it to read the length from the table instead.
     */
    private static int lengthOffset = 40;
    /**
     * decodeString adds this to its first argument to find table positions, both for the
     * stored-length lookup and for the starting read position.
     */
    private static int indexOffset = -908852115;
    /**
     * decodeString adds this to its third argument to form the first output character, which needs
     * no table read.
     */
    private static int charBase = 867985634;
    private static byte[] byteTable = {};
    /**
     * decodeChars copies its source characters from a slice of this array before transforming the
     * copy.
     */
    private static char[] charTable = {};

    /**
     * Stores the value, then sets cursor to (alternateCursor + 109) mod 128; from the starting
     * alternateCursor of 1 the sum is 110, so cursor becomes 110 and the even sum leaves marker at
     * 91.
     */
    private void setDeviceId(String deviceId) {
        int next = alternateCursor + 109;
        cursor = next % 128;
        int marker = next % 2 != 0 ? 62 : 91;
        this.deviceId = deviceId;
        if (marker == 62) {
            int trap = 3 / 0;
        }
    }

    /**
     * Declared as Object, so invoke hands the stored string back as is; cursor becomes
     * (alternateCursor + 9) mod 128 and alternateCursor that plus 27, giving 10 and 37 from the
     * starting value 1.
     */
    private Object getDeviceId() {
        int next = alternateCursor + 9;
        int current = cursor = next % 128;
        int parity = next % 2;
        String value = this.deviceId;
        int following = current + 27;
        alternateCursor = following % 128;
        int followingParity = following % 2;
        return value;
    }

    /**
     * Stores the value, then sets cursor to (alternateCursor + 57) mod 128 and alternateCursor to
     * cursor + 7 mod 128; from 1 these are 58 and 65, and the odd second sum returns at once.
     */
    private void setOsVersion(String osVersion) {
        int next = alternateCursor + 57;
        int current = cursor = next % 128;
        int parity = next % 2;
        this.osVersion = osVersion;
        int following = current + 7;
        alternateCursor = following % 128;
        if ((following % 2 == 0 ? 55 : 58) != 55) {
            return;
        }
        ((DeviceInfoHandler) null).superHashCode();
        throw null;
    }

    /**
     * Sets cursor to (alternateCursor + 47) mod 128 and returns osVersion when that sum is even;
     * from alternateCursor 1 the sum is 48, so the stored value comes back.
     */
    private String getOsVersion() {
        int next = alternateCursor + 47;
        cursor = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return this.osVersion;
        }
        throw null;
    }

    /**
     * Stores the value and sets cursor to (alternateCursor + 17) mod 128; marker is 60 for an odd
     * sum and 62 for an even one, and the even case returns normally, as with the sum 18 from the
     * start.
     */
    private void setAppVersion(String appVersion) {
        int next = alternateCursor + 17;
        cursor = next % 128;
        int marker = next % 2 != 0 ? 60 : 62;
        this.appVersion = appVersion;
        if (marker != 60) {
            return;
        }
        throw null;
    }

    /**
     * Unlike most accessors, this one steps alternateCursor from cursor first (+ 33) and then
     * cursor from the new alternateCursor (+ 21); from cursor 0 that gives 33 and then 54.
     */
    private String getAppVersion() {
        int next = cursor + 33;
        int current = alternateCursor = next % 128;
        int parity = next % 2;
        String value = this.appVersion;
        int following = current + 21;
        cursor = following % 128;
        int followingParity = following % 2;
        return value;
    }

    /**
     * Stores the value and sets cursor to (alternateCursor + 45) mod 128; on an even sum it writes
     * cursor again from the original alternateCursor plus 9, so from 1 cursor goes to 46 and then
     * to 10.
     */
    private void setSdkVersion(String sdkVersion) {
        int current = alternateCursor;
        int next = current + 45;
        cursor = next % 128;
        int marker = next % 2 != 0 ? 72 : 55;
        this.sdkVersion = sdkVersion;
        if (marker == 55) {
            current += 9;
            cursor = current % 128;
            if ((current % 2 != 0 ? 12 : 20) != 12) {
                return;
            }
            int trap = 43 / 0;
            return;
        }
        throw null;
    }

    /**
     * Both writes to alternateCursor start from the same entry value of cursor, so the second
     * (cursor + 119) replaces the first (cursor + 21); from cursor 0 it ends at 119.
     */
    private String getSdkVersion() {
        int current = cursor;
        int next = current + 21;
        alternateCursor = next % 128;
        int parity = next % 2;
        String value = this.sdkVersion;
        int following = current + 119;
        alternateCursor = following % 128;
        int followingParity = following % 2;
        return value;
    }

    /**
     * Stores the value and sets cursor to alternateCursor + 15; when that sum is even, cursor is
     * overwritten with alternateCursor + 27, so from 1 it becomes 16 and then 28.
     */
    private void setLanguage(String language) {
        int current = alternateCursor;
        int next = current + 15;
        cursor = next % 128;
        int marker = next % 2 != 0 ? 88 : 74;
        this.language = language;
        if (marker == 74) {
            current += 27;
            cursor = current % 128;
            int parity = current % 2;
            return;
        }
        throw null;
    }

    /**
     * As in getSdkVersion, both writes to alternateCursor derive from the entry value of cursor,
     * so only cursor + 15 remains after the call.
     */
    private String getLanguage() {
        int current = cursor;
        int next = current + 75;
        alternateCursor = next % 128;
        int parity = next % 2;
        String value = this.language;
        int following = current + 15;
        alternateCursor = following % 128;
        int followingParity = following % 2;
        return value;
    }

    /**
     * Stores the value and writes cursor twice, first (alternateCursor + 105) and then
     * (alternateCursor + 23), both mod 128; from 1 the final cursor is 24.
     */
    private void setTimeZone(String timeZone) {
        int current = alternateCursor;
        int next = current + 105;
        cursor = next % 128;
        int marker = next % 2 != 0 ? 55 : 51;
        this.timeZone = timeZone;
        if (marker == 55) {
            int trap = 59 / 0;
        }
        current += 23;
        cursor = current % 128;
        int parity = current % 2;
    }

    /**
     * Sets alternateCursor to (cursor + 113) mod 128 and returns timeZone when that sum is odd,
     * after a second step to cursor + 15; from cursor 0 the sum 113 is odd and alternateCursor
     * ends at 15.
     */
    private String getTimeZone() {
        int current = cursor;
        int next = current + 113;
        alternateCursor = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            String value = this.timeZone;
            current += 15;
            alternateCursor = current % 128;
            int parity = current % 2;
            return value;
        }
        throw null;
    }

    /**
     * Stores the value and sets cursor to (alternateCursor + 97) mod 128; on an even sum it sets
     * cursor again to the original alternateCursor + 51, so from 1 it goes to 98, then 52, whose
     * even parity returns normally.
     */
    private void setCountryCode(String countryCode) {
        int current = alternateCursor;
        int next = current + 97;
        cursor = next % 128;
        int parity = next % 2;
        int zero = 0;
        int marker = parity != 0 ? 0 : 1;
        this.countryCode = countryCode;
        if (marker != 0) {
            current += 51;
            cursor = current % 128;
            if ((current % 2 == 0 ? 1 : zero) == 1) {
                return;
            }
            ((DeviceInfoHandler) null).superHashCode();
            throw null;
        }
        ((DeviceInfoHandler) null).superHashCode();
        throw null;
    }

    /**
     * Sets alternateCursor to (cursor + 13) mod 128 and returns countryCode when that sum is odd,
     * moving cursor to the new value plus 5; from cursor 0 these are 13 and 18.
     */
    private String getCountryCode() {
        int next = cursor + 13;
        int current = next % 128;
        alternateCursor = current;
        if ((next % 2 == 0 ? 1 : 0) == 0) {
            String value = this.countryCode;
            current += 5;
            cursor = current % 128;
            int parity = current % 2;
            return value;
        }
        throw null;
    }

    /**
     * Stores the value and sets cursor to (alternateCursor + 99) mod 128; it returns normally when
     * the sum is even, as with the sum 100 from the starting value 1.
     */
    private void setScreenSize(String screenSize) {
        int next = alternateCursor + 99;
        cursor = next % 128;
        int marker = next % 2 != 0 ? 1 : 0;
        this.screenSize = screenSize;
        if (marker != 1) {
            return;
        }
        throw null;
    }

    /**
     * Both branches read the same field; which branch runs follows the parity of alternateCursor +
     * 57, and cursor takes that sum modulo 128.
     */
    private String getScreenSize() {
        int next = alternateCursor + 57;
        cursor = next % 128;
        String value;
        if ((next % 2 != 0 ? 63 : 35) != 63) {
            value = this.screenSize;
        } else {
            value = this.screenSize;
            int trap = 32 / 0;
        }
        return value;
    }

    /**
     * Driven by cursor rather than alternateCursor, this sets alternateCursor to (cursor + 39) mod
     * 128 and returns normally when that sum is odd, as with 39 from cursor 0.
     */
    private void setUserAgent(String userAgent) {
        int next = cursor + 39;
        alternateCursor = next % 128;
        int marker = next % 2 == 0 ? 0 : 1;
        this.userAgent = userAgent;
        if (marker == 1) {
            return;
        }
        ((DeviceInfoHandler) null).superHashCode();
        throw null;
    }

    /**
     * Sets cursor to (alternateCursor + 55) mod 128 and returns the stored user agent when that
     * sum is even, for example 56 from the starting value 1.
     */
    private Object getUserAgent() {
        int next = alternateCursor + 55;
        cursor = next % 128;
        if ((next % 2 != 0 ? 1 : 0) == 0) {
            return this.userAgent;
        }
        ((DeviceInfoHandler) null).superHashCode();
        throw null;
    }

    /**
     * Stores the value, then sets cursor to (alternateCursor + 5) mod 128 and alternateCursor to
     * (cursor + 97) mod 128; it returns normally when the second sum is odd, as with 6 and then
     * 103 from 1.
     */
    private void setSessionId(String sessionId) {
        int next = alternateCursor + 5;
        int current = cursor = next % 128;
        int parity = next % 2;
        this.sessionId = sessionId;
        int following = current + 97;
        alternateCursor = following % 128;
        if ((following % 2 == 0 ? 0 : 1) == 1) {
            return;
        }
        throw null;
    }

    /**
     * Sets alternateCursor to (cursor + 17) mod 128 and cursor to that plus 107, mod 128; the
     * value comes back when the second sum is even, as with 17 and then 124 from cursor 0.
     */
    private Object getSessionId() {
        int next = cursor + 17;
        int current = alternateCursor = next % 128;
        int parity = next % 2;
        String value = this.sessionId;
        int following = current + 107;
        cursor = following % 128;
        if ((following % 2 != 0 ? 0 : 1) != 0) {
            return value;
        }
        throw null;
    }

    /**
     * Stores the value and sets alternateCursor to (cursor + 95) mod 128; on an odd sum it
     * overwrites alternateCursor with cursor + 15, so from cursor 0 it ends at 15.
     */
    private void setAppKey(String appKey) {
        int current = cursor;
        int next = current + 95;
        alternateCursor = next % 128;
        int marker = next % 2 == 0 ? 73 : 25;
        this.appKey = appKey;
        if (marker == 25) {
            current += 15;
            alternateCursor = current % 128;
            int parity = current % 2;
            return;
        }
        ((DeviceInfoHandler) null).superHashCode();
        throw null;
    }

    /**
     * Both alternateCursor writes derive from the entry cursor, so the last one, cursor + 107,
     * wins; the key is returned when that sum is odd, as with 107 from cursor 0.
     */
    private String getAppKey() {
        int current = cursor;
        int next = current + 119;
        alternateCursor = next % 128;
        int parity = next % 2;
        String value = this.appKey;
        int following = current + 107;
        alternateCursor = following % 128;
        if ((following % 2 == 0 ? 0 : 1) == 1) {
            return value;
        }
        ((DeviceInfoHandler) null).superHashCode();
        throw null;
    }

    /**
     * Stores the value and sets alternateCursor to (cursor + 75) mod 128; from cursor 0 the sum 75
     * is odd, which makes marker 58.
     */
    private void setBundleId(String bundleId) {
        int next = cursor + 75;
        alternateCursor = next % 128;
        int marker = next % 2 == 0 ? 3 : 58;
        this.bundleId = bundleId;
        if (marker == 3) {
            int trap = 29 / 0;
        }
    }

    /**
     * Stores (cursor + 63) mod 128 in alternateCursor and then sets cursor to that plus 93, mod
     * 128; from cursor 0 these are 63 and 156 mod 128 = 28.
     */
    private String getBundleId() {
        int next = cursor + 63;
        int current = next % 128;
        alternateCursor = current;
        String value;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            value = this.bundleId;
            int trap = 29 / 0;
        } else {
            value = this.bundleId;
        }
        current += 93;
        cursor = current % 128;
        int parity = current % 2;
        return value;
    }

    /**
     * Builds a fresh object on each call from nine of the twelve fields, leaving out deviceId,
     * userAgent and sessionId. putOpt skips null values, so unset fields are absent rather than
     * mapped to JSON null.
     */
    private JSONObject buildJson() {
        JSONObject jsonObject = new JSONObject();
        // If putOpt throws, the catch swallows the exception, keeps the keys already added and
        // skips the rest.
        try {
            jsonObject.putOpt(JsonKeys.APP_KEY, this.appKey);
            jsonObject.putOpt(JsonKeys.APP_VERSION, this.appVersion);
            jsonObject.putOpt(JsonKeys.BUNDLE_ID, this.bundleId);
            jsonObject.putOpt(JsonKeys.OS_VERSION, this.osVersion);
            jsonObject.putOpt(JsonKeys.SDK_VERSION, this.sdkVersion);
            jsonObject.putOpt(JsonKeys.COUNTRY_CODE, this.countryCode);
            jsonObject.putOpt(JsonKeys.LANGUAGE, this.language);
            jsonObject.putOpt(JsonKeys.TIME_ZONE, this.timeZone);
            jsonObject.putOpt(JsonKeys.SCREEN_SIZE, this.screenSize);
        } catch (JSONException ignored) {
        }
        // After the object is built, cursor takes (alternateCursor + 115) mod 128; the object is
        // returned on an even sum, such as 116 from alternateCursor 1.
        int next = alternateCursor + 115;
        cursor = next % 128;
        if ((next % 2 != 0 ? 34 : 49) != 34) {
            return jsonObject;
        }
        int trap = 45 / 0;
        return jsonObject;
    }

    /**
     * Resolves the name in two stages: the first switch turns it into an action code and the
     * second runs the accessor for that code. Setters take the first argument typed as String and
     * make invoke return null; getters and buildJson return their value directly.
     */
    @Override
    public final Object invoke(String method, List<Object> arguments, InvokeContext context) {
        // Switching on hashCode narrows the name to one candidate; each case still compares the
        // full text, so a different name with the same hash gets action -1 and a null result.
        int hashCode = method.hashCode();
        // Starts at 1, the getAppKey code, so a case that matches without assigning a code, such
        // as -75693804, keeps this value.
        int action = 1;
        switch (hashCode) {
            case -2118395364:
                // The expected name is rebuilt and interned on every call; equals compares
                // content, so interning does not change whether the name matches.
                if (method.equals(decodeChars(new int[]{}, "", false).intern())) {
                    action = 7;
                    break;
                }
                action = -1;
                break;
            case -2061646392:
                {
                    // The platform calls wrapped around these arguments evaluate to fixed values,
                    // for example Color.green(0) is 0, and Process.getThreadPriority(0) + 20 lies
                    // in 0 to 39, which gives 0 after a right shift by 6.
                    int index = Color.green(0) + 908852185;
                    float maxVolume = AudioTrack.getMaxVolume();
                    // The nested float comparison maps a value to its sign, -1, 0 or 1; the same
                    // pattern recurs with volumes, lengths and timeouts throughout this switch.
                    if ((method.equals(decodeString(index, (short) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 30),
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) - 867985519, (byte) Color.blue(0),
                            -41 - ExpandableListView.getPackedPositionGroup(0L)).intern()) ? 0 : 1) != 1) {
                        // A match also advances the shared counters before action 12 selects
                        // setCountryCode.
                        int next = cursor + 113;
                        alternateCursor = next % 128;
                        int parity = next % 2;
                        action = 12;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1670022962:
                if (method.equals(decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) + 908852245,
                        (short) (TextUtils.getOffsetBefore("", 0) - 20), -867985519 - TextUtils.getCapsMode("", 0, 0),
                        (byte) TextUtils.getCapsMode("", 0, 0), (KeyEvent.getMaxKeyCode() >> 16) - 41).intern())) {
                    // The code is chosen by the parity of cursor + 29; an odd sum selects 20, the
                    // setUserAgent code.
                    int next = cursor + 29;
                    alternateCursor = next % 128;
                    if (next % 2 == 0) {
                        action = 57;
                        break;
                    }
                    action = 20;
                    break;
                }
                action = -1;
                break;
            case -1616003519:
                if (method.equals(decodeChars(new int[]{}, "", true).intern())) {
                    int next = alternateCursor + 31;
                    cursor = next % 128;
                    int parity = next % 2;
                    action = 3;
                    break;
                }
                action = -1;
                break;
            case -1585083924:
                if (method.equals(decodeChars(new int[]{}, "", false).intern())) {
                    int next = cursor + 95;
                    alternateCursor = next % 128;
                    // The chosen code, 4 or 5, follows the parity of cursor + 95 after the name
                    // matches.
                    if ((next % 2 == 0 ? 31 : 36) != 36) {
                        action = 5;
                        break;
                    }
                    action = 4;
                    break;
                }
                action = -1;
                break;
            case -1581443134:
                {
                    int index = View.combineMeasuredStates(0, 0) + 908852256;
                    short delta = (short) (TextUtils.indexOf("", '0', 0) + 71);
                    int firstChar = -867985531 - (android.os.Process.myPid() >> 22);
                    byte key = (byte) View.MeasureSpec.makeMeasureSpec(0, 0);
                    // PointF.length(0, 0) is 0, so its sign term adds nothing to the length
                    // argument.
                    float length = PointF.length(0.0F, 0.0F);
                    // The test is written in negated form: a mismatch sets action to 0, and the
                    // next test turns a remaining non-zero value into 21 (getUserAgent) and a zero
                    // into -1.
                    if (!method.equals(decodeString(index, delta, firstChar, key,
                            -41 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                        action = 0;
                    }
                    if (action != 0) {
                        action = 21;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1448564938:
                if (method.equals(decodeChars(new int[]{}, "", false).intern())) {
                    action = 19;
                    break;
                }
                action = -1;
                break;
            case -1295434132:
                {
                    int index = 908852267 - TextUtils.indexOf("", "", 0);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (method.equals(decodeString(index,
                            (short) (49 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                            TextUtils.indexOf("", '0', 0, 0) - 867985518, (byte) TextUtils.getCapsMode("", 0, 0),
                            -41 - (android.os.Process.myTid() >> 22)).intern())) {
                        action = 22;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1207642840:
                {
                    int index = TextUtils.lastIndexOf("", '0') + 908852151;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // AndroidCharacter.getMirror('0') returns '0' itself because digits have no
                    // mirrored form, so both arguments built from it are fixed.
                    if ((method.equals(decodeString(index, (short) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 101),
                            -867985471 - AndroidCharacter.getMirror('0'),
                            (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            7 - AndroidCharacter.getMirror('0')).intern()) ? 47 : 11) != 11) {
                        action = 6;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1027873480:
                {
                    int index = Drawable.resolveOpacity(0, 0) + 908852165;
                    short delta = (short) (TextUtils.indexOf("", '0') - 1);
                    int firstChar = -867985519 - View.getDefaultSize(0, 0);
                    byte key = (byte) Color.blue(0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if ((method.equals(decodeString(index, delta, firstChar, key,
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 42).intern()) ? 72 : 1)
                            != 1) {
                        action = 10;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -869156349:
                if (method.equals(decodeChars(new int[]{}, "", false).intern())) {
                    int next = alternateCursor + 9;
                    cursor = next % 128;
                    // An even alternateCursor + 9 selects 24, the buildJson code.
                    if ((next % 2 != 0 ? 1 : 0) != 1) {
                        action = 24;
                        break;
                    }
                    action = 67;
                    break;
                }
                action = -1;
                break;
            case -841872307:
                {
                    int index = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 908852122;
                    float length = PointF.length(0.0F, 0.0F);
                    short delta = (short) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 34);
                    int firstChar = View.resolveSize(0, 0) - 867985519;
                    byte key = (byte) (android.os.Process.myTid() >> 22);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (method.equals(decodeString(index, delta, firstChar, key,
                            -41 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                        int next = cursor + 17;
                        alternateCursor = next % 128;
                        int parity = next % 2;
                        action = 2;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -587837303:
                {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    float minVolume = AudioTrack.getMinVolume();
                    // currentThreadTimeMillis is compared with -1 rather than 0, so any real
                    // reading gives the sign term 1.
                    if (method.equals(decodeString(908852214
                            - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                            (short) (78 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                            TextUtils.indexOf("", '0', 0, 0) - 867985518,
                            (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            TextUtils.getTrimmedLength("") - 41).intern())) {
                        action = 16;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -75693804:
                if (method.equals(decodeChars(new int[]{}, "", true).intern())) {
                    // A match breaks with action still 1, so the call returns getAppKey().
                    break;
                }
                action = -1;
                break;
            case 476302072:
                {
                    int index = 908852281 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    short delta = (short) ((ViewConfiguration.getScrollDefaultDelay() >> 16) - 124);
                    float minVolume = AudioTrack.getMinVolume();
                    int firstChar = -867985531 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    byte key = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    float minVolumeAgain = AudioTrack.getMinVolume();
                    if (method.equals(decodeString(index, delta, firstChar, key,
                            (minVolumeAgain > 0.0F ? 1 : minVolumeAgain == 0.0F ? 0 : -1) - 41).intern())) {
                        action = 23;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 684328276:
                // This case passes null as the second decodeChars argument, which skips the
                // per-character unpacking step.
                if ((method.equals(decodeChars(new int[]{}, null, true).intern()) ? 30 : 53) != 53) {
                    action = 13;
                    break;
                }
                action = -1;
                break;
            case 1014959530:
                if (method.equals(decodeChars(new int[]{}, "", false).intern())) {
                    action = 18;
                    break;
                }
                action = -1;
                break;
            case 1076166944:
                if (method.equals(decodeChars(new int[]{}, "", true).intern())) {
                    action = 9;
                    break;
                }
                action = -1;
                break;
            case 1243605525:
                {
                    int index = 908852229 - (ViewConfiguration.getTouchSlop() >> 8);
                    short delta = (short) (View.resolveSize(0, 0) - 6);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (method.equals(decodeString(index, delta, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 867985532,
                            (byte) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                            -41 - View.resolveSize(0, 0)).intern())) {
                        int next = cursor + 109;
                        alternateCursor = next % 128;
                        int parity = next % 2;
                        action = 17;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1330288580:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int index = 908852175 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    short delta = (short) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 113);
                    float length = PointF.length(0.0F, 0.0F);
                    if (method.equals(decodeString(index, delta, -867985531 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            (ViewConfiguration.getLongPressTimeout() >> 16) - 41).intern())) {
                        action = 11;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1390601082:
                {
                    int index = 908852197 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    short delta = (short) (-37 - KeyEvent.normalizeMetaState(0));
                    int firstChar = -867985519 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (method.equals(decodeString(index, delta, firstChar,
                            (byte) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                            -40 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                        action = 14;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1799130848:
                if (method.equals(decodeString(908852135 - KeyEvent.normalizeMetaState(0),
                        (short) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 124),
                        Drawable.resolveOpacity(0, 0) - 867985531,
                        (byte) (ViewConfiguration.getFadingEdgeLength() >> 16), -41 - TextUtils.getOffsetAfter("", 0))
                        .intern())) {
                    action = 5;
                    break;
                }
                action = -1;
                break;
            case 1850298156:
                // This uses the same negated form as -1581443134; after a match, an even
                // alternateCursor + 99 selects 8, the setOsVersion code.
                if (!method.equals(decodeChars(new int[]{}, "", false).intern())) {
                    action = 0;
                }
                if (action != 0) {
                    int next = alternateCursor + 99;
                    cursor = next % 128;
                    if (next % 2 != 0) {
                        action = 89;
                        break;
                    }
                    action = 8;
                    break;
                }
                action = -1;
                break;
            case 1951713542:
                {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (!method.equals(decodeString(908852206 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            (short) (TextUtils.indexOf("", "") + 88),
                            -867985531 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            (byte) (ViewConfiguration.getEdgeSlop() >> 16),
                            -41 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                        action = 0;
                    }
                    // After a match, an even alternateCursor + 75 selects 15, the getLanguage
                    // code.
                    if (action != 0) {
                        int next = alternateCursor + 75;
                        cursor = next % 128;
                        if ((next % 2 != 0 ? 20 : 97) != 20) {
                            action = 15;
                            break;
                        }
                        action = 106;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1984415776:
                {
                    int index = 908852115 - Color.argb(0, 0, 0, 0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (method.equals(decodeString(index,
                            (short) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 101),
                            -867985519 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                            (byte) (ViewConfiguration.getJumpTapTimeout() >> 16),
                            -41 - (android.os.Process.myPid() >> 22)).intern())) {
                        // A match here sets 0, the setAppKey code, directly.
                        action = 0;
                        break;
                    }
                    action = -1;
                    break;
                }
            // Any hash not listed ends at -1, as does every failed text comparison above, and no
            // accessor case handles -1.
            default:
                action = -1;
                break;
        }
        // Codes 0 to 22 pair each field's setter (even) with its getter (setter code plus one),
        // and 24 builds the JSON.
        switch (action) {
            case 0:
                // getArgument is not declared in this class; whatever it returns for index 0 and
                // String.class is stored, including null, which buildJson later omits.
                setAppKey(getArgument(arguments, 0, String.class));
                break;
            case 1:
                return getAppKey();
            case 2:
                setBundleId(getArgument(arguments, 0, String.class));
                break;
            case 3:
                return getBundleId();
            case 4:
                setSessionId(getArgument(arguments, 0, String.class));
                break;
            case 5:
                return getSessionId();
            case 6:
                setAppVersion(getArgument(arguments, 0, String.class));
                break;
            case 7:
                return getAppVersion();
            case 8:
                setOsVersion(getArgument(arguments, 0, String.class));
                break;
            case 9:
                return getOsVersion();
            case 10:
                setSdkVersion(getArgument(arguments, 0, String.class));
                break;
            case 11:
                return getSdkVersion();
            case 12:
                setCountryCode(getArgument(arguments, 0, String.class));
                break;
            case 13:
                return getCountryCode();
            case 14:
                setLanguage(getArgument(arguments, 0, String.class));
                break;
            case 15:
                return getLanguage();
            case 16:
                setTimeZone(getArgument(arguments, 0, String.class));
                break;
            case 17:
                return getTimeZone();
            case 18:
                setScreenSize(getArgument(arguments, 0, String.class));
                break;
            case 19:
                return getScreenSize();
            case 20:
                setUserAgent(getArgument(arguments, 0, String.class));
                break;
            case 21:
                return getUserAgent();
            case 22:
                setDeviceId(getArgument(arguments, 0, String.class));
                break;
            case 23:
                return getDeviceId();
            case 24:
                return buildJson();
            // Codes outside 0 to 24, including -1, fall through to the final return of null.
            default:
                break;
        }
        return null;
    }

    // Rebuilds a string from the byte or short table by chaining xor-decoded deltas onto the first character.
    private static String decodeString(int length, short arrayOffset, int charOffset, byte rounds, int length2) {
        String decoded;
        // All working values live in static fields of DecodeState4, so the whole decode runs under
        // its lock to keep concurrent calls from mixing their state.
        synchronized (DecodeState4.lock) {
            StringBuilder str = new StringBuilder();
            int bias = lengthOffset;
            // The output length is the last argument plus lengthOffset, and exactly -1 means the
            // length is stored in the table at indexOffset + length; for example -41 + 40 = -1.
            int arrayLength = length2 + bias;
            int zero = 0;
            int useTable;
            if (arrayLength == -1) {
                useTable = 1;
            } else {
                useTable = 0;
            }
            if (useTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    // The table entry plus the bias is cast back to byte (or short), so a
                    // byte-table length wraps into -128 to 127, and a result of zero or less
                    // produces an empty string.
                    arrayLength = (byte) (bytes[indexOffset + length] + bias);
                } else {
                    arrayLength = (short) (shortTable[indexOffset + length] + bias);
                }
            }
            if (arrayLength > 0) {
                // Reading starts at the last element of the run and walks backwards. When the
                // length came from the table, the run sits just after the stored length entry;
                // otherwise it begins at indexOffset + length. A length of 4 read from the table
                // uses the entries one, two and three past that position, read from three down to
                // one.
                DecodeState4.i = length + arrayLength - 2 + indexOffset + (useTable != 0 ? 1 : zero);
                DecodeState4.key = rounds;
                // The first character comes straight from charOffset + charBase without a table
                // read, so a length of n consumes n - 1 entries.
                DecodeState4.resultPos = (char) (charOffset + charBase);
                str.append(DecodeState4.resultPos);
                DecodeState4.resultPosPrevious = DecodeState4.resultPos;
                DecodeState4.j = 1;
                while (DecodeState4.j < arrayLength) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte current = bytes[DecodeState4.i--];
                        // Each later character is the previous one plus (entry + arrayOffset) xor
                        // the key, with the sum cut to a byte before the xor; for example,
                        // previous 'a', entry 3, offset 0 and key 1 give 'a' + 2 = 'c'.
                        DecodeState4.resultPos = (char) (DecodeState4.resultPosPrevious + ((byte) (current + arrayOffset) ^ DecodeState4.key));
                    } else {
                        short current = shortTable[DecodeState4.i--];
                        // The short-table path works the same way but cuts the sum to a short,
                        // which allows larger steps between characters.
                        DecodeState4.resultPos = (char) (DecodeState4.resultPosPrevious + ((short) (current + arrayOffset) ^ DecodeState4.key));
                    }
                    str.append(DecodeState4.resultPos);
                    DecodeState4.resultPosPrevious = DecodeState4.resultPos;
                    DecodeState4.j++;
                }
            }
            decoded = str.toString();
        }
        return decoded;
    }

    // Copies a slice of the char table, then optionally unpacks it with the given bits, rotates, reverses and shifts it.
    private static String decodeChars(int[] indexes, String src, boolean reverse) {
        try {
            // When src is non-null, its bytes supply one flag per copied character for the
            // unpacking step; a null src skips that step entirely.
            byte[] switches = src != null ? src.getBytes("") : null;
            String resultStr;
            synchronized (DecodeState2.lock) {
                // indexes must hold at least four values: the start in charTable, the character
                // count, a shift subtracted at the end, and a rotation amount.
                int source = indexes[0];
                int count = indexes[1];
                int shift = indexes[2];
                int reversePos = indexes[3];
                char[] charArray = charTable;
                char[] result = new char[count];
                // Copying into a new array means the later steps never change charTable itself.
                System.arraycopy(charArray, source, result, 0, count);
                if (switches != null) {
                    char[] working = new char[count];
                    DecodeState2.i = 0;
                    char previous = '\0';
                    while (DecodeState2.i < count) {
                        // A flag counts only when it equals 1, and any other byte is treated as 0;
                        // src must yield at least count bytes for the loop to finish.
                        if (switches[DecodeState2.i] == 1) {
                            // Unpacking doubles each char, adds its flag and subtracts the
                            // previous unpacked char; with chars 5 and 7 and flags 1 and 0 the
                            // output is 11, then 14 - 11 = 3.
                            working[DecodeState2.i] = (char) ((result[DecodeState2.i] << 1) + 1 - previous);
                        } else {
                            working[DecodeState2.i] = (char) ((result[DecodeState2.i] << 1) - previous);
                        }
                        previous = working[DecodeState2.i];
                        DecodeState2.i++;
                    }
                    result = working;
                }
                if (reversePos > 0) {
                    char[] reversedResult = new char[count];
                    System.arraycopy(result, 0, reversedResult, 0, count);
                    // Rotates left by reversePos, moving the first reversePos chars to the end;
                    // with count 5 and reversePos 2, 'abcde' becomes 'cdeab'.
                    int neg = count - reversePos;
                    System.arraycopy(reversedResult, 0, result, neg, reversePos);
                    System.arraycopy(reversedResult, reversePos, result, 0, neg);
                }
                // Reversal runs after the rotation, and the two steps do not commute; 'cdeab'
                // reversed is 'baedc'.
                if (reverse) {
                    char[] reversed2 = new char[count];
                    DecodeState2.i = 0;
                    while (DecodeState2.i < count) {
                        reversed2[DecodeState2.i] = result[count - DecodeState2.i - 1];
                        DecodeState2.i++;
                    }
                    result = reversed2;
                }
                // The shift is subtracted from every char as the last step, and only when it is
                // positive.
                if (shift > 0) {
                    DecodeState2.i = 0;
                    while (DecodeState2.i < count) {
                        result[DecodeState2.i] = (char) (result[DecodeState2.i] - indexes[2]);
                        DecodeState2.i++;
                    }
                }
                resultStr = new String(result);
            }
            return resultStr;
        } catch (Throwable thrown) {
            // Any failure, including the checked exception getBytes can raise, is rethrown
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and the original throwable propagates as is;
        // the RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

    /**
     * Returns hashCode as implemented by the superclass.
     */
    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Does no setup; every descriptor field starts null until invoke sets it.
     */
    public DeviceInfoHandler() {
    }
}
