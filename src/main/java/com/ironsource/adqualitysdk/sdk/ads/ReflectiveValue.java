/*
 * Holds exactly one of a reflected Field, a Collection or a Map, together with a target object and
 * a delegate ValueAccessor, and exposes them to name-based callers through invoke. invoke matches
 * a method name first by its hashCode, then by equality with a string decoded at run time from the
 * static tables, producing an index from 0 to 9; a second switch dispatches that index to one of
 * the private accessors. Unknown names give null. The static cursorA and cursorB counters are
 * advanced modulo 128 by almost every method, are shared by all instances and are not guarded by
 * any lock. The two decoders use the static fields of DecodeState4 and DecodeState5 as scratch
 * space, holding each class's lock while they do.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ReflectiveValue<T> extends BaseHandler implements Invocable, ValueAccessor<T> {
    /**
     * Counters shared by all instances: each access adds a fixed step and reduces the sum modulo
     * 128. For example, with cursorA at 1, getValue sets cursorB to (1 + 55) % 128 = 56; the
     * parity of such sums picks the branches below.
     */
    private static int cursorA = 1;
    private static int cursorB = 0;
    /**
     * Added to charBase to form the first character in decodeString.
     */
    private static int keyOffset = 827655619;
    /**
     * Added to lengthBase to form the decoded length, and to a table entry when the length is read
     * from the table.
     */
    private static int byteOffset = 105;
    /**
     * Base index into byteTable or shortTable; each call's offset is added to it.
     */
    private static int xorSeed = 866897508;
    /**
     * Read by decodeString only when byteTable is null.
     */
    private static short[] shortTable = null;
    private static byte[] byteTable = {};
    /**
     * useByteKeys is checked first in decodeText, so useCharKeys and the int-key path apply only
     * when it is false.
     */
    private static boolean useCharKeys = true;
    private static boolean useByteKeys = true;
    /**
     * Subtracted from each charTable lookup in decodeText.
     */
    private static int charKey = 254;
    private static char[] charTable = {};

    /**
     * Each constructor sets exactly one of field, collection or map; the other two stay null, and
     * hasField, hasCollection and hasMap test for exactly that.
     */
    ReflectiveValue(Field field, Object target, ValueAccessor valueAccessor) {
        this.field = field;
        this.target = target;
        this.delegate = valueAccessor;
    }

    ReflectiveValue(Collection collection, Object target, ValueAccessor valueAccessor) {
        this.collection = collection;
        this.target = target;
        this.delegate = valueAccessor;
    }

    ReflectiveValue(Map map, Object target, ValueAccessor valueAccessor) {
        this.map = map;
        this.target = target;
        this.delegate = valueAccessor;
    }

    private Field field;
    private Collection collection;
    private Map map;
    private Object target;
    private ValueAccessor delegate;

    /**
     * With a field, returns the field's value read from target, and swallows any reflection
     * exception. With a collection or a map, it returns the target object itself rather than an
     * element. Any other state leads to the final branch.
     */
    @Override // com.ironsource.adqualitysdk.sdk.ads.ValueAccessor
    public final T getValue() {
        int i = cursorA + 55;
        cursorB = i % 128;
        int i1 = i % 2;
        int i2 = hasField() ? 11 : 58;
        int i3 = 0;
        if (i2 == 11) {
            int i4 = cursorA + 85;
            cursorB = i4 % 128;
            int i5 = i4 % 2;
            try {
                return (T) this.field.get(this.target);
            } catch (Exception e) {
            }
        } else if ((!hasCollection() ? 0 : 1) != 0 || hasMap()) {
            Object value = this.target;
            int i4 = cursorB + 61;
            cursorA = i4 % 128;
            if (i4 % 2 != 0) {
                return (T) value;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i4 = cursorA + 123;
        cursorB = i4 % 128;
        if ((i4 % 2 != 0 ? 1 : i3) != 1) {
            return null;
        }
        try {
            ((ReflectiveValue) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Writes value into the field on target. Exceptions from Field.set, such as an inaccessible
     * field or a type mismatch, are swallowed, and when no field was given nothing is written.
     */
    private void setFieldValue(T value) {
        int i = cursorB + 9;
        cursorA = i % 128;
        if (i % 2 != 0) {
            boolean fieldPresent = hasField();
            int i1 = 0;
            if ((fieldPresent ? 86 : 0) != 0) {
                int i2 = cursorA + 87;
                cursorB = i2 % 128;
                int i3 = i2 % 2;
                try {
                    this.field.set(this.target, value);
                } catch (Exception e) {
                    return;
                }
                int i4 = cursorA + 103;
                cursorB = i4 % 128;
                if ((i4 % 2 == 0 ? 1 : i1) == 1) {
                    return;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        hasField();
        try {
            ((ReflectiveValue) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Field getField() {
        int i = cursorA + 61;
        int i1 = cursorB = i % 128;
        int i2 = i % 2;
        Field field = this.field;
        int i3 = i1 + 111;
        cursorA = i3 % 128;
        int i4 = i3 % 2;
        return field;
    }

    /**
     * True only for instances built with a non-null Field.
     */
    private boolean hasField() {
        if ((this.field != null ? 90 : 83) != 90) {
            int i = cursorB + 29;
            cursorA = i % 128;
            int i1 = i % 2;
            return false;
        }
        int i = cursorA + 15;
        cursorB = i % 128;
        int i1 = i % 2;
        return true;
    }

    /**
     * Reports whether a collection was given to the constructor.
     */
    private boolean hasCollection() {
        int i = cursorA + 47;
        int i1 = i % 128;
        cursorB = i1;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            if (this.collection != null) {
                return true;
            }
            i1 += 119;
            cursorA = i1 % 128;
            if ((i1 % 2 == 0 ? 0 : 1) == 1) {
                return false;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reports whether a map was given to the constructor.
     */
    private boolean hasMap() {
        Map map = this.map;
        int i = 0;
        if ((map != null ? 0 : 1) != 1) {
            int i1 = cursorA;
            int i2 = i1 + 45;
            cursorB = i2 % 128;
            int i3 = i2 % 2;
            int i4 = i1 + 123;
            cursorB = i4 % 128;
            if ((i4 % 2 != 0 ? 1 : i) != 1) {
                return true;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return false;
    }

    /**
     * Returns the collection as given to the constructor, with no copy made here.
     */
    private Collection getCollection() {
        int i = cursorB;
        int i1 = i + 97;
        cursorA = i1 % 128;
        int i2 = i1 % 2;
        Collection collection = this.collection;
        int i3 = i + 33;
        cursorA = i3 % 128;
        if ((i3 % 2 == 0 ? 99 : 64) != 64) {
            try {
                int i4 = 21 / 0;
                return collection;
            } catch (Throwable e) {
                throw e;
            }
        }
        return collection;
    }

    private Map getMap() {
        int i = cursorA + 23;
        cursorB = i % 128;
        Map map;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            map = this.map;
            try {
                int i1 = 69 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            map = this.map;
        }
        return map;
    }

    /**
     * Returns the ValueAccessor passed to the constructor; this class never calls it.
     */
    private ValueAccessor getDelegate() {
        int i = cursorA;
        int i1 = i + 97;
        cursorB = i1 % 128;
        int i2 = i1 % 2;
        ValueAccessor valueAccessor = this.delegate;
        int i3 = i + 27;
        cursorB = i3 % 128;
        int i4 = i3 % 2;
        return valueAccessor;
    }

    /**
     * Returns the object that the field is read from and written to, which getValue also returns
     * for collection and map instances.
     */
    private Object getTarget() {
        int i = cursorA;
        int i1 = i + 23;
        cursorB = i1 % 128;
        int i2 = i1 % 2;
        Object value = this.target;
        int i3 = i + 11;
        cursorB = i3 % 128;
        int i4 = i3 % 2;
        return value;
    }

    @Override
    public final Object invoke(String name, List<Object> args, InvokeContext context) {
        // Distinct strings can share a hashCode, so each case confirms the match with equals
        // against a decoded name before it sets the index.
        int hashCode = name.hashCode();
        // Starts at 6 because one matching case breaks without assigning, which leaves 6 and so
        // selects hasMap.
        int i = 6;
        switch (hashCode) {
            case -2039060844:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    // The decoder arguments combine constants with platform calls that give fixed
                    // results for these inputs, such as Color.alpha(0) returning 0 and a float
                    // sign test reducing to -1, 0 or 1.
                    if ((name.equals(decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 866897501,
                            (short) Color.alpha(0), Drawable.resolveOpacity(0, 0) - 827655516,
                            (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 108),
                            -106 - ExpandableListView.getPackedPositionGroup(0L)).intern()) ? 0 : 1) != 1) {
                        i = 5;
                        break;
                    }
                    // A hash collision that fails the equals check becomes -1, which the second
                    // switch turns into null.
                    i = -1;
                    break;
                }
            case -1661939189:
                {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // decodeText is called with only byte keys and a shift derived from a sign
                    // comparison, here 126 plus that sign.
                    if (name.equals(decodeText(null,
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 126, null,
                            "").intern())) {
                        int i1 = cursorA + 65;
                        cursorB = i1 % 128;
                        int i2 = i1 % 2;
                        i = 9;
                        break;
                    }
                    i = -1;
                    break;
                }
            case -1249356250:
                if ((name.equals(decodeString(-866897482 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (short) (ViewConfiguration.getScrollBarSize() >> 8), -827655516 - TextUtils.indexOf("", ""),
                        (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 116), TextUtils.lastIndexOf("", '0') - 105)
                        .intern()) ? 1 : 0) != 1) {
                    i = -1;
                    break;
                }
                i = 7;
                break;
            case 100472786:
                {
                    int i1 = TextUtils.indexOf("", "", 0, 0) - 866897487;
                    short s1 = (short) (ViewConfiguration.getTouchSlop() >> 8);
                    int i2 = (ViewConfiguration.getEdgeSlop() >> 16) - 827655514;
                    float maxVolume = AudioTrack.getMaxVolume();
                    float length = PointF.length(0.0F, 0.0F);
                    if (name.equals(decodeString(i1, s1, i2, (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126),
                            -106 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                        break;
                    }
                    i = -1;
                    break;
                }
            case 429960040:
                if (name.equals(decodeText(null, 127 - (android.os.Process.getThreadPriority(0) + 20 >> 6), null,
                        "").intern())) {
                    int i1 = cursorA + 121;
                    cursorB = i1 % 128;
                    int i2 = i1 % 2;
                    i = 4;
                    break;
                }
                i = -1;
                break;
            case 700591008:
                {
                    int i1 = Drawable.resolveOpacity(0, 0) - 866897476;
                    short s1 = (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    int i2 = KeyEvent.normalizeMetaState(0) - 827655516;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (name.equals(decodeString(i1, s1, i2,
                            (byte) (70 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                            -106 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                        int i3 = cursorB + 53;
                        cursorA = i3 % 128;
                        int i4 = i3 % 2;
                        i = 8;
                        break;
                    }
                    i = -1;
                    break;
                }
            case 1406685743:
                if (name.equals(decodeText(null, Gravity.getAbsoluteGravity(0, 0) + 127, null,
                        "").intern())) {
                    int i1 = cursorA + 63;
                    cursorB = i1 % 128;
                    int i2 = i1 % 2;
                    i = 1;
                    break;
                }
                i = -1;
                break;
            case 1953253188:
                if ((name.equals(decodeText(null, 127 - Drawable.resolveOpacity(0, 0), null,
                        "").intern()) ? 9 : 85) != 9) {
                    i = -1;
                    break;
                }
                i = 3;
                break;
            case 1967798203:
                {
                    int i1 = -866897509 - TextUtils.lastIndexOf("", '0');
                    short s1 = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    int i2 = -827655516 - TextUtils.getOffsetBefore("", 0);
                    float length = PointF.length(0.0F, 0.0F);
                    if (name.equals(decodeString(i1, s1, i2, (byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 18),
                            -106 - (android.os.Process.myPid() >> 22)).intern())) {
                        int i3 = cursorB + 125;
                        cursorA = i3 % 128;
                        int i4 = i3 % 2;
                        i = 0;
                        break;
                    }
                    i = -1;
                    break;
                }
            case 2058833392:
                if (name.equals(decodeText(null, TextUtils.indexOf("", '0', 0) + 128, null,
                        "").intern())) {
                    int i1 = cursorB + 107;
                    cursorA = i1 % 128;
                    int i2 = i1 % 2;
                    i = 2;
                    break;
                }
                i = -1;
                break;
            default:
                i = -1;
                break;
        }
        // Maps each index to one accessor, so adding a name needs a hash case above and a matching
        // index here.
        switch (i) {
            case 0:
                return getValue();
            case 1:
                // The first argument is fetched as a plain Object and cast unchecked to T.
                // Field.set then decides whether the type fits, and its failure is swallowed in
                // setFieldValue.
                setFieldValue((T) getArgument(args, 0, Object.class));
                // A setter has no result, so callers always get null from this name.
                return null;
            case 2:
                return hasField();
            case 3:
                return getField();
            case 4:
                return hasCollection();
            case 5:
                return getCollection();
            case 6:
                return hasMap();
            case 7:
                return getMap();
            // Returns the delegate accessor itself, not its value.
            case 8:
                {
                    ValueAccessor valueAccessor = getDelegate();
                    int i1 = cursorB + 79;
                    cursorA = i1 % 128;
                    if ((i1 % 2 == 0 ? 33 : 31) != 31) {
                        try {
                            int i2 = 14 / 0;
                            return valueAccessor;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return valueAccessor;
                }
            case 9:
                return getTarget();
            default:
                return null;
        }
    }

    /**
     * Builds the string under DecodeState4.lock because every step goes through that class's
     * static fields. The length is lengthBase + byteOffset. The first character is charBase +
     * keyOffset, and each later character adds (entry + salt) XOR shift to the one before it,
     * reading table entries from a high index downward.
     */
    private static String decodeString(int offset, short salt, int charBase, byte shift, int lengthBase) {
        String result;
        synchronized (DecodeState4.lock) {
            StringBuilder sb = new StringBuilder();
            int base = byteOffset;
            int i4 = lengthBase + base;
            int i5 = 0;
            int lengthFromTable;
            // A computed length of exactly -1 means the length is stored in the table at xorSeed +
            // offset instead.
            if (i4 == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
            // the length is read from the table when the given one is -1
            if (lengthFromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    // The cast to byte keeps the table length within -128 to 127. A result of zero
                    // or less skips the loop and returns an empty string.
                    i4 = (byte) (bytes[xorSeed + offset] + base);
                } else {
                    i4 = (short) (shortTable[xorSeed + offset] + base);
                }
            }
            if (i4 > 0) {
                // Length minus one entries are read, starting here and going down. When the length
                // came from the table, the span starts one past that length entry.
                DecodeState4.position = offset + i4 - 2 + xorSeed + (lengthFromTable != 0 ? 1 : i5);
                DecodeState4.shift = shift;
                DecodeState4.current = (char) (charBase + keyOffset);
                sb.append(DecodeState4.current);
                DecodeState4.previous = DecodeState4.current;
                DecodeState4.count = 1;
                // The count starts at 1 because the first character came from charBase, not from
                // the table.
                while (DecodeState4.count < i4) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte entry = bytes[DecodeState4.position--];
                        DecodeState4.current = (char) (DecodeState4.previous + ((byte) (entry + salt) ^ DecodeState4.shift));
                    } else {
                        short entry = shortTable[DecodeState4.position--];
                        DecodeState4.current = (char) (DecodeState4.previous + ((short) (entry + salt) ^ DecodeState4.shift));
                    }
                    sb.append(DecodeState4.current);
                    DecodeState4.previous = DecodeState4.current;
                    DecodeState4.count++;
                }
            }
            result = sb.toString();
        }
        return result;
    }

    /**
     * Builds the result under DecodeState5.lock. Byte keys are used if useByteKeys is set, else
     * char keys if useCharKeys is set, else int keys. Keys are read from last to first, so the
     * output order is the reverse of the key order. Each character is a charTable entry minus
     * charKey; byte keys add shift to find the entry, while the other two key kinds subtract it.
     */
    private static String decodeText(String charKeys, int shift, int[] intKeys, String byteKeys) {
        try {
            byte[] keyBytes = (byte[]) (byteKeys != null ? byteKeys.getBytes("") : byteKeys);
            char[] keyChars = (char[]) (charKeys != null ? charKeys.toCharArray() : charKeys);
            String result;
            synchronized (DecodeState5.lock) {
                char[] table = charTable;
                int key = charKey;
                if (useByteKeys) {
                    char[] decoded = new char[DecodeState5.length = keyBytes.length];
                    DecodeState5.index = 0;
                    while (DecodeState5.index < DecodeState5.length) {
                        decoded[DecodeState5.index] = (char) (table[keyBytes[DecodeState5.length - 1 - DecodeState5.index] + shift] - key);
                        DecodeState5.index++;
                    }
                    // Returns from inside the synchronized block, and the lock is released on
                    // exit.
                    return new String(decoded);
                }
                if (useCharKeys) {
                    char[] decoded = new char[DecodeState5.length = keyChars.length];
                    DecodeState5.index = 0;
                    while (DecodeState5.index < DecodeState5.length) {
                        decoded[DecodeState5.index] = (char) (table[keyChars[DecodeState5.length - 1 - DecodeState5.index] - shift] - key);
                        DecodeState5.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[DecodeState5.length = intKeys.length];
                DecodeState5.index = 0;
                while (DecodeState5.index < DecodeState5.length) {
                    decoded[DecodeState5.index] = (char) (table[intKeys[DecodeState5.length - 1 - DecodeState5.index] - shift] - key);
                    DecodeState5.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions from getBytes and any other Throwable leave unchanged, with no
            // throws clause needed.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable unchanged without declaring it
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    /**
     * Exposes the inherited hashCode under a private name.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
