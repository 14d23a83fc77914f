/*
 * Asks the provider's component to load, passing a value built from a single decoded character. It
 * then posts a ProviderResultTask carrying the returned int for the callback to handle. decode
 * moves each char by shift minus decodeOffset, rotates the array left, and may reverse it.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Loads an ad unit and posts the result for the {@link AdProvider.ProviderCallback}.
 */
final class ProviderTask extends BaseTask {
    private static int flowCounter = 1;
    /**
     * decode subtracts this after adding shift, so each char moves by shift - 193 in total.
     */
    private static int decodeOffset = 193;
    private static int flowCheck;
    private AdProvider provider;
    final AdProvider.ProviderCallback callback;

    ProviderTask(AdProvider provider, AdProvider.ProviderCallback callback) {
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The decode arguments work out to length 1, reverse true, rotation 1 and shift 235.
        // resolveSize(0, 0) is 0, the pressed duration shifted right by 16 is 0, and Color.blue(0)
        // is 0. Each char therefore moves by 235 - 193 = 42.
        int reason = AdProvider.access$15000(provider)
                .load(AdProvider.access$15100(provider,
                decode("", View.resolveSize(0, 0) + 1, true, (ViewConfiguration.getPressedStateDuration() >> 16) + 1,
                235 - Color.blue(0)).intern()));
        // Delivering the result through a separate posted task keeps the callback out of this run.
        TaskRunner.post(new ProviderResultTask(this, reason));
        int next = flowCounter + 69;
        flowCheck = next % 128;
        if ((next % 2 != 0 ? 98 : 73) != 98) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static String decode(String encoded, int length, boolean reverse, int rotation, int shift) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (ShiftCipherState.lock) {
            char[] decoded = new char[length];
            ShiftCipherState.index = 0;
            while (ShiftCipherState.index < length) {
                ShiftCipherState.current = source[ShiftCipherState.index];
                // Char arithmetic wraps modulo 65536, so large shifts do not overflow.
                decoded[ShiftCipherState.index] = (char) (ShiftCipherState.current + shift);
                decoded[ShiftCipherState.index] -= decodeOffset;
                ShiftCipherState.index++;
            }
            // This is a left rotation by rotation, which must not exceed length. For example,
            // abcde with rotation 2 becomes cdeab. With length 1 and rotation 1, the array is
            // unchanged.
            if (rotation > 0) {
                ShiftCipherState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - ShiftCipherState.rotation, ShiftCipherState.rotation);
                System.arraycopy(copy, ShiftCipherState.rotation, decoded, 0, length - ShiftCipherState.rotation);
            }
            // Reversal runs after rotation, and swapping the two steps would change the output
            // when length exceeds 2.
            if (reverse) {
                char[] reversed = new char[length];
                ShiftCipherState.index = 0;
                while (ShiftCipherState.index < length) {
                    reversed[ShiftCipherState.index] = decoded[length - ShiftCipherState.index - 1];
                    ShiftCipherState.index++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }
        return result;
    }
}
