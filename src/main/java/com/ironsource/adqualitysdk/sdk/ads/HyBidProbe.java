/*
 * Stands for one ad SDK as an AdUnit. getSdkClass returns the imported HyBid class, getSdkName and
 * getName build their strings at run time through decode, and getInfo wraps the getName result in
 * a HyBidInfo. Each public method also advances the static counters index and state, kept in
 * 0..127 by % 128. In some methods the parity of a sum picks the branch. decode works through
 * shared DeltaState fields under DeltaState.LOCK, so concurrent decodes wait for one another.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import net.pubnative.lite.sdk.HyBid;

public final class HyBidProbe extends AdUnit {
    /**
     * Step counters written by the public methods; they only choose branches and never feed a
     * decoded string.
     */
    private static int index;
    private static int state = 1;
    /**
     * Offsets that decode adds: charOffset to firstChar for the first character, tableOffset to
     * start for table positions, and lengthOffset to length for the character count.
     */
    private static int charOffset = 548036188;
    private static int tableOffset = -1425425183;
    private static int lengthOffset = 37;
    /**
     * decode reads byteTable whenever it is non-null and falls back to shortTable only when it is
     * null.
     */
    private static short[] shortTable;
    private static byte[] byteTable = {};

    @Override
    public final String getSdkName() {
        int next = state + 1;
        index = next % 128;
        int parity = next % 2;
        int start = (ViewConfiguration.getLongPressTimeout() >> 16) + 1425425183;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The sign of the elapsed CPU time adds -1, 0 or 1 to delta; intern returns the pooled
        // copy, so equal names share one instance.
        String name = decode(start, (short) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 95),
                ExpandableListView.getPackedPositionChild(0L) - 548036077, (byte) (-16777216 - Color.rgb(0, 0, 0)),
                TextUtils.indexOf("", "", 0) - 38).intern();
        int after = index + 105;
        state = after % 128;
        if ((after % 2 == 0 ? 1 : 85) != 1) {
            return name;
        }
        try {
            int trap = 90 / 0;
            return name;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Class getSdkClass() {
        int current = state;
        int next = current + 11;
        index = next % 128;
        int parity = next % 2;
        Class<HyBid> sdkClass = HyBid.class;
        int after = current + 99;
        index = after % 128;
        if ((after % 2 != 0 ? 0 : 1) != 0) {
            return sdkClass;
        }
        try {
            ((HyBidProbe) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final AdBridgeBase getInfo() {
        // getName runs first and moves the counters itself, before this method steps them again.
        HyBidInfo hyBidInfo = new HyBidInfo(getName());
        int next = state + 37;
        index = next % 128;
        int parity = next % 2;
        return hyBidInfo;
    }

    @Override
    public final String getName() {
        int next = state + 51;
        index = next % 128;
        int parity = next % 2;
        String name = decode(1425425211 - TextUtils.getOffsetBefore("", 0),
                (short) (-95 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 548036076,
                (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 1), -38 - (android.os.Process.myPid() >> 22))
                .intern();
        int after = index + 119;
        state = after % 128;
        int afterParity = after % 2;
        return name;
    }

    // Builds the string character by character, each one the previous plus a keyed delta read backwards from the table.
    private static String decode(int start, short delta, int firstChar, byte key, int length) {
        String result;
        synchronized (DeltaState.LOCK) {
            StringBuilder builder = new StringBuilder();
            int bias = lengthOffset;
            // A count of -1 means the character count is not passed in but read from the table
            // entry at tableOffset + start.
            int count = length + bias;
            int none = 0;
            int fromTable;
            if (count == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    count = (byte) (bytes[tableOffset + start] + bias);
                } else {
                    count = (short) (shortTable[tableOffset + start] + bias);
                }
            }
            if (count > 0) {
                // Reads walk downward from here over count - 1 entries: with tableOffset + start =
                // 10 and count 3 they read 11 then 10, or 12 then 11 when the count came from
                // entry 10, which is then skipped.
                DeltaState.position = start + count - 2 + tableOffset + (fromTable != 0 ? 1 : none);
                DeltaState.key = key;
                DeltaState.current = (char) (firstChar + charOffset);
                builder.append(DeltaState.current);
                DeltaState.previous = DeltaState.current;
                DeltaState.counter = 1;
                while (DeltaState.counter < count) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[DeltaState.position--];
                        // Each character is the previous one plus the table value shifted by delta
                        // and XORed with key, wrapped into a char: previous 97, value + delta 3
                        // and key 0 give 100.
                        DeltaState.current = (char) (DeltaState.previous + ((byte) (value + delta) ^ DeltaState.key));
                    } else {
                        short value = shortTable[DeltaState.position--];
                        DeltaState.current = (char) (DeltaState.previous + ((short) (value + delta) ^ DeltaState.key));
                    }
                    builder.append(DeltaState.current);
                    DeltaState.previous = DeltaState.current;
                    DeltaState.counter++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
