/*
 * Choreographer frame callback that runs its wrapped task at once through TaskRunner.runNow on
 * each frame. Any Throwable from the task is caught and passed to ErrorLogger2 along with two
 * decoded label strings, so a failure ends only this tick and never reaches the Choreographer.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;
import android.view.Choreographer;
import android.view.ViewConfiguration;

final class FrameTick implements Choreographer.FrameCallback {
    private BaseTask task;

    FrameTick(BaseTask task) {
        this.task = task;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        frameCounter = (frameIndex + 1) % 128;
        try {
            if (frameCounter % 2 == 0) {
                TaskRunner.runNow(task);
                throw null;
            }
            TaskRunner.runNow(task);
        } catch (Throwable e) {
            ErrorLogger2.log(decode("", 30161 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), decode("", 50707 - TextUtils.indexOf("", "")).intern(), e, false);
            return;
        }
        frameCounter = (frameIndex + 15) % 128;
        if (frameCounter % 2 == 0) {
            int ignored = 50 / 0;
        }
    }

    private static int frameCounter = 1;
    private static int frameIndex = 0;
    private static long frameSeed = 2925736792878201695L;

    /**
     * XORs each char with its index times the key and with the low 16 bits of frameSeed. This runs
     * under DecodeState.lock because the index and key are shared static fields. The char at index
     * 0 is XORed with the seed bits only.
     */
    private static String decode(String str, int k) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        synchronized (DecodeState.lock) {
            DecodeState.key = k;
            char[] decoded = new char[chars.length];
            DecodeState.index = 0;
            while (DecodeState.index < chars.length) {
                decoded[DecodeState.index] = (char) (int) (chars[DecodeState.index] ^ DecodeState.index * DecodeState.key ^ frameSeed);
                DecodeState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
