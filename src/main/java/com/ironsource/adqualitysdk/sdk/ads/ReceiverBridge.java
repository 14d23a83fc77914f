/*
 * Registers and unregisters a BroadcastReceiver by reflection on classes and methods whose names
 * come from decodeString. loadTargetClass resolves a class by its decoded name through
 * ReflectionUtil.findClass. newInstanceFor calls a static method of that class with a Context and
 * returns the result. registerReceiver and unregisterReceiver invoke decoded-name methods on
 * whatever object the caller passes as manager. Only IllegalAccessException and
 * InvocationTargetException are caught: newInstanceFor then returns null and the other two return
 * quietly, while any other exception reaches the caller.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public final class ReceiverBridge {
    /**
     * Static counters updated modulo 128 by every method; their parity picks branches in later
     * calls.
     */
    private static int iterationCounter = 1;
    private static int savedCounter;
    /**
     * Decode seeds specific to this class, so the same arguments here and in ParamChecks decode to
     * different strings.
     */
    private static int offsetSeed = 106;
    private static int keySeed = -897436517;
    private static short[] shortTable;
    private static int indexSeed = -1910551736;
    private static byte[] byteTable = {};

    public static Object newInstanceFor(Context context) {
        int i = savedCounter + 37;
        iterationCounter = i % 128;
        int i1 = i % 2;
        try {
            // invoke is called with a null target, so the found method must be static;
            // loadTargetClass runs on each call, with no caching.
            return ReflectionUtil.findMethod(loadTargetClass(),
                    decodeString(1910551736 - (android.os.Process.myTid() >> 22), (short) (-68 - KeyEvent.keyCodeFromString("")),
                    897436620 - (android.os.Process.myTid() >> 22), (byte) (146 - AndroidCharacter.getMirror('0')),
                    TextUtils.lastIndexOf("", '0') - 94).intern(), Arrays.asList(new Object[]{context}))
                    .invoke(null, context);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // The catch covers only reflective access and invocation failures; a failure inside
            // loadTargetClass is not caught here.
            int i2 = iterationCounter + 77;
            savedCounter = i2 % 128;
            if ((i2 % 2 != 0 ? 84 : 34) != 84) {
                return null;
            }
            try {
                ((ReceiverBridge) null).superHashCode();
                throw null;
            } catch (Throwable e1) {
                throw e1;
            }
        }
    }

    public static void registerReceiver(Object manager, BroadcastReceiver receiver, IntentFilter filter) {
        int i = savedCounter + 89;
        iterationCounter = i % 128;
        int i1 = i % 2;
        try {
            // The receiver and filter are passed both to findMethod and to invoke.
            ReflectionUtil.findMethod(manager,
                    decodeString(1910551745 - TextUtils.lastIndexOf("", '0', 0), (short) (-89 - TextUtils.indexOf("", "", 0)),
                    897436631 - Color.green(0), (byte) (117 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                    Color.green(0) - 90).intern(), Arrays.asList(new Object[]{receiver, filter}))
                    .invoke(manager, receiver, filter);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Failures end the call silently, so the caller cannot tell whether registration took
            // effect.
            return;
        }
        int i2 = iterationCounter + 123;
        savedCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    public static void unregisterReceiver(Object manager, BroadcastReceiver receiver) {
        int i = savedCounter + 71;
        iterationCounter = i % 128;
        int i1 = i % 2;
        try {
            int index = TextUtils.lastIndexOf("", '0') + 1910551762;
            short shift = (short) (-58 - Color.alpha(0));
            int firstChar = (ViewConfiguration.getWindowTouchSlop() >> 8) + 897436634;
            float minVolume = AudioTrack.getMinVolume();
            // Receives the same kind of manager object as registerReceiver, but only the receiver
            // is passed.
            ReflectionUtil.findMethod(manager,
                    decodeString(index, shift, firstChar, (byte) (-69 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                    Color.alpha(0) - 88).intern(), Arrays.asList(new Object[]{receiver})).invoke(manager, receiver);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return;
        }
        int i2 = savedCounter + 25;
        iterationCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    public static Class loadTargetClass() {
        int i = savedCounter + 17;
        iterationCounter = i % 128;
        int i1 = i % 2;
        int index = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1910551778;
        short shift = (short) (android.os.Process.getGidForName("") - 30);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The class is looked up again on every call, and nothing is stored between calls.
        Class targetClass = ReflectionUtil.findClass(decodeString(index, shift,
                897436615 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                (byte) (75 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), View.MeasureSpec.getMode(0) - 46)
                .intern(), false);
        int i2 = savedCounter + 59;
        iterationCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) == 1) {
            return targetClass;
        }
        try {
            ((ReceiverBridge) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string from the byte or short table.
    private static String decodeString(int index, short shift, int firstChar, byte mask, int length) {
        // Synchronizes on the same DecodeState4.lock as ParamChecks, so decodes from both classes
        // run one at a time. The algorithm matches ParamChecks.decodeString; only the seeds
        // differ.
        String result;
        synchronized (DecodeState4.lock) {
            StringBuilder builder = new StringBuilder();
            int offset = offsetSeed;
            int count = length + offset;
            // A sum of exactly -1 makes the char count come from the table at indexSeed + index.
            boolean fromTable = count == -1;
            if (fromTable) {
                byte[] table = byteTable;
                if (table != null) {
                    count = (byte) (table[indexSeed + index] + offset);
                } else {
                    count = (short) (shortTable[indexSeed + index] + offset);
                }
            }
            if (count > 0) {
                // Reading starts at the last table slot for this string and moves down one slot
                // per char after the first.
                DecodeState4.position = ((count - 2) + index) + indexSeed + (!fromTable ? 0 : 1);
                DecodeState4.mask = mask;
                DecodeState4.current = (char) (firstChar + keySeed);
                builder.append(DecodeState4.current);
                DecodeState4.previous = DecodeState4.current;
                DecodeState4.count = 1;
                while (DecodeState4.count < count) {
                    byte[] table = byteTable;
                    if (table != null) {
                        // Each new char adds the shifted entry XOR mask to the previous char, so
                        // the order of reads matters.
                        DecodeState4.current = (char) (DecodeState4.previous + ((byte) (table[DecodeState4.position--] + shift) ^ DecodeState4.mask));
                    } else {
                        DecodeState4.current = (char) (DecodeState4.previous + ((short) (shortTable[DecodeState4.position--] + shift) ^ DecodeState4.mask));
                    }
                    builder.append(DecodeState4.current);
                    DecodeState4.previous = DecodeState4.current;
                    DecodeState4.count++;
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
