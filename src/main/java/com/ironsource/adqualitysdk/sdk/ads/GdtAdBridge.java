/*
 * Connects the com.qq.e ad SDK to the AdBridgeBase framework: resolveClass turns a name string
 * into one of the SDK's classes, and createHandlers builds a table of named actions that read data
 * from SDK objects, such as the ad manager, app ID, extra info, reward type and ext maps. Each
 * action calls a package-level fetch method, which calls a private getter that calls the SDK. Map
 * keys and class names are built at runtime by decodeXor and decodeTable, which work under locks
 * on shared CipherState and TableCipherState fields. Nearly every method advances the static
 * branchSeed and branchState counters modulo 128 and tests their parity, so those counters carry
 * state from one call to the next.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GdtAdBridge extends AdBridgeBase {
    // Counters driving the parity checks spread through this class.
    private static int branchSeed = 1;
    private static int branchState;
    /**
     * useBytes and useChars choose which input decodeTable reads; with useBytes true, only the
     * bytes of the encoded string are used and the other inputs are ignored.
     */
    private static boolean useBytes = true;
    /**
     * Key for decodeXor: each output char is mixed with its offset times this value, and only the
     * low 16 bits survive the char cast.
     */
    private static long xorKey = -3082129335156641562L;
    private static boolean useChars = true;
    /**
     * Subtracted from each looked-up table entry in decodeTable.
     */
    private static int tableOffset = 294;
    /**
     * Lookup table that decodeTable indexes with each input code, plus or minus the shift.
     */
    private static char[] charTable = {};

    /**
     * Entry used by the manager action handler; returns whatever GDTAdSdk.getGDTAdManger yields
     * through getGdtAdManager. Traced from the initial state (branchSeed 1): branchState becomes
     * 66, getGdtAdManager sets it to 24 and then 18, and on return branchSeed becomes (18 + 121) %
     * 128 = 11.
     */
    static IGDTAdManager fetchGdtAdManager() {
        int i = branchSeed + 65;
        branchState = i % 128;
        IGDTAdManager manager = getGdtAdManager();
        int i2 = branchState + 121;
        branchSeed = i2 % 128;
        return manager;
    }

    /**
     * Returns the interstitial ad's ext map through getExt; the ad must be non-null because a
     * method is called on it.
     */
    static Map fetchInterstitialExt(UnifiedInterstitialAD ad) {
        int i = branchSeed + 117;
        branchState = i % 128;
        Map map = getExt(ad);
        int i2 = branchState + 83;
        branchSeed = i2 % 128;
        if (i2 % 2 != 0) {
            return map;
        }
        ((GdtAdBridge) null).superHashCode();
        throw null;
    }

    /**
     * Returns the LiteAbstractAD's extra info map from getExtraInfo as it is.
     */
    static Map fetchExtraInfo(LiteAbstractAD ad) {
        int i = branchSeed + 83;
        branchState = i % 128;
        Map<String, Object> map = getExtraInfo(ad);
        int i2 = branchState + 27;
        branchSeed = i2 % 128;
        return map;
    }

    /**
     * Returns the reward video ad's exts map, String to String, through getExts.
     */
    static Map fetchRewardedExts(RewardVideoAD ad) {
        int i = branchSeed + 81;
        branchState = i % 128;
        Map<String, String> map = getExts(ad);
        int i2 = branchState + 51;
        branchSeed = i2 % 128;
        return map;
    }

    /**
     * Returns the reward ad type read by getRewardAdType. Unlike its neighbours, it starts from
     * branchState and writes branchSeed first.
     */
    static int fetchRewardAdType(RewardVideoAD ad) {
        int i = branchState + 63;
        branchSeed = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        int rewardAdType = getRewardAdType(ad);
        if (i1 != 1) {
            int i3 = 34 / 0;
        }
        int i3 = branchSeed + 105;
        branchState = i3 % 128;
        return rewardAdType;
    }

    /**
     * Returns the app ID string that getAppId reads from an APPStatus.
     */
    static String fetchAppId(APPStatus status) {
        int i = branchSeed + 3;
        branchState = i % 128;
        boolean odd = i % 2 != 0;
        String appId = getAppId(status);
        if (odd) {
            int i3 = 77 / 0;
        }
        int i3 = branchState + 111;
        branchSeed = i3 % 128;
        if (i3 % 2 != 0) {
            return appId;
        }
        ((GdtAdBridge) null).superHashCode();
        throw null;
    }

    /**
     * Passes the name straight to AdBridgeBase; every field in this class is static, so no
     * per-instance state is set here.
     */
    public GdtAdBridge(String str) {
        super(str);
    }

    @Override
    public final String getSdkVersion() {
        int i = branchState + 73;
        branchSeed = i % 128;
        String integrationSDKVersion = SDKStatus.getIntegrationSDKVersion();
        int i2 = branchState + 65;
        branchSeed = i2 % 128;
        return integrationSDKVersion;
    }

    @Override
    final Class resolveClass(String str) {
        // The starting code 17 survives only in the hash case that breaks without assigning c, and
        // it resolves to LoadAdParams.
        int c = 17;
        int i = branchSeed + 17;
        branchState = i % 128;
        switch (str.hashCode()) {
            case -1950656211: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // The seed passed to the decoder is computed from a platform call rather than
                // written as a literal; every case below does the same.
                if (str.equals(decodeXor("",
                        1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                    int i7 = branchSeed + 5;
                    branchState = i7 % 128;
                    c = 5;
                    break;
                }
                c = -1;
                break;
            }
            case -1537668511:
                if (str.equals(decodeTable(null, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127, null,
                        "").intern())) {
                    c = 13;
                    break;
                }
                c = -1;
                break;
            case -1192770783:
                if (str.equals(decodeXor("",
                        (byte) KeyEvent.getModifierMetaStateMask() + 1).intern())) {
                    c = 9;
                    break;
                }
                c = -1;
                break;
            case -1125491209:
                if (str.equals(decodeXor("",
                        ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    c = 25;
                    break;
                }
                c = -1;
                break;
            case -1040623465:
                if (str.equals(decodeXor("",
                        ViewConfiguration.getDoubleTapTimeout() >> 16).intern())) {
                    c = 3;
                    break;
                }
                c = -1;
                break;
            case -839956733:
                if (str.equals(decodeXor("",
                        -1 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    c = 18;
                    break;
                }
                c = -1;
                break;
            case -570955421:
                if (str.equals(decodeTable(null, 127 - Gravity.getAbsoluteGravity(0, 0), null,
                        "").intern())) {
                    c = 16;
                    break;
                }
                c = -1;
                break;
            case -427681737:
                if (str.equals(decodeXor("",
                        TextUtils.indexOf("", "", 0)).intern())) {
                    c = 20;
                    break;
                }
                c = -1;
                break;
            case -358530385:
                if (str.equals(decodeXor("",
                        ExpandableListView.getPackedPositionChild(0L) + 1).intern())) {
                    // A match here leaves c at its starting value of 17, so the result is
                    // LoadAdParams.
                    break;
                }
                c = -1;
                break;
            case -311779863:
                if (str.equals(decodeXor("",
                        Color.rgb(0, 0, 0) + 16777216).intern())) {
                    c = 10;
                    break;
                }
                c = -1;
                break;
            case -301299368:
                if (str.equals(decodeTable(null, 127 - KeyEvent.normalizeMetaState(0), null,
                        "").intern())) {
                    c = 22;
                    break;
                }
                c = -1;
                break;
            case -287046183:
                if (str.equals(decodeXor("",
                        KeyEvent.normalizeMetaState(0)).intern())) {
                    c = 11;
                    break;
                }
                c = -1;
                break;
            case -207731435:
                if (str.equals(decodeXor("",
                        TextUtils.getCapsMode("", 0, 0)).intern())) {
                    c = 8;
                    break;
                }
                c = -1;
                break;
            case 2003474:
                if (str.equals(decodeXor("",
                        ExpandableListView.getPackedPositionType(0L)).intern())) {
                    c = 23;
                    break;
                }
                c = -1;
                break;
            case 167349330:
                if (str.equals(decodeXor("",
                        View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    c = 1;
                    break;
                }
                c = -1;
                break;
            case 555831221: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (str.equals(decodeTable(null, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126, null,
                        "").intern())) {
                    int i6 = branchSeed + 41;
                    branchState = i6 % 128;
                    c = 19;
                    break;
                }
                c = -1;
                break;
            }
            case 796884557:
                if (str.equals(decodeXor("",
                        -1 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    c = 7;
                    break;
                }
                c = -1;
                break;
            case 814717722:
                if (str.equals(decodeXor("",
                        KeyEvent.normalizeMetaState(0)).intern())) {
                    c = 2;
                    break;
                }
                c = -1;
                break;
            case 937653587:
                if (str.equals(decodeTable(null, 127 - View.MeasureSpec.getSize(0), null,
                        "").intern())) {
                    c = 21;
                    break;
                }
                c = -1;
                break;
            case 1265986405: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (str.equals(decodeTable(null, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 127,
                        null,
                        "").intern())) {
                    c = 6;
                    break;
                }
                c = -1;
                break;
            }
            case 1305853839:
                if (str.equals(decodeXor("",
                        KeyEvent.keyCodeFromString("")).intern())) {
                    int i6 = branchSeed + 55;
                    branchState = i6 % 128;
                    // c depends on the parity of i6: an even value gives 15 and RewardVideoAD,
                    // while an odd value gives 59, which no case in the second switch handles, so
                    // the method returns null.
                    c = i6 % 2 == 0 ? 15 : 59;
                    break;
                }
                c = -1;
                break;
            case 1336889139: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (str.equals(decodeXor("",
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1).intern())) {
                    c = 24;
                    break;
                }
                c = -1;
                break;
            }
            case 1773421109: {
                float minVolume = AudioTrack.getMinVolume();
                if (str.equals(decodeTable(null, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127, null,
                        "").intern())) {
                    c = 14;
                    break;
                }
                c = -1;
                break;
            }
            case 1874129984:
                if (str.equals(decodeXor("",
                        -1 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
                    int i6 = branchState + 9;
                    branchSeed = i6 % 128;
                    c = 0;
                    break;
                }
                c = -1;
                break;
            case 1958130193:
                if (str.equals(decodeXor("",
                        ViewConfiguration.getScrollDefaultDelay() >> 16).intern())) {
                    c = 12;
                    break;
                }
                c = -1;
                break;
            case 2111488863:
                if (str.equals(decodeTable(null, (ViewConfiguration.getPressedStateDuration() >> 16) + 127, null,
                        "").intern())) {
                    c = 4;
                    break;
                }
                c = -1;
                break;
            default:
                c = -1;
                break;
        }
        // The activity classes each have two codes: 1 and 2 both give ADActivity, 3 and 4 give
        // DialogActivity, and so on up to 11 and 12, so two different names resolve to the same
        // class. Codes 0 and 13 to 25 each map to one type.
        switch (c) {
            case 0:
                return GDTAdSdk.class;
            case 1:
            case 2:
                return ADActivity.class;
            case 3:
            case 4:
                return DialogActivity.class;
            case 5:
            case 6:
                return LandscapeADActivity.class;
            case 7:
            case 8:
                return PortraitADActivity.class;
            case 9:
            case 10:
                return RewardvideoLandscapeADActivity.class;
            case 11:
            case 12:
                return RewardvideoPortraitADActivity.class;
            case 13:
                return UnifiedInterstitialAD.class;
            case 14:
                return UnifiedInterstitialADListener.class;
            case 15:
                return RewardVideoAD.class;
            case 16:
                return RewardVideoADListener.class;
            case 17:
                return LoadAdParams.class;
            case 18:
                return UnifiedBannerView.class;
            case 19:
                return UnifiedBannerADListener.class;
            case 20:
                return ADEvent.class;
            case 21:
                return APPStatus.class;
            case 22:
                return RewardVideoAD.ADListenerAdapter.class;
            case 23:
                return ACTD.class;
            case 24:
                return LiteAbstractAD.class;
            case 25:
                return ADListener.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, ActionHandler> createHandlers() {
        Map<String, ActionHandler> map = new HashMap<>();
        map.put(decodeXor("",
                ViewConfiguration.getEdgeSlop() >> 16).intern(), new ActionHandler() {
            @Override
            public final Object handle(List<Object> list, InvokeContext invokeContext) {
                return GdtAdBridge.fetchGdtAdManager();
            }
        });
        map.put(decodeTable(null, ImageFormat.getBitsPerPixel(0) + 128, null,
                "").intern(), new ActionHandler() {
            @Override
            public final Object handle(List<Object> list, InvokeContext invokeContext) {
                // The first list element must be an APPStatus: an empty list throws
                // IndexOutOfBoundsException and any other type throws ClassCastException. The same
                // rule holds for the handlers below, each with its own type.
                return GdtAdBridge.fetchAppId((APPStatus) list.get(0));
            }
        });
        map.put(decodeTable(null, android.os.Process.getGidForName("") + 128, null,
                "").intern(), new ActionHandler() {
            @Override
            public final Object handle(List<Object> list, InvokeContext invokeContext) {
                return GdtAdBridge.fetchExtraInfo((LiteAbstractAD) list.get(0));
            }
        });
        map.put(decodeTable(null, Color.argb(0, 0, 0, 0) + 127, null,
                "").intern(), new ActionHandler() {
            @Override
            public final Object handle(List<Object> list, InvokeContext invokeContext) {
                return GdtAdBridge.fetchRewardAdType((RewardVideoAD) list.get(0));
            }
        });
        map.put(decodeTable(null, View.MeasureSpec.makeMeasureSpec(0, 0) + 127, null,
                "").intern(), new ActionHandler() {
            @Override
            public final Object handle(List<Object> list, InvokeContext invokeContext) {
                return GdtAdBridge.fetchRewardedExts((RewardVideoAD) list.get(0));
            }
        });
        map.put(decodeTable(null, 127 - View.resolveSizeAndState(0, 0, 0), null,
                "").intern(), new ActionHandler() {
            @Override
            public final Object handle(List<Object> list, InvokeContext invokeContext) {
                return GdtAdBridge.fetchInterstitialExt(
                        (UnifiedInterstitialAD) list.get(0));
            }
        });
        int i = branchState + 3;
        branchSeed = i % 128;
        return map;
    }

    /**
     * Reads the manager from GDTAdSdk.getGDTAdManger. Both counter steps start from branchSeed, so
     * branchState ends as (branchSeed + 17) % 128 and the first step's value is overwritten.
     */
    private static IGDTAdManager getGdtAdManager() {
        int i = branchSeed + 23;
        branchState = i % 128;
        IGDTAdManager gdtAdManager = GDTAdSdk.getGDTAdManger();
        int i2 = branchSeed + 17;
        branchState = i2 % 128;
        if (i2 % 2 == 0) {
            return gdtAdManager;
        }
        throw null;
    }

    /**
     * The APPStatus must be non-null because getAPPID is called on it.
     */
    private static String getAppId(APPStatus status) {
        int i = branchState + 89;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            return status.getAPPID();
        }
        status.getAPPID();
        throw null;
    }

    /**
     * The raw Map from the SDK is returned as Map<String, Object> without any check of its
     * entries.
     */
    private static Map<String, Object> getExtraInfo(LiteAbstractAD ad) {
        int i = branchState + 67;
        branchSeed = i % 128;
        Map extraInfo = ad.getExtraInfo();
        int i2 = branchSeed + 85;
        branchState = i2 % 128;
        return extraInfo;
    }

    /**
     * Reads the reward ad type once from the ad and advances both counters around the call.
     */
    private static int getRewardAdType(RewardVideoAD ad) {
        int i = branchSeed + 121;
        branchState = i % 128;
        int rewardAdType = ad.getRewardAdType();
        int i2 = branchState + 103;
        branchSeed = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 5 / 0;
            return rewardAdType;
        }
        return rewardAdType;
    }

    /**
     * Reads the ad's exts map with a single SDK call on the odd path of the counter check.
     */
    private static Map<String, String> getExts(RewardVideoAD ad) {
        int i = branchState + 21;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            return ad.getExts();
        }
        ad.getExts();
        throw null;
    }

    /**
     * Reads the interstitial ext map once; the parity is taken before the SDK call.
     */
    private static Map getExt(UnifiedInterstitialAD ad) {
        int i = branchSeed + 85;
        branchState = i % 128;
        boolean odd = i % 2 != 0;
        Map ext = ad.getExt();
        if (odd) {
            int i2 = 35 / 0;
        }
        return ext;
    }

    // Decodes an obfuscated string with the XOR key schedule from CipherState.
    private static String decodeXor(String s, int seed) {
        // A null s gives null chars, which are passed on to CipherState.prepare.
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        // CipherState's index and offset are shared static fields, so the lock keeps concurrent
        // decodes from corrupting each other's loop state.
        synchronized (CipherState.LOCK) {
            char[] buffer = CipherState.prepare(xorKey, chars, seed);
            // The first four chars of the prepared buffer act as a key block: they are never
            // rewritten and are left out of the result. For example, at index 6 the char is XORed
            // with buffer[2] and with 2 * xorKey.
            CipherState.index = 4;
            while (CipherState.index < buffer.length) {
                CipherState.offset = CipherState.index - 4;
                buffer[CipherState.index] = (char) (int) (buffer[CipherState.index]
                        ^ buffer[CipherState.index % 4] ^ CipherState.offset * xorKey);
                CipherState.index++;
            }
            // The result drops the four key chars, so a buffer of length 4 yields an empty string.
            result = new String(buffer, 4, buffer.length - 4);
        }
        return result;
    }

    // Decodes an obfuscated string by reverse lookup in the character table.
    private static String decodeTable(String s, int shift, int[] codes, String encoded) {
        try {
            byte[] bytes = encoded != null ? encoded.getBytes("") : null;
            char[] chars = s != null ? s.toCharArray() : null;
            String result;
            // TableCipherState.length and index are shared static fields, so they are only touched
            // while this lock is held.
            synchronized (TableCipherState.LOCK) {
                char[] table = charTable;
                int base = tableOffset;
                if (useBytes) {
                    char[] out = new char[TableCipherState.length = bytes.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        // Byte mode adds the shift, while the char and int modes below subtract
                        // it. Java bytes are signed, so a byte above 127 indexes below the shift.
                        out[TableCipherState.index] = (char) (table[bytes[TableCipherState.length - 1
                                - TableCipherState.index] + shift] - base);
                        TableCipherState.index++;
                    }
                    // Returning inside the synchronized block releases the lock on the way out.
                    return new String(out);
                }
                // Reached only when useBytes is false; chars must then be non-null.
                if (useChars) {
                    char[] out = new char[TableCipherState.length = chars.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        out[TableCipherState.index] = (char) (table[chars[TableCipherState.length - 1
                                - TableCipherState.index] - shift] - base);
                        TableCipherState.index++;
                    }
                    return new String(out);
                }
                // Fallback when both flags are false; it reads the codes array, which must then be
                // non-null.
                char[] out = new char[TableCipherState.length = codes.length];
                TableCipherState.index = 0;
                while (TableCipherState.index < TableCipherState.length) {
                    out[TableCipherState.index] = (char) (table[codes[TableCipherState.length - 1
                            - TableCipherState.index] - shift] - base);
                    TableCipherState.index++;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is erased, so the cast performs no check and the original throwable propagates even when
     * it is checked, with no throws clause at call sites. The RuntimeException return type lets
     * callers write throw sneakyThrow(...) so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Exposes the inherited hashCode, skipping any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
