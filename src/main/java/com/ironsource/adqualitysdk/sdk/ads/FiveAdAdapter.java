/*
 * Maps the names of Five ad SDK types and accessors onto the real classes and onto ActionHandler
 * callbacks, so the bridge base can reach them by string. The names are kept only in encoded form
 * and decoded at run time by two static decoders. resolveClass narrows a name by its hash and
 * confirms it with an exact comparison against a decoded name, then returns the matching class or
 * null. createHandlers builds a new map keyed by decoded names, where each handler unpacks an
 * argument list and calls one static accessor. The static opIndex and opCounter counters are
 * rewritten on nearly every call, and every instance and thread shares them without locking.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.five_corp.ad.AdActivity;
import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdInterstitialEventListener;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdVideoRewardEventListener;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bridges the Five ad SDK: resolves its classes by name and exposes handlers for its accessors.
 * The opCounter/opIndex updates and parity checks are control-flow obfuscation; opCounter stays odd
 * and opIndex even, so the throwing branches are never taken.
 */
public final class FiveAdAdapter extends AdBridgeBase {
    /**
     * Shared with opCounter across all instances: each write is (opCounter + odd) % 128, so
     * starting from 0 it only ever holds even values.
     */
    private static int opIndex;
    /**
     * Each write is (opIndex + odd) % 128, so starting from 1 it only ever holds odd values; the
     * parity tests in the accessors read these two counters.
     */
    private static int opCounter = 1;
    /**
     * Source table for decryptString: output position k reads entry start + k, so start plus
     * length must stay within this array.
     */
    private static char[] keyChars = {};
    /**
     * Multiplier in decryptString: position k is mixed with k * keySeed, and only the low 16 bits
     * survive the cast to char.
     */
    private static long keySeed = -7166554482910865787L;
    /**
     * Subkey words for decryptIntString; each call clones them so that scheduling keys never
     * changes this shared array.
     */
    private static int[] keyWords = {};

    /**
     * Passes the string straight to AdBridgeBase and keeps no state of its own.
     */
    public FiveAdAdapter(String str) {
        super(str);
    }

    /**
     * Reports the version string that the linked Five SDK publishes through
     * FiveAd.getSdkSemanticVersion.
     */
    @Override
    public final String getSdkVersion() {
        opCounter = (opIndex + 25) % 128;
        String sdkSemanticVersion = FiveAd.getSdkSemanticVersion();
        opCounter = (opIndex + 91) % 128;
        return sdkSemanticVersion;
    }

    /**
     * Returns null for any name that matches no case, so callers must handle a missing class.
     */
    @Override
    final Class resolveClass(String str) {
        int i = opCounter + 61;
        opIndex = i % 128;
        int index = -1;
        // The hash only picks a candidate branch, and the equals check inside that branch guards
        // against hash collisions, so a string is decoded only when its hash already matches.
        int hashCode = str.hashCode();
        if (i % 2 != 0) {
            int zero = 33 / 0;
        }
        // Each case decodes one name from an offset, a key char and a length computed from
        // platform calls. The ternary sign terms such as the one on uptimeMillis yield -1, 0 or 1,
        // which shifts an argument by at most one.
        switch (hashCode) {
            case -1836618638: {
                long uptimeMillis = SystemClock.uptimeMillis();
                int start = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 110;
                char key = (char) (41825 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (str.equals(decryptString(start, key,
                        11 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern())) {
                    index = 13;
                }
                break;
            }
            case -1782131271:
                if (str.equals(decryptString(152 - TextUtils.getCapsMode("", 0, 0),
                        (char) (TextUtils.indexOf("", '0', 0) + 1),
                        (ViewConfiguration.getScrollBarSize() >> 8) + 30).intern())) {
                    opIndex = (opCounter + 81) % 128;
                    index = 16;
                }
                break;
            case -962125644: {
                int start = 88 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                char key = (char) (50540 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decryptString(start, key,
                        23 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())) {
                    index = 12;
                }
                break;
            }
            case -939888073:
                if (str.equals(decryptString(5 - Process.getGidForName(""),
                        (char) TextUtils.getOffsetAfter("", 0), 11 - TextUtils.indexOf("", '0')).intern())) {
                    index = 2;
                }
                break;
            case -853874964:
                if (str.equals(decryptString(35 - TextUtils.indexOf("", '0', 0),
                        (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        12 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    int i4 = opCounter + 117;
                    opIndex = i4 % 128;
                    // opCounter is odd, so i4 is even and index becomes 5; for example, with
                    // opCounter 1, i4 is 118 and FiveAdFormat is returned.
                    index = i4 % 2 == 0 ? 5 : 4;
                }
                break;
            case -735613671:
                if (str.equals(decryptIntString(new int[]{}, 27 - Color.argb(0, 0, 0, 0)).intern())) {
                    opIndex = (opCounter + 29) % 128;
                    index = 14;
                }
                break;
            case -624329424: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (str.equals(decryptString((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 17,
                        (char) (Color.rgb(0, 0, 0) + 16837658),
                        (ViewConfiguration.getEdgeSlop() >> 16) + 18).intern())) {
                    index = 3;
                }
                break;
            }
            case -295916403:
                if (str.equals(decryptString(169 - AndroidCharacter.getMirror('0'),
                        (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                        31 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                    index = 15;
                }
                break;
            case -189625759:
                if (str.equals(decryptIntString(new int[]{}, View.MeasureSpec.makeMeasureSpec(0, 0) + 18).intern())) {
                    opCounter = (opIndex + 113) % 128;
                    index = 7;
                }
                break;
            case -6611420:
                if (str.equals(decryptString(48 - (ViewConfiguration.getScrollBarSize() >> 8),
                        (char) (-16727638 - Color.rgb(0, 0, 0)),
                        TextUtils.indexOf("", '0', 0) + 16).intern())) {
                    opIndex = (opCounter + 93) % 128;
                    index = 6;
                }
                break;
            case 636996201: {
                int start = 63 - View.resolveSize(0, 0);
                long elapsedCpuTime = Process.getElapsedCpuTime();
                if (str.equals(decryptString(start,
                        (char) (310 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                        13 - Process.getGidForName("")).intern())) {
                    index = 8;
                }
                break;
            }
            case 890103511:
                if (str.equals(decryptIntString(new int[]{}, 35 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                    index = 4;
                }
                break;
            case 1252059573:
                if (str.equals(decryptIntString(new int[]{},
                        (Process.getThreadPriority(0) + 20 >> 6) + 17).intern())) {
                    index = 9;
                }
                break;
            case 1508614908:
                if (str.equals(decryptString(77 - TextUtils.getOffsetBefore("", 0),
                        (char) (TextUtils.lastIndexOf("", '0') + 6691),
                        11 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                    int i4 = opIndex + 35;
                    opCounter = i4 % 128;
                    // opIndex is even, so i4 is odd and index becomes 10; for example, with
                    // opIndex 0, i4 is 35 and FiveAdState is returned.
                    index = i4 % 2 == 0 ? 41 : 10;
                }
                break;
            case 1835584239:
                if (str.equals(decryptIntString(new int[]{}, 17 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    index = 11;
                }
                break;
            case 1942443945:
                if (str.equals(decryptIntString(new int[]{},
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 12).intern())) {
                    int i4 = opCounter + 97;
                    opIndex = i4 % 128;
                    // With opCounter 1, i4 is 98, which is even, so index is 1 and CreativeType is
                    // returned rather than FiveAd.
                    index = i4 % 2 == 0 ? 1 : 0;
                }
                break;
            case 2104624789:
                if (str.equals(decryptString(ExpandableListView.getPackedPositionChild(0L) + 1,
                        (char) (4792 - TextUtils.getOffsetAfter("", 0)),
                        6 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    index = 0;
                }
                break;
            default:
                break;
        }
        // The second switch turns the index into a class literal; two pairs of indexes share one
        // result.
        switch (index) {
            case 0:
                return FiveAd.class;
            case 1:
                return CreativeType.class;
            case 2:
                return FiveAdConfig.class;
            case 3:
            // Indexes 3 and 4 come from different names, but both resolve to FiveAdCustomLayout.
            case 4:
                return FiveAdCustomLayout.class;
            case 5:
                return FiveAdFormat.class;
            case 6: {
                Class<FiveAdInterface> cls = FiveAdInterface.class;
                int i4 = opIndex + 41;
                opCounter = i4 % 128;
                if (i4 % 2 != 0) {
                    return cls;
                }
                throw null;
            }
            case 7:
                return FiveAdInterstitial.class;
            case 8:
                return FiveAdListener.class;
            case 9:
                return FiveAdVideoReward.class;
            case 10:
                return FiveAdState.class;
            case 11:
                return FiveAdLoadListener.class;
            case 12:
                return FiveAdViewEventListener.class;
            case 13:
            // Indexes 13 and 14 come from different names, but both resolve to AdActivity.
            case 14:
                return AdActivity.class;
            case 15:
                return FiveAdInterstitialEventListener.class;
            case 16:
                return FiveAdVideoRewardEventListener.class;
            // Reached when no hash case matched, or when the hash matched but the decoded name
            // differed.
            default:
                return null;
        }
    }

    /**
     * Each call builds a new map, so callers can change it without affecting later calls. Keys are
     * interned decoded names; a repeated key would replace the earlier handler.
     */
    @Override
    final Map<String, ActionHandler> createHandlers() {
        // Every handler casts list entries to fixed types, so a short list throws
        // IndexOutOfBoundsException and a wrong type throws ClassCastException.
        Map<String, ActionHandler> handlers = new HashMap<>();
        handlers.put(decryptString(ExpandableListView.getPackedPositionGroup(0L) + 182,
                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), View.resolveSize(0, 0) + 20).intern(),
                new ActionHandler() {
            @Override
            public final Object handle(List<Object> list, InvokeContext invokeContext) {
                // The first argument must be a FiveAdConfig; its public appId field is read
                // directly.
                return FiveAdAdapter.getAppId((FiveAdConfig) list.get(0));
            }
        });
        handlers.put(decryptIntString(new int[]{}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 24).intern(),
                new ActionHandler() {
            @Override
            public final Object handle(List<Object> list, InvokeContext invokeContext) {
                return FiveAdAdapter.getSlotId((FiveAdInterface) list.get(0));
            }
        });
        handlers.put(decryptIntString(new int[]{}, View.resolveSize(0, 0) + 21).intern(), new ActionHandler() {
            @Override
            public final Object handle(List<Object> list, InvokeContext invokeContext) {
                return FiveAdAdapter.getFiveAdTag((FiveAdInterface) list.get(0));
            }
        });
        handlers.put(decryptIntString(new int[]{}, 30 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(),
                new ActionHandler() {
            @Override
            public final Object handle(List<Object> list, InvokeContext invokeContext) {
                return FiveAdAdapter.getCreativeType((FiveAdInterface) list.get(0));
            }
        });
        // The sign of elapsedRealtime moves the decode offset by -1, 0 or 1 for this key.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        handlers.put(decryptString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 201,
                (char) (View.getDefaultSize(0, 0) + 41949), 28 - MotionEvent.axisFromString("")).intern(),
                new ActionHandler() {
            @Override
            public final Object handle(List<Object> list, InvokeContext invokeContext) {
                return FiveAdAdapter.getAdParameter((FiveAdInterface) list.get(0));
            }
        });
        // Reads the listener currently attached to the ad; the handler ignores the InvokeContext,
        // as the others do.
        handlers.put(decryptIntString(new int[]{}, 26 - (Process.myPid() >> 22)).intern(), new ActionHandler() {
            @Override
            public final Object handle(List<Object> list, InvokeContext invokeContext) {
                return FiveAdAdapter.getListener((FiveAdInterface) list.get(0));
            }
        });
        int[] emptyBlocks = {};
        float maxVolume = AudioTrack.getMaxVolume();
        // The sign of AudioTrack.getMaxVolume moves the decoded length by one step.
        handlers.put(decryptIntString(emptyBlocks, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 25).intern(),
                new ActionHandler() {
            @Override
            public final Object handle(List<Object> list, InvokeContext invokeContext) {
                // Setter handlers take the ad at index 0 and the listener at index 1, and return
                // null because there is no result to pass back.
                FiveAdAdapter.setListener((FiveAdInterface) list.get(0), (FiveAdListener) list.get(1));
                return null;
            }
        });
        // The offset, key char and length here come from KeyEvent, PointF and ViewConfiguration
        // values combined through shifts and sign terms.
        int start = (KeyEvent.getMaxKeyCode() >> 16) + 231;
        float length = PointF.length(0.0F, 0.0F);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        handlers.put(decryptString(start, (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 17).intern(),
                new ActionHandler() {
            @Override
            public final Object handle(List<Object> list, InvokeContext invokeContext) {
                // Needs no arguments; the list is not read.
                return FiveAdAdapter.getSingleton();
            }
        });
        handlers.put(decryptString((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 249,
                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), Color.rgb(0, 0, 0) + 16777251).intern(),
                new ActionHandler() {
            @Override
            public final Object handle(List<Object> list, InvokeContext invokeContext) {
                // Unlike the other handlers, this one expects a FiveAdCustomLayout at index 0.
                return FiveAdAdapter.getAdvertiserName((FiveAdCustomLayout) list.get(0));
            }
        });
        handlers.put(decryptString(284 - (ViewConfiguration.getLongPressTimeout() >> 16),
                (char) (57982 - AndroidCharacter.getMirror('0')), 15 - (ViewConfiguration.getTouchSlop() >> 8)).intern(),
                new ActionHandler() {
            @Override
            public final Object handle(List<Object> list, InvokeContext invokeContext) {
                // Registers a load listener on the ad; the second entry must be a
                // FiveAdLoadListener.
                FiveAdAdapter.setLoadListener((FiveAdInterface) list.get(0), (FiveAdLoadListener) list.get(1));
                return null;
            }
        });
        handlers.put(decryptString(299 - (Process.getThreadPriority(0) + 20 >> 6),
                (char) (-1 - TextUtils.indexOf("", '0', 0)), (ViewConfiguration.getLongPressTimeout() >> 16) + 20)
                .intern(), new ActionHandler() {
            @Override
            public final Object handle(List<Object> list, InvokeContext invokeContext) {
                // Registers a view event listener; the second entry must be a
                // FiveAdViewEventListener.
                FiveAdAdapter.setViewEventListener((FiveAdInterface) list.get(0), (FiveAdViewEventListener) list.get(1));
                return null;
            }
        });
        opIndex = (opCounter + 35) % 128;
        // The map is returned only after all of its handlers have been registered.
        return handlers;
    }

    /**
     * Worked trace: with opCounter 1, i is 92, which is even, so opIndex becomes 92, then 58, and
     * appId is returned.
     */
    private static String getAppId(FiveAdConfig fiveAdConfig) {
        int i = opCounter + 91;
        opIndex = i % 128;
        String appId = fiveAdConfig.appId;
        if (i % 2 == 0) {
            opIndex = (opCounter + 57) % 128;
            return appId;
        }
        ((FiveAdAdapter) null).superHashCode();
        throw null;
    }

    /**
     * With opCounter 1, i is 12 and even; the slot id is read, then i2 is 63 and odd, so the slot
     * id is returned.
     */
    private static String getSlotId(FiveAdInterface fiveAdInterface) {
        int i = opCounter + 11;
        opIndex = i % 128;
        if (i % 2 == 0) {
            String slotId = fiveAdInterface.getSlotId();
            int i2 = opIndex + 51;
            opCounter = i2 % 128;
            if (i2 % 2 != 0) {
                return slotId;
            }
            ((FiveAdAdapter) null).superHashCode();
            throw null;
        }
        fiveAdInterface.getSlotId();
        throw null;
    }

    /**
     * With opCounter 1, i is 84 and even, so the tag is read and returned, and opCounter is set to
     * (84 + 55) % 128 = 11.
     */
    private static String getFiveAdTag(FiveAdInterface fiveAdInterface) {
        int i = opCounter + 83;
        opIndex = i % 128;
        if (i % 2 == 0) {
            String fiveAdTag = fiveAdInterface.getFiveAdTag();
            opCounter = (opIndex + 55) % 128;
            return fiveAdTag;
        }
        fiveAdInterface.getFiveAdTag();
        throw null;
    }

    /**
     * The creative type is read first; i is then opCounter + 97, which is even for an odd
     * opCounter, and the value is returned.
     */
    private static CreativeType getCreativeType(FiveAdInterface fiveAdInterface) {
        opCounter = (opIndex + 105) % 128;
        CreativeType creativeType = fiveAdInterface.getCreativeType();
        int i = opCounter + 97;
        opIndex = i % 128;
        if (i % 2 != 0) {
            int zero = 1 / 0;
        }
        return creativeType;
    }

    /**
     * opIndex is written twice from the same opCounter; only the second value, opCounter + 97,
     * decides the parity test.
     */
    private static String getAdParameter(FiveAdInterface fiveAdInterface) {
        opIndex = (opCounter + 71) % 128;
        String adParameter = fiveAdInterface.getAdParameter();
        int i = opCounter + 97;
        opIndex = i % 128;
        if (i % 2 != 0) {
            int zero = 16 / 0;
        }
        return adParameter;
    }

    /**
     * Two counter steps surround the read: i is opIndex + 77 and odd, and i2 is opCounter + 33 and
     * even, before the listener is returned.
     */
    private static FiveAdListener getListener(FiveAdInterface fiveAdInterface) {
        int i = opIndex + 77;
        opCounter = i % 128;
        FiveAdListener listener = fiveAdInterface.getListener();
        if (i % 2 == 0) {
            int zero = 45 / 0;
        }
        int i2 = opCounter + 33;
        opIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int zero = 39 / 0;
        }
        return listener;
    }

    /**
     * Pure delegation to FiveAdInterface.setListener; the counter updates around the call do not
     * change its effect.
     */
    private static void setListener(FiveAdInterface fiveAdInterface, FiveAdListener fiveAdListener) {
        opIndex = (opCounter + 79) % 128;
        fiveAdInterface.setListener(fiveAdListener);
        opCounter = (opIndex + 7) % 128;
    }

    /**
     * Returns the process-wide FiveAd instance from FiveAd.getSingleton and adds no caching here.
     */
    private static FiveAd getSingleton() {
        opIndex = (opCounter + 117) % 128;
        FiveAd singleton = FiveAd.getSingleton();
        opCounter = (opIndex + 93) % 128;
        return singleton;
    }

    /**
     * With opCounter 1, i is 124 and even, so the advertiser name is returned straight from the
     * layout.
     */
    private static String getAdvertiserName(FiveAdCustomLayout fiveAdCustomLayout) {
        int i = opCounter + 123;
        opIndex = i % 128;
        if (i % 2 == 0) {
            return fiveAdCustomLayout.getAdvertiserName();
        }
        fiveAdCustomLayout.getAdvertiserName();
        ((FiveAdAdapter) null).superHashCode();
        throw null;
    }

    /**
     * The listener is set before any parity test; with opIndex 0, i is 99 and i2 is 89, both odd,
     * so the method returns normally.
     */
    private static void setViewEventListener(FiveAdInterface fiveAdInterface, FiveAdViewEventListener fiveAdViewEventListener) {
        int i = opIndex + 99;
        opCounter = i % 128;
        fiveAdInterface.setViewEventListener(fiveAdViewEventListener);
        if (i % 2 != 0) {
            int i2 = opIndex + 89;
            opCounter = i2 % 128;
            if (i2 % 2 == 0) {
                int zero = 65 / 0;
            }
            return;
        }
        throw null;
    }

    /**
     * Pure delegation to FiveAdInterface.setLoadListener; both counter writes use the same
     * opIndex.
     */
    private static void setLoadListener(FiveAdInterface fiveAdInterface, FiveAdLoadListener fiveAdLoadListener) {
        opCounter = (opIndex + 65) % 128;
        fiveAdInterface.setLoadListener(fiveAdLoadListener);
        opCounter = (opIndex + 31) % 128;
    }

    /**
     * Builds a string of length i2 in which char k is keyChars[i + k] XOR (k * keySeed) XOR c,
     * truncated to 16 bits. A zero length gives an empty string.
     */
    private static String decryptString(int i, char c, int i2) {
        String result;
        // CharDecodeState.index is static and shared, so the lock stops concurrent calls from
        // moving each other's loop counter.
        synchronized (CharDecodeState.lock) {
            char[] cArr = new char[i2];
            CharDecodeState.index = 0;
            while (CharDecodeState.index < i2) {
                // The long product is XORed with chars widened to long, and the cast keeps only
                // the low 16 bits, so high seed bits never reach the output.
                cArr[CharDecodeState.index] = (char) (keyChars[CharDecodeState.index + i] ^ (CharDecodeState.index * keySeed) ^ c);
                CharDecodeState.index++;
            }
            result = new String(cArr);
        }
        return result;
    }

    /**
     * Decodes pairs of ints as 64-bit blocks through a 16-round Feistel network, producing four
     * chars per pair, and keeps the first i chars. The array length must be even, and i must not
     * exceed twice that length.
     */
    private static String decryptIntString(int[] iArr, int i) {
        String result;
        synchronized (BlockCipherState.lock) {
            char[] cArr2 = new char[4];
            // Two ints give four chars, so the output buffer holds twice as many chars as there
            // are input ints.
            char[] cArr3 = new char[iArr.length << 1];
            // Works on a copy because scheduleKey receives this array, so the shared keyWords
            // table stays as it is.
            int[] iArr2 = (int[]) keyWords.clone();
            BlockCipherState.index = 0;
            // Steps two ints at a time; an odd-length array would read past its end at index + 1.
            while (BlockCipherState.index < iArr.length) {
                cArr2[0] = (char) (iArr[BlockCipherState.index] >> 16);
                cArr2[1] = (char) iArr[BlockCipherState.index];
                cArr2[2] = (char) (iArr[BlockCipherState.index + 1] >> 16);
                cArr2[3] = (char) iArr[BlockCipherState.index + 1];
                // Each int is split into two chars and then rejoined, so left and right hold the
                // two 32-bit halves of the block.
                BlockCipherState.left = (cArr2[0] << 16) + cArr2[1];
                BlockCipherState.right = (cArr2[2] << 16) + cArr2[3];
                BlockCipherState.scheduleKey(iArr2);
                // Each round XORs left with subkey r, XORs right with feistelF of the new left,
                // and swaps the halves; subkeys 0 to 15 are used in order.
                for (int i2 = 0; i2 < 16; i2++) {
                    BlockCipherState.right = BlockCipherState.feistelF(BlockCipherState.left ^= iArr2[i2])
                            ^ BlockCipherState.right;
                    int i3 = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = i3;
                }
                // This swap undoes the swap from the last round before the final whitening.
                int i4 = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = i4;
                // Subkeys 16 and 17 whiten the two halves, so the working key array must hold at
                // least 18 words.
                BlockCipherState.right ^= iArr2[16];
                BlockCipherState.left ^= iArr2[17];
                // Unsigned shifts extract the high 16 bits of each half regardless of sign.
                cArr2[0] = (char) (BlockCipherState.left >>> 16);
                cArr2[1] = (char) BlockCipherState.left;
                cArr2[2] = (char) (BlockCipherState.right >>> 16);
                cArr2[3] = (char) BlockCipherState.right;
                // scheduleKey runs again on the same working array after each block, so later
                // blocks see the array in whatever state that call leaves.
                BlockCipherState.scheduleKey(iArr2);
                cArr3[BlockCipherState.index << 1] = cArr2[0];
                cArr3[(BlockCipherState.index << 1) + 1] = cArr2[1];
                cArr3[(BlockCipherState.index << 1) + 2] = cArr2[2];
                cArr3[(BlockCipherState.index << 1) + 3] = cArr2[3];
                // index advances by two ints, which matches the four chars written at offsets
                // 2*index to 2*index + 3.
                BlockCipherState.index += 2;
            }
            // Only the first i chars are kept; if i is larger than the buffer, the String
            // constructor throws StringIndexOutOfBoundsException.
            result = new String(cArr3, 0, i);
        }
        return result;
    }

    /**
     * Calls the hashCode inherited through AdBridgeBase and skips any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
