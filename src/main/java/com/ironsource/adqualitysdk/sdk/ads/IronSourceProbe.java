package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.ironsource.mediationsdk.IronSource;

public final class IronSourceProbe extends AdUnit {
    private static int index;
    private static char gridSize = '\u0004';
    private static int state = 1;
    private static char[] grid = {};

    @Override
    public final String getSdkName() {
        int next = state + 7;
        index = next % 128;
        int length;
        int key;
        if ((next % 2 != 0 ? 28 : 43) != 28) {
            length = TextUtils.indexOf("", "") + 38;
            key = 22 - View.MeasureSpec.getSize(0);
        } else {
            length = TextUtils.indexOf("", "") + 92;
            key = 116 >>> View.MeasureSpec.getSize(0);
        }
        return decode("",
                length, (byte) key).intern();
    }

    @Override
    public final Class getSdkClass() {
        int next = index + 121;
        int wrapped = next % 128;
        state = wrapped;
        if ((next % 2 == 0 ? 77 : 29) == 29) {
            wrapped += 23;
            index = wrapped % 128;
            if ((wrapped % 2 != 0 ? 1 : 0) == 0) {
                return IronSource.class;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            ((IronSourceProbe) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final AdBridgeBase getInfo() {
        IronSourceInfo ironSourceInfo = new IronSourceInfo(getName());
        int next = index + 73;
        state = next % 128;
        if ((next % 2 == 0 ? 1 : 0) == 0) {
            return ironSourceInfo;
        }
        try {
            ((IronSourceProbe) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getName() {
        int next = state + 35;
        index = next % 128;
        int length;
        int key;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            length = TextUtils.indexOf("", "", 0, 0) + 10;
            key = 88 - Color.green(0);
        } else {
            length = TextUtils.indexOf("", "", 0, 0) * 46;
            key = 10 >>> Color.green(1);
        }
        String name = decode("", length, (byte) key).intern();
        int after = state + 17;
        index = after % 128;
        int parity = after % 2;
        return name;
    }

    // Decodes pairs of characters by digraph substitution over a square grid; an odd last character is only shifted.
    private static String decode(String input, int length, byte shift) {
        char[] chars = (char[]) (input != null ? input.toCharArray() : input);
        String result;
        synchronized (DigraphState.LOCK) {
            char[] table = grid;
            char size = gridSize;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                DigraphState.index = 0;
                while (DigraphState.index < length) {
                    DigraphState.first = chars[DigraphState.index];
                    DigraphState.second = chars[DigraphState.index + 1];
                    if (DigraphState.first == DigraphState.second) {
                        output[DigraphState.index] = (char) (DigraphState.first - shift);
                        output[DigraphState.index + 1] = (char) (DigraphState.second - shift);
                    } else {
                        DigraphState.firstRow = DigraphState.first / size;
                        DigraphState.firstColumn = DigraphState.first % size;
                        DigraphState.secondRow = DigraphState.second / size;
                        DigraphState.secondColumn = DigraphState.second % size;
                        if (DigraphState.firstColumn == DigraphState.secondColumn) {
                            DigraphState.firstRow = (DigraphState.firstRow + size - 1) % size;
                            DigraphState.secondRow = (DigraphState.secondRow + size - 1) % size;
                            int firstPosition = DigraphState.firstRow * size + DigraphState.firstColumn;
                            int secondPosition = DigraphState.secondRow * size + DigraphState.secondColumn;
                            output[DigraphState.index] = table[firstPosition];
                            output[DigraphState.index + 1] = table[secondPosition];
                        } else if (DigraphState.firstRow == DigraphState.secondRow) {
                            DigraphState.firstColumn = (DigraphState.firstColumn + size - 1) % size;
                            DigraphState.secondColumn = (DigraphState.secondColumn + size - 1) % size;
                            int firstPosition = DigraphState.firstRow * size + DigraphState.firstColumn;
                            int secondPosition = DigraphState.secondRow * size + DigraphState.secondColumn;
                            output[DigraphState.index] = table[firstPosition];
                            output[DigraphState.index + 1] = table[secondPosition];
                        } else {
                            int firstPosition = DigraphState.firstRow * size + DigraphState.secondColumn;
                            int secondPosition = DigraphState.secondRow * size + DigraphState.firstColumn;
                            output[DigraphState.index] = table[firstPosition];
                            output[DigraphState.index + 1] = table[secondPosition];
                        }
                    }
                    DigraphState.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
