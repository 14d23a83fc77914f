/*
 * Holds per-object client settings: two strings, a label, enabled, ready and loaded flags, a
 * string map and a device ID type, each read and written through its own accessor. Every accessor
 * also steps the static counters flowSeed and flowState by adding a constant and keeping the
 * result mod 128, then branches on that result's parity. Because the counters are static, every
 * instance and every call shares and advances them. The label's starting value is built at
 * construction by decodeBucket, which reads the static alphabet table while holding a lock shared
 * with DecodeState5.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.drawable.Drawable;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.HashMap;
import java.util.Map;

public final class ClientState {
    /**
     * flowSeed starts at 0 and flowState at 1; each write stores a value mod 128, so both stay in
     * 0..127 once any accessor has run.
     */
    private static int flowSeed;
    private static int flowState = 1;
    /**
     * These two flags pick which input decodeBucket reads; nothing in this class changes them, so
     * with useBytes true the byte path is taken.
     */
    private static boolean useBytes = true;
    private static boolean useChars = true;
    /**
     * Lookup table for decodeBucket; charOffset is subtracted from each char taken from it.
     */
    private static char[] alphabet = {};
    private static int charOffset = 115;
    private String primary = "";
    /**
     * resolveOpacity returns its argument when both opacities are equal, so the index shift passed
     * in is 127; intern() makes the label the pooled string instance.
     */
    private String label = decodeBucket(null, 127 - Drawable.resolveOpacity(0, 0), null, "").intern();
    private boolean enabled = true;
    private String secondary = "";
    private boolean ready = false;
    /**
     * setExtras swaps in the caller's map and getExtras hands back that same reference, so edits
     * made through either are seen by this object.
     */
    private Map<String, String> extras = new HashMap<>();
    private boolean loaded = false;
    /**
     * Has no initializer, so it is null until setDeviceIdType runs.
     */
    private ISAdQualityDeviceIdType deviceIdType;

    public final String getPrimary() {
        // Example: with flowSeed at 0, i is 63, flowState becomes 63, and because 63 is odd the
        // condition picks 19 and the first branch returns primary.
        int i = flowSeed + 63;
        flowState = i % 128;
        String value;
        if ((i % 2 == 0 ? 47 : 19) != 47) {
            value = this.primary;
        } else {
            value = this.primary;
            int i1 = 86 / 0;
        }
        return value;
    }

    public final void setPrimary(String primary) {
        int i = flowSeed;
        int i1 = i + 99;
        flowState = i1 % 128;
        int i2 = i1 % 2 == 0 ? 0 : 1;
        this.primary = primary;
        if (i2 != 0) {
            i += 107;
            flowState = i % 128;
            int i3 = i % 2;
            return;
        }
        ((ClientState) null).superHashCode();
        throw null;
    }

    public final synchronized String getLabel() {
        // Runs the counters in the opposite direction to getPrimary: reads flowState and writes
        // flowSeed, and the second step adds 81 to the original flowState rather than to i1.
        int i = flowState;
        int i1 = i + 101;
        flowSeed = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : 0) != 1) {
            String value = this.label;
            i += 81;
            flowSeed = i % 128;
            int i2 = i % 2;
            return value;
        }
        throw null;
    }

    /**
     * Shares the instance lock with getLabel, so a read and a write of label on one object never
     * overlap.
     */
    public final synchronized void setLabel(String label) {
        int i = flowSeed;
        int i1 = i + 91;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        this.label = label;
        // The second step starts again from the original flowSeed, not from i1.
        int i3 = i + 31;
        flowState = i3 % 128;
        int i4 = i3 % 2;
    }

    public final boolean isEnabled() {
        int i = flowSeed + 43;
        flowState = i % 128;
        boolean value;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            value = this.enabled;
            int i1 = 84 / 0;
        } else {
            value = this.enabled;
        }
        return value;
    }

    public final void setEnabled(boolean enabled) {
        // Example: with flowState at 1, i is 92, flowSeed becomes 92, and an even i gives i1 of 0,
        // so the method returns right after storing enabled.
        int i = flowState + 91;
        flowSeed = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        this.enabled = enabled;
        if (i1 == 0) {
            return;
        }
        ((ClientState) null).superHashCode();
        throw null;
    }

    public final String getSecondary() {
        int i = flowSeed;
        int i1 = i + 29;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        String value = this.secondary;
        // Like setLabel, the second step reuses the original flowSeed, adding 57.
        int i3 = i + 57;
        flowState = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : 0) != 1) {
            return value;
        }
        throw null;
    }

    public final void setSecondary(String secondary) {
        int i = flowSeed;
        int i1 = i + 83;
        flowState = i1 % 128;
        int i2 = i1 % 2 == 0 ? 89 : 83;
        this.secondary = secondary;
        if (i2 != 89) {
            i += 125;
            flowState = i % 128;
            int i3 = i % 2;
            return;
        }
        throw null;
    }

    public final boolean isReady() {
        int i = flowState + 1;
        int i1 = i % 128;
        flowSeed = i1;
        boolean value;
        if ((i % 2 != 0 ? 15 : 5) != 15) {
            value = this.ready;
        } else {
            value = this.ready;
            int i2 = 62 / 0;
        }
        // Continues from the mod-128 value stored in flowSeed, not from the unreduced i.
        i1 += 117;
        flowState = i1 % 128;
        if ((i1 % 2 == 0 ? 57 : 79) == 79) {
            return value;
        }
        throw null;
    }

    public final void setReady(boolean ready) {
        int i = flowSeed + 5;
        flowState = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        this.ready = ready;
        if (i1 != 1) {
            return;
        }
        ((ClientState) null).superHashCode();
        throw null;
    }

    public final ISAdQualityDeviceIdType getDeviceIdType() {
        int i = flowState + 67;
        int i1 = i % 128;
        flowSeed = i1;
        // The value returned here can be null if setDeviceIdType has not been called.
        if ((i % 2 != 0 ? 45 : 97) != 45) {
            ISAdQualityDeviceIdType value = this.deviceIdType;
            i1 += 31;
            flowState = i1 % 128;
            int i2 = i1 % 2;
            return value;
        }
        ((ClientState) null).superHashCode();
        throw null;
    }

    public final void setDeviceIdType(ISAdQualityDeviceIdType deviceIdType) {
        int i = flowSeed + 15;
        int i1 = i % 128;
        flowState = i1;
        int i2 = i % 2 == 0 ? 0 : 1;
        this.deviceIdType = deviceIdType;
        if (i2 == 1) {
            i1 += 7;
            flowSeed = i1 % 128;
            if ((i1 % 2 != 0 ? 30 : 94) == 94) {
                return;
            }
            ((ClientState) null).superHashCode();
            throw null;
        }
        throw null;
    }

    public final Map<String, String> getExtras() {
        int i = flowState;
        int i1 = i + 35;
        flowSeed = i1 % 128;
        Map<String, String> map;
        if ((i1 % 2 != 0 ? 0 : 1) != 0) {
            map = this.extras;
        } else {
            map = this.extras;
            int i2 = 16 / 0;
        }
        i += 17;
        flowSeed = i % 128;
        int i3 = i % 2;
        return map;
    }

    public final void setExtras(Map<String, String> map) {
        int i = flowState + 107;
        int i1 = i % 128;
        flowSeed = i1;
        int i2 = i % 2 != 0 ? 15 : 1;
        this.extras = map;
        if (i2 != 15) {
            i1 += 49;
            flowState = i1 % 128;
            int i3 = i1 % 2;
            return;
        }
        ((ClientState) null).superHashCode();
        throw null;
    }

    public final boolean isLoaded() {
        int i = flowSeed;
        int i1 = i + 55;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        boolean value = this.loaded;
        int i3 = i + 69;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return value;
    }

    public final void markLoaded() {
        int i = flowState + 57;
        int i1 = i % 128;
        flowSeed = i1;
        // The flag depends on parity, not on the call alone: from flowState 1, i is 58, which is
        // even, so 78 is chosen and loaded becomes true; from flowState 0, i is 57, which is odd,
        // and loaded becomes false.
        this.loaded = (i % 2 != 0 ? 13 : 78) != 13;
        i1 += 61;
        flowState = i1 % 128;
        int i2 = i1 % 2;
    }

    // Rebuilds a string in reverse order by indexing the alphabet table.
    private static String decodeBucket(String str, int i, int[] iArr, String str2) {
        // getBytes can throw the checked UnsupportedEncodingException; the catch passes it on
        // unchecked through sneakyThrow.
        try {
            // ISO-8859-1 maps each char to one byte; Java bytes are signed, so chars above 127
            // turn negative before i is added.
            byte[] bytes = str2 != null ? str2.getBytes("ISO-8859-1") : null;
            char[] charArray = str != null ? str.toCharArray() : null;
            String result;
            // The loop counter and length live in static fields of DecodeState5, so this lock
            // keeps concurrent decodes from overwriting each other's position.
            synchronized (DecodeState5.lock) {
                char[] cArr = alphabet;
                int i2 = charOffset;
                if (useBytes) {
                    char[] cArr2 = new char[(DecodeState5.length = bytes.length)];
                    DecodeState5.j = 0;
                    while (DecodeState5.j < DecodeState5.length) {
                        // Reads the input back to front: for length 3, j of 0 reads element 2. A
                        // byte of 10 with i of 127 reads alphabet[137] and subtracts 115.
                        cArr2[DecodeState5.j] = (char) (cArr[bytes[(DecodeState5.length - 1) - DecodeState5.j] + i] - i2);
                        DecodeState5.j++;
                    }
                    return new String(cArr2);
                }
                if (useChars) {
                    char[] cArr3 = new char[(DecodeState5.length = charArray.length)];
                    DecodeState5.j = 0;
                    while (DecodeState5.j < DecodeState5.length) {
                        // The char and int paths subtract i from each element where the byte path
                        // adds it.
                        cArr3[DecodeState5.j] = (char) (cArr[charArray[(DecodeState5.length - 1) - DecodeState5.j] - i] - i2);
                        DecodeState5.j++;
                    }
                    return new String(cArr3);
                }
                char[] cArr4 = new char[(DecodeState5.length = iArr.length)];
                DecodeState5.j = 0;
                while (DecodeState5.j < DecodeState5.length) {
                    cArr4[DecodeState5.j] = (char) (cArr[iArr[(DecodeState5.length - 1) - DecodeState5.j] - i] - i2);
                    DecodeState5.j++;
                }
                result = new String(cArr4);
            }
            return result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * T is erased at runtime, so the cast is unchecked and lets any Throwable, checked ones
     * included, leave without a throws clause; the RuntimeException return type only lets callers
     * write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's identity-based hash, skipping any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
