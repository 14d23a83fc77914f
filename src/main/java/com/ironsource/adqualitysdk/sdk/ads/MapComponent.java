/*
 * Represents a map literal in the expression tree. The constructor runs each key through
 * StringCipher.decode and keeps the Expression values. evaluateStep resolves every value and puts
 * it into a new JSONObject under its key, then returns that JSONObject wrapped in an EvalResult.
 * toString renders the entries between decoded opening and closing text, and equals and hashCode
 * delegate to the entries map. The static counters are advanced on every call, and their parity
 * decides whether some paths return or throw.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class MapComponent extends Expression {

    // Control-flow obfuscation state
    private static int obfuscationParity = 1;
    private static int obfuscationCounter = 0;
    /**
     * A HashMap, so evaluateStep and toString walk the keys in an unspecified order, not the
     * source map's order. If two source keys decode to the same string, they collapse into one
     * entry and the later put wins.
     */
    private Map<String, Expression> entries = new HashMap();

    public MapComponent(Map<String, Expression> map, Cursor cursor) {
        super(cursor);
        // Values are stored as given, nulls included. A null map argument throws
        // NullPointerException at keySet().
        for (String key : map.keySet()) {
            this.entries.put(StringCipher.decode(key), map.get(key));
        }
    }

    @Override
    public final EvalResult evaluateStep(EvalContext evalContext, ExecutionScope context) {
        // A new JSONObject is built on every evaluation, so results from separate calls never
        // share state.
        JSONObject json = new JSONObject();
        Iterator<String> it = this.entries.keySet().iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            int zero = 0;
            // The loop exits only when the iterator is exhausted; on that path the JSONObject is
            // wrapped and returned.
            if ((hasNext ? 1 : 0) != 1) {
                EvalResult result = new EvalResult(json);
                int step = obfuscationCounter + 11;
                obfuscationParity = step % 128;
                if ((step % 2 != 0 ? 1 : zero) == 1) {
                    return result;
                }
                try {
                    throw null;
                } catch (Throwable t) {
                    throw t;
                }
            }
            // Each key goes through one of two branches chosen by parity. Both resolve the value
            // and put it into the JSONObject, but only the odd branch continues normally after a
            // successful put.
            int step = obfuscationCounter + 83;
            obfuscationParity = step % 128;
            JSONException e;
            failure: {
                if (step % 2 != 0) {
                    String key = it.next();
                    // Resolving a null value Expression, as stored by the constructor, throws
                    // NullPointerException here.
                    EvalResult result = this.entries.get(key).resolve(evalContext, context);
                    try {
                        // On success, continue skips the logging below and moves on to the next
                        // key.
                        json.put(key, result.getValue());
                        continue;
                    } catch (JSONException caught) {
                        // A failed put leaves this key out of the JSONObject. The exception is
                        // logged below and the loop goes on, so one bad value does not abort the
                        // whole map.
                        e = caught;
                    }
                } else {
                    String key = it.next();
                    EvalResult result = this.entries.get(key).resolve(evalContext, context);
                    try {
                        json.put(key, result.getValue());
                    } catch (JSONException caught) {
                        e = caught;
                        break failure;
                    }
                    try {
                        try {
                            if (false) {
                                throw (JSONException) null;
                            }
                            ((MapComponent) null).superHashCode();
                            throw null;
                        } catch (JSONException caught) {
                            e = caught;
                        }
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }
            // The log message is a decoded prefix plus getLabel(), tagged with context.getTag()
            // and carrying the exception. After logging, the while(true) loop resumes with the
            // next key.
            Logger.e(context.getTag(), new StringBuilder().append(decryptString(
					1117361102 - (ViewConfiguration.getFadingEdgeLength() >> 16),
					(short) (ImageFormat.getBitsPerPixel(0) + 1),
					712269147 - (ViewConfiguration.getEdgeSlop() >> 16),
					(byte) (android.os.Process.getGidForName("") + 1),
					(ViewConfiguration.getWindowTouchSlop() >> 8) - 10).intern()).append(getLabel()).toString(), e);
        }
    }

    @Override
    public final String toString() {
        // The output is laid out as opening text, then for each entry a prefix, the key, a
        // delimiter and the value's toString, with a separator between entries, then closing text.
        // Example with entries a and b: open, prefix a delim va, separator, prefix b delim vb,
        // close.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(decryptString(
						Gravity.getAbsoluteGravity(0, 0) + 1117361126,
						(short) ExpandableListView.getPackedPositionType(0L),
						712269201 - KeyEvent.keyCodeFromString(""),
						(byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
						(ViewConfiguration.getDoubleTapTimeout() >> 16) - 34).intern());
        Iterator<String> it = this.entries.keySet().iterator();
        int step = obfuscationCounter + 89;
        obfuscationParity = step % 128;
        int parity = step % 2;
        // The first flag keeps the separator between entries only. Three keys get two separators,
        // and one key gets none.
        boolean first = true;
        while ((it.hasNext() ? 91 : 49) == 91) {
            String key = it.next();
            if (!first) {
                int innerStep = obfuscationParity + 77;
                obfuscationCounter = innerStep % 128;
                int innerParity = innerStep % 2;
                stringBuilder.append(decryptString(1117361126 - ExpandableListView.getPackedPositionType(0L),
                        (short) ExpandableListView.getPackedPositionGroup(0L),
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 712269122,
                        (byte) TextUtils.indexOf("", ""),
                        -33 - (KeyEvent.getMaxKeyCode() >> 16)).intern());
            }
            int keyOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1117361127;
            short keyAddend = (short) (ViewConfiguration.getLongPressTimeout() >> 16);
            float complexToFloat = TypedValue.complexToFloat(0);
            int keyFirstChar = 712269112 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            byte keyMask = (byte) Color.blue(0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            stringBuilder.append(decryptString(keyOffset, keyAddend, keyFirstChar, keyMask,
                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 35).intern());
            stringBuilder.append(key);
            float minVolume = AudioTrack.getMinVolume();
            int valueOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1117361127;
            short valueAddend = (short) (MotionEvent.axisFromString("") + 1);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            float maxVolume = AudioTrack.getMaxVolume();
            stringBuilder.append(decryptString(valueOffset, valueAddend,
                    712269113 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                    (byte) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                    -31 - KeyEvent.getDeadChar(0, 0)).intern());
            // Appends the value Expression's toString; a null value appears as "null".
            stringBuilder.append(this.entries.get(key));
            first = false;
        }
        return stringBuilder.append(decryptString(1117361130 - TextUtils.getOffsetAfter("", 0),
                (short) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                712269203 - KeyEvent.getDeadChar(0, 0),
                (byte) (ViewConfiguration.getWindowTouchSlop() >> 8),
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 34).intern()).toString();
    }

    @Override
    public final boolean equals(Object obj) {
        // Returns true for the same instance and false for null or a different runtime class.
        // Otherwise it compares entries with Map.equals, which matches key/value pairs through
        // Expression.equals regardless of insertion order.
        int base = obfuscationCounter;
        int step = base + 107;
        int state = step % 128;
        obfuscationParity = state;
        int parity = step % 2;
        if (this == obj) {
            int innerStep = base + 1;
            obfuscationParity = innerStep % 128;
            int innerParity = innerStep % 2;
            return true;
        }
        if (obj != null) {
            state += 67;
            obfuscationCounter = state % 128;
            // On an odd state the division throws ArithmeticException before the class comparison
            // runs.
            if (state % 2 != 0) {
                Class ownClass = getClass();
                Class otherClass = obj.getClass();
                try {
                    int trap = 51 / 0;
                } catch (Throwable t) {
                    throw t;
                }
                if (ownClass != otherClass) {
                    int innerStep = obfuscationCounter + 121;
                    obfuscationParity = innerStep % 128;
                    int innerParity = innerStep % 2;
                    return false;
                }
            } else if ((getClass() != obj.getClass() ? 14 : 69) == 14) {
                int innerStep = obfuscationCounter + 121;
                obfuscationParity = innerStep % 128;
                int innerParity = innerStep % 2;
                return false;
            }
            MapComponent other = (MapComponent) obj;
            Map<String, Expression> map = this.entries;
            // entries is only assigned at its declaration, so it is non-null here. The branch at
            // 399 would treat two null maps as equal.
            if ((map != null ? 0 : 1) != 1) {
                int innerStep = obfuscationCounter + 87;
                obfuscationParity = innerStep % 128;
                int marker = innerStep % 2 == 0 ? 88 : 17;
                Map<String, Expression> otherMap = other.entries;
                if (marker != 88) {
                    // The map comparison is returned only when innerStep is odd; an even innerStep
                    // computes it, discards it and throws.
                    return map.equals(otherMap);
                }
                map.equals(otherMap);
                try {
                    throw null;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return (other.entries == null ? 12 : 35) == 12;
        }
        int innerStep = obfuscationCounter + 121;
        obfuscationParity = innerStep % 128;
        int innerParity = innerStep % 2;
        return false;
    }

    @Override
    public final int hashCode() {
        // Returns entries.hashCode(), which is consistent with equals because equal maps have
        // equal hash codes. A null map would give 0. Only an even step returns; an odd step throws
        // NullPointerException.
        int step = obfuscationParity + 55;
        int state = step % 128;
        obfuscationCounter = state;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            Map<String, Expression> map = this.entries;
            if ((map != null ? 1 : 0) != 1) {
                return 0;
            }
            state += 95;
            obfuscationParity = state % 128;
            int parity = state % 2;
            int hashCode = map.hashCode();
            int nextStep = obfuscationCounter + 7;
            obfuscationParity = nextStep % 128;
            int nextParity = nextStep % 2;
            return hashCode;
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    // Tables and keys for the string constant decoder
    private static byte[] binary = {};
    private static short[] shorts = null;
    private static int key_0 = -1117361102;
    private static int key_1 = -712269078;
    private static int key_2 = 35;

    // Decodes an obfuscated string constant
    private static String decryptString(int offset, short addend, int firstChar, byte mask, int lengthDelta) {
        String result;
        // The lock is needed because DeltaCipherState's position, mask, current, previous and
        // count fields are static and shared between callers.
        synchronized (DeltaCipherState.lock) {
            StringBuilder stringBuilder = new StringBuilder();
            int bias = key_2;
            int length = lengthDelta + bias;
            int zero = 0;
            int lengthFromTable;
            if (length == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
            if (lengthFromTable != 0) {
                byte[] table = binary;
                if (table != null) {
                    length = (byte) (table[key_0 + offset] + bias);
                } else {
                    length = (short) (shorts[key_0 + offset] + bias);
                }
            }
            if (length > 0) {
                // The start position is set so that reading length - 1 entries backwards ends at
                // index offset + key_0. It ends one index higher when the length came from the
                // table, which skips the entry that holds the length.
                DeltaCipherState.position = offset + length - 2 + key_0 + (lengthFromTable != 0 ? 1 : zero);
                DeltaCipherState.mask = mask;
                DeltaCipherState.current = (char) (firstChar + key_1);
                stringBuilder.append(DeltaCipherState.current);
                DeltaCipherState.previous = DeltaCipherState.current;
                DeltaCipherState.count = 1;
                while (DeltaCipherState.count < length) {
                    byte[] table = binary;
                    if (table != null) {
                        byte entry = table[DeltaCipherState.position--];
                        // (byte)(entry + addend) wraps into -128..127 before the XOR with mask,
                        // and the result is added to the previous char. Example: previous 97,
                        // entry 3, addend 0 and mask 0 give 100.
                        DeltaCipherState.current = (char) (DeltaCipherState.previous + ((byte) (entry + addend) ^ DeltaCipherState.mask));
                    } else {
                        short entry = shorts[DeltaCipherState.position--];
                        DeltaCipherState.current = (char) (DeltaCipherState.previous + ((short) (entry + addend) ^ DeltaCipherState.mask));
                    }
                    stringBuilder.append(DeltaCipherState.current);
                    DeltaCipherState.previous = DeltaCipherState.current;
                    DeltaCipherState.count++;
                }
            }
            result = stringBuilder.toString();
        }
        return result;
    }

    // Called on a null receiver to force an exception
    private int superHashCode() {
        return super.hashCode();
    }
}
