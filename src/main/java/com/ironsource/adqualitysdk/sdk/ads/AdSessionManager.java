package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

/**
 * Forwards ad requests to the {@link AdManager} it owns.
 */
public final class AdSessionManager {
    static int flowCounter = 1;
    static int flowCheck;
    private static char gridSize = '\u0006';
    private static char[] grid = {};
    private boolean active = false;
    final AdManager adManager;

    static void dispatchRequest(AdSessionManager manager, AdUnit2 adUnit, ResultSource resultSource) {
        int next = flowCounter + 113;
        flowCheck = next % 128;
        int odd = next % 2 != 0 ? 1 : 0;
        manager.dispatchRequest(adUnit, resultSource);
        if (odd != 0) {
            try {
                int trap = 54 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = flowCheck + 125;
        flowCounter = after % 128;
        if ((after % 2 == 0 ? 9 : 15) == 15) {
            return;
        }
        try {
            ((AdSessionManager) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    static AdManager getAdManager(AdSessionManager manager) {
        int check = flowCheck;
        int next = check + 79;
        flowCounter = next % 128;
        int branch = next % 2 == 0 ? 13 : 63;
        AdManager adManager = manager.adManager;
        if (branch == 63) {
            check += 25;
            flowCounter = check % 128;
            int parity = check % 2;
            return adManager;
        }
        try {
            ((AdSessionManager) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Creates a new session manager
     *
     * @param context any context; its application context is used
     */
    public AdSessionManager(Context context) {
        this.adManager = new AdManager(context.getApplicationContext());
    }

    /**
     * @return the {@link AdManager} owned by this session manager
     */
    public final AdManager getAdManager() {
        int next = flowCounter + 85;
        int check = flowCheck = next % 128;
        int parity = next % 2;
        AdManager manager = this.adManager;
        int after = check + 59;
        flowCounter = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 1) {
            return manager;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final void activate() {
        int next = flowCheck + 87;
        flowCounter = next % 128;
        int parity = next % 2;
        this.adManager.init();
        this.active = true;
        int after = flowCounter + 37;
        flowCheck = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Requests an ad; an empty string is only logged.
     *
     * @param json   request data
     * @param params accompanying parameters
     * @param adUnit ad unit the request is made for
     */
    public final void loadAd(String json, JSONObject params, final AdUnit2 adUnit) {
        int next = flowCounter + 95;
        flowCheck = next % 128;
        int parity = next % 2;
        boolean empty = TextUtils.isEmpty(json);
        int flag = 1;
        if ((empty ? 1 : 44) != 44) {
            int branch = flowCheck + 7;
            flowCounter = branch % 128;
            int branchParity = branch % 2;
            int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 14;
            float complexToFloat = TypedValue.complexToFloat(0);
            ErrorLogger2.warn(decode("", length,
                    (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 46)).intern(),
                    decode("",
                    76 - TextUtils.indexOf("", '0', 0, 0), (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 99))
                    .intern());
            return;
        }
        dispatchRequest(adUnit, new AdRequestPayload(params, json));
        int after = flowCheck + 75;
        flowCounter = after % 128;
        if ((after % 2 != 0 ? 0 : flag) == 0) {
            return;
        }
        try {
            ((AdSessionManager) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    final void dispatchRequest(AdUnit2 adUnit, ResultSource resultSource) {
        int next = flowCheck + 125;
        flowCounter = next % 128;
        int parity = next % 2;
        int flag = 1;
        if ((parity == 0 ? 0 : 1) == 1) {
            if ((!active ? 0 : flag) != 0) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                ErrorLogger2.info(decode("",
                        15 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        (byte) (46 - View.MeasureSpec.getMode(0))).intern(),
                        decode("",
                        Color.rgb(0, 0, 0) + 16777279, (byte) (87 - (ViewConfiguration.getEdgeSlop() >> 16))).intern());
                return;
            }
            Clock.schedule(new AdLoadTask(this, adUnit, resultSource));
            int after = flowCheck + 99;
            flowCounter = after % 128;
            int afterParity = after % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static String decode(String encoded, int length, byte shift) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (PairCipherState.lock) {
            char[] table = grid;
            char size = gridSize;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (source[length] - shift);
            }
            if (length > 1) {
                PairCipherState.index = 0;
                while (PairCipherState.index < length) {
                    PairCipherState.first = source[PairCipherState.index];
                    PairCipherState.second = source[PairCipherState.index + 1];
                    if (PairCipherState.first == PairCipherState.second) {
                        decoded[PairCipherState.index] = (char) (PairCipherState.first - shift);
                        decoded[PairCipherState.index + 1] = (char) (PairCipherState.second - shift);
                    } else {
                        PairCipherState.firstRow = PairCipherState.first / size;
                        PairCipherState.firstColumn = PairCipherState.first % size;
                        PairCipherState.secondRow = PairCipherState.second / size;
                        PairCipherState.secondColumn = PairCipherState.second % size;
                        if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                            PairCipherState.firstRow = (PairCipherState.firstRow + size - 1) % size;
                            PairCipherState.secondRow = (PairCipherState.secondRow + size - 1) % size;
                            int firstIndex = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                            int secondIndex = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                            decoded[PairCipherState.index] = table[firstIndex];
                            decoded[PairCipherState.index + 1] = table[secondIndex];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            PairCipherState.firstColumn = (PairCipherState.firstColumn + size - 1) % size;
                            PairCipherState.secondColumn = (PairCipherState.secondColumn + size - 1) % size;
                            int firstIndex = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                            int secondIndex = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                            decoded[PairCipherState.index] = table[firstIndex];
                            decoded[PairCipherState.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = PairCipherState.firstRow * size + PairCipherState.secondColumn;
                            int secondIndex = PairCipherState.secondRow * size + PairCipherState.firstColumn;
                            decoded[PairCipherState.index] = table[firstIndex];
                            decoded[PairCipherState.index + 1] = table[secondIndex];
                        }
                    }
                    PairCipherState.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

    interface ResultSource {
        AdResult getResult();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
