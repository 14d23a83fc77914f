/*
 * Connects the ad-quality bridge base to the Facebook Audience Network SDK. resolveClass turns a
 * string key into one of that SDK's classes, and createHandlers builds a table of named actions
 * that read placement ids and placement types, set ad listeners, fetch the dynamic loader and wrap
 * a view map. Every key is kept encoded and rebuilt at call time, either by decodeString (a table
 * lookup over reversed input) or by decipherString (a rolling four-char cipher), and both decoders
 * serialize on shared lock objects. Handlers get their arguments as a positional list and cast
 * them to the SDK types they expect. The view-map handler returns a ViewReferenceMap, a
 * WeakHashMap that reports each view it stores back to this bridge, while many methods also step a
 * pair of static counters whose parity steers a few branches.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.BuildConfig;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.ads.internal.DisplayAdController;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.dynamicloading.DynamicLoader;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.settings.AdSdkVersion;
import com.facebook.ads.internal.view.component.CircularProgressView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * All fields are static, so every instance shares the decode tables, cipher keys and counters;
 * each instance holds only what AdBridgeBase keeps.
 */
public final class FacebookAdBridge extends AdBridgeBase {
    /**
     * branchSeed and branchState are the shared counters: each update takes a non-negative sum
     * modulo 128, so both stay in 0..127, and some branches read the parity of the new sum.
     */
    private static int branchSeed = 1;
    private static int branchState;
    /**
     * Select the source decodeString reads: the byte source when useByteInput is set, else the
     * char source when useCharInput is set, else the int code array.
     */
    private static boolean useByteInput = true;
    private static boolean useCharInput = true;
    /**
     * decodeOffset is subtracted from the decodeTable entry looked up for each input element to
     * give the output char.
     */
    private static int decodeOffset = 79;
    private static char[] decodeTable = {};
    /**
     * The three cipher keys are XORed into every char decipherString emits, on top of the
     * per-position keystream char.
     */
    private static long cipherKeyLong = 0L;
    private static int cipherKeyInt = 0;
    private static char cipherKeyChar = '\u136c';

    /**
     * Only hands the name to AdBridgeBase; no other setup happens here.
     */
    public FacebookAdBridge(String name) {
        super(name);
    }

    // Maps an encoded class name to the Audience Network class it stands for.
    @Override
    final Class resolveClass(String name) {
        // The hashCode switch only narrows the candidates. Each case then confirms with equals
        // against the decoded key, so a string that merely shares a hash gets index -1 and
        // resolves to no class.
        int hashCode = name.hashCode();
        // index starts at 3 (AdListener). Two paths break without assigning it: a match in the
        // 1165508119 case, and a match in the 1955913096 case when the counter sum is odd. Both
        // then resolve to AdListener.
        int index = 3;
        int one = 1;
        int zero = 0;
        switch (hashCode) {
            case -2107186802:
                // Color.blue(0) is 0, so the key shift passed here is 0.
                if (name.equals(decipherString("",
                        (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 47521), "\0\0\0\0", Color.blue(0),
                        "").intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            case -1585374524:
                // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so the shift becomes
                // -16777216 + 16777343 = 127, the same shift most decodeString calls in this file
                // use.
                if (name.equals(decodeString(null, Color.rgb(0, 0, 0) + 16777343, null,
                        "")
                        .intern())) {
                    // On a match the counter sum is folded into branchSeed; the index chosen here
                    // does not depend on its parity.
                    int next = branchState + 1;
                    branchSeed = next % 128;
                    int parity = next % 2;
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case -1513928064:
                // The key shift is -16777216 - Color.rgb(0, 0, 0) = -16777216 - (-16777216) = 0.
                if (name.equals(decipherString("",
                        (char) (24659 - android.os.Process.getGidForName("")), "\0\0\0\0",
                        -16777216 - Color.rgb(0, 0, 0), "").intern())) {
                    int next = branchState + 69;
                    branchSeed = next % 128;
                    int parity = next % 2;
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case -1256969519:
                if (name.equals(decodeString(null, 127 - Color.blue(0), null,
                        "")
                        .intern())) {
                    // The parity decides the result here. An even sum gives index 20 and
                    // CircularProgressView, while an odd sum gives 71, which has no case below, so
                    // resolveClass returns null.
                    int next = branchSeed + 113;
                    branchState = next % 128;
                    index = next % 2 != 0 ? 71 : 20;
                    break;
                }
                index = -1;
                break;
            case -501313640:
                // A match maps to 92 and a miss to 41, so only a match passes the != 92 test and
                // reaches index 14, DynamicLoaderFactory. AndroidCharacter.getMirror('0') returns
                // '0' unchanged, making the shift 48 - 48 = 0.
                if ((name.equals(decipherString("",
                        (char) (TextUtils.indexOf("", '0') + 1), "\0\0\0\0", AndroidCharacter.getMirror('0') - 48,
                        "").intern()) ? 92 : 41) != 92) {
                    index = -1;
                    break;
                }
                index = 14;
                break;
            case -498709917:
                {
                    // The zoom-controls timeout is a positive duration, so its sign term is 1 and
                    // the shift is 128 - 1 = 127.
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if ((name.equals(decodeString(null, 128 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            null,
                            "")
                            .intern()) ? 1 : zero) != 1) {
                        index = -1;
                        break;
                    }
                    // An even sum gives index 123, which matches no case and yields null; an odd
                    // sum gives 8 and InterstitialAdListener.
                    int next = branchState + 107;
                    branchSeed = next % 128;
                    index = next % 2 == 0 ? 123 : 8;
                    break;
                }
            case -105717264:
                {
                    // elapsedRealtime counts milliseconds since boot, so on a running device the
                    // sign term is 1 and the seed char is 42518 - 1 = 42517.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (name.equals(decipherString("",
                            (char) (42518 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), "\0\0\0\0",
                            -964807479 - View.getDefaultSize(0, 0), "").intern())) {
                        index = 11;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 2115:
                // getPackedPositionType(0L) reports a group position, 0, so the shift is 127. Only
                // a match yields 75 and passes the != 75 test, giving index 0 and Ad.
                if ((name.equals(decodeString(null, 127 - ExpandableListView.getPackedPositionType(0L), null, "")
                        .intern()) ? 75 : 0) != 75) {
                    index = -1;
                    break;
                }
                index = 0;
                break;
            case 289409084:
                if (name.equals(decodeString(null, 127 - Color.blue(0), null,
                        "")
                        .intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 320151695:
                {
                    // elapsedRealtime is positive, so the seed char is 61610 + 1 = 61611.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if ((name.equals(decipherString("",
                            (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 61610), "\0\0\0\0",
                            AndroidCharacter.getMirror('0') - 48, "").intern()) ? 95 : 30) != 95) {
                        index = -1;
                        break;
                    }
                    // After a match the parity picks the index. An even sum selects 38 and thus
                    // index 37, which has no case and returns null, while an odd sum selects 90
                    // and index 9, InterstitialAd.
                    int next = branchState + 63;
                    branchSeed = next % 128;
                    index = (next % 2 == 0 ? 38 : 90) != 38 ? 9 : 37;
                    break;
                }
            case 435867927:
                if (name.equals(decipherString("",
                        (char) (ViewConfiguration.getScrollBarSize() >> 8), "\0\0\0\0",
                        353751567 - TextUtils.indexOf("", ""), "").intern())) {
                    int next = branchState + 87;
                    branchSeed = next % 128;
                    int parity = next % 2;
                    index = 22;
                    break;
                }
                index = -1;
                break;
            case 488344453:
                // The ternary is inverted here: a mismatch gives 0 and a match gives one, so only
                // a match sets index 2 (AdError).
                if ((!name.equals(decodeString(null, 127 - (ViewConfiguration.getJumpTapTimeout() >> 16), null,
                        "").intern()) ? 0 : one) != 0) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 535330969:
                // The edge slop is a small pixel count, so shifting it right by 16 leaves 0 and
                // the shift stays 127.
                if (name.equals(decodeString(null, (ViewConfiguration.getEdgeSlop() >> 16) + 127, null,
                        "")
                        .intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case 553704929:
                if (name.equals(decodeString(null, 127 - Color.blue(0), null,
                        "")
                        .intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 1165508119:
                // getPackedPositionChild(0L) is -1 for a group position, so the shift is 126 + 1 =
                // 127. A match breaks with index still 3.
                if ((name.equals(decodeString(null, 126 - ExpandableListView.getPackedPositionChild(0L), null,
                        "").intern()) ? 31 : zero) != 0) {
                    break;
                }
                index = -1;
                break;
            case 1237162638:
                if (name.equals(decipherString("",
                        (char) Drawable.resolveOpacity(0, 0), "\0\0\0\0",
                        android.os.Process.getGidForName("") - 364330545, "").intern())) {
                    // A match folds the sum into branchState and takes index 21, the inner
                    // ViewReferenceMap type.
                    int next = branchSeed + 47;
                    branchState = next % 128;
                    int parity = next % 2;
                    index = 21;
                    break;
                }
                index = -1;
                break;
            case 1476063628:
                // Only a match yields 94 and survives the != 94 test, giving index 1 and
                // AdAdapter.
                if ((name.equals(decipherString("",
                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), "\0\0\0\0",
                        -1568461475 - View.resolveSizeAndState(0, 0, 0), "").intern()) ? 94 : 49)
                        != 94) {
                    index = -1;
                    break;
                }
                index = 1;
                break;
            case 1838933446:
                {
                    // makeMeasureSpec(0, 0) packs size 0 with mode 0 into 0, so the seed char is
                    // 12193.
                    char keyChar = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 12193);
                    // The process CPU time is positive once the process has run, making the key
                    // shift 1 - 1 = 0.
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (name.equals(decipherString("",
                            keyChar, "\0\0\0\0", 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            "").intern())) {
                        index = 16;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1908493505:
                // Here a match yields 0 and a miss yields one, so misses are rejected and a match
                // gets index 5, which shares the AdView return with index 4.
                if ((name.equals(decodeString(null, 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), null,
                        "")
                        .intern()) ? 0 : one) != 0) {
                    index = -1;
                    break;
                }
                index = 5;
                break;
            case 1955913096:
                {
                    // The global-action key timeout is positive, so the seed char is 34135 - 1 =
                    // 34134, and MeasureSpec.getMode(0) gives a shift of 0.
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (name.equals(decipherString("",
                            (char) (34135 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                            "\0\0\0\0", View.MeasureSpec.getMode(0), "").intern())) {
                        int next = branchSeed + 85;
                        branchState = next % 128;
                        if (next % 2 != 0) {
                            break;
                        }
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 2035065003:
                // Gravity.getAbsoluteGravity(0, 0) is 0, so the shift is 127.
                if (name.equals(decodeString(null, Gravity.getAbsoluteGravity(0, 0) + 127, null,
                        "").intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case 2035668095:
                if (name.equals(decipherString("",
                        (char) KeyEvent.keyCodeFromString(""), "\0\0\0\0", ViewConfiguration.getKeyRepeatDelay() >> 16,
                        "").intern())) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            case 2110329530:
                // The scroll default delay is far below 65536, so shifting it right by 16 gives 0
                // and the shift stays 127.
                if (name.equals(decodeString(null, 127 - (ViewConfiguration.getScrollDefaultDelay() >> 16), null,
                        "").intern())) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // The second switch turns the index into a class. Indexes 4 and 5 both give AdView, 12 and
        // 13 both give AudienceNetworkActivity, and any index without a case, including -1 from a
        // miss, returns null.
        switch (index) {
            case 0:
                return Ad.class;
            case 1:
                return AdAdapter.class;
            case 2:
                return AdError.class;
            case 3:
                return AdListener.class;
            case 4:
            case 5:
                return AdView.class;
            case 6:
                return AdPlacementType.class;
            case 7:
                return DisplayAdController.class;
            case 8:
                return InterstitialAdListener.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return RewardedVideoAdListener.class;
            case 11:
                return RewardedVideoAd.class;
            case 12:
            case 13:
                return AudienceNetworkActivity.class;
            case 14:
                return DynamicLoaderFactory.class;
            case 15:
                return NativeAdBase.class;
            case 16:
                {
                    // The counter is stepped before the NativeBannerAd class is returned; the
                    // result does not depend on it.
                    Class<NativeBannerAd> bannerClass = NativeBannerAd.class;
                    int next = branchSeed + 105;
                    branchState = next % 128;
                    int parity = next % 2;
                    return bannerClass;
                }
            case 17:
                return NativeAd.class;
            case 18:
                return NativeAdView.class;
            case 19:
                return NativeAdListener.class;
            case 20:
                return CircularProgressView.class;
            case 21:
                return ViewReferenceMap.class;
            case 22:
                // Index 22 defers to ReceiverBridge.loadTargetClass and returns its result as is.
                return ReceiverBridge.loadTargetClass();
            default:
                return null;
        }
    }

    @Override
    final Map<String, AdBridgeBase.ActionHandler> createHandlers() {
        // Handlers are keyed by decoded action names, and a later put with an equal key would
        // replace the earlier handler in this HashMap.
        Map<String, AdBridgeBase.ActionHandler> handlers = new HashMap<>();
        // self is captured so the anonymous view-map handler can reach the instance method
        // wrapViewMap; every other handler calls a static helper.
        FacebookAdBridge self = this;
        handlers.put(decodeString(null, 126 - TextUtils.indexOf("", '0', 0), null,
                "")
                .intern(), new AdBridgeBase.ActionHandler() {
            @Override
            public final Object handle(List<Object> list, InvokeContext invokeContext) {
                // Arguments arrive as a positional list: element 0 must be an AdView, or the cast
                // throws ClassCastException before the SDK is touched.
                return readAdViewPlacementId((AdView) list.get(0));
            }
        });
        handlers.put(decodeString(null, TextUtils.indexOf("", '0', 0) + 128, null,
                "")
                .intern(), new AdBridgeBase.ActionHandler() {
            @Override
            public final Object handle(List<Object> list, InvokeContext invokeContext) {
                // Element 0 may be any Ad, since the placement id is read through that interface.
                return readAdPlacementId((Ad) list.get(0));
            }
        });
        char keyChar = (char) (TextUtils.lastIndexOf("", '0', 0) + 42514);
        // The scroll friction is a positive coefficient, so the sign term is 1 and the key shift
        // is 1 - 628369752 = -628369751.
        float scrollFriction = ViewConfiguration.getScrollFriction();
        handlers.put(decipherString("", keyChar, "\0\0\0\0",
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 628369752, "")
                .intern(), new AdBridgeBase.ActionHandler() {
            @Override
            public final Object handle(List<Object> list, InvokeContext invokeContext) {
                // Expects the AdView at position 0 and its listener at position 1, and returns
                // null because the action has no result.
                setAdViewListener((AdView) list.get(0), (AdListener) list.get(1));
                return null;
            }
        });
        handlers.put(decipherString("",
                (char) TextUtils.getCapsMode("", 0, 0), "\0\0\0\0", 64030117 - TextUtils.getCapsMode("", 0, 0),
                "").intern(), new AdBridgeBase.ActionHandler() {
            @Override
            public final Object handle(List<Object> list, InvokeContext invokeContext) {
                // This handler takes no arguments, ignores the list and returns a decoded string
                // that depends on the counter parity.
                return firstHandlerValue();
            }
        });
        handlers.put(decodeString(null, 126 - TextUtils.indexOf("", '0', 0, 0), null,
                "")
                .intern(), new AdBridgeBase.ActionHandler() {
            @Override
            public final Object handle(List<Object> list, InvokeContext invokeContext) {
                return secondHandlerValue();
            }
        });
        // View.resolveSize(0, 0) is 0, so this key decodes with shift 127.
        handlers.put(decodeString(null, View.resolveSize(0, 0) + 127, null,
                "")
                .intern(), new AdBridgeBase.ActionHandler() {
            @Override
            public final Object handle(List<Object> list, InvokeContext invokeContext) {
                // Mirrors the AdView listener action for interstitials: the InterstitialAd is at
                // position 0 and its listener at position 1.
                setInterstitialListener((InterstitialAd) list.get(0), (InterstitialAdListener) list.get(1));
                return null;
            }
        });
        handlers.put(decipherString("",
                (char) (11232 - (byte) KeyEvent.getModifierMetaStateMask()), "\0\0\0\0",
                ViewConfiguration.getEdgeSlop() >> 16, "").intern(), new AdBridgeBase.ActionHandler() {
            @Override
            public final Object handle(List<Object> list, InvokeContext invokeContext) {
                // Ignores the list and returns whatever the SDK factory supplies.
                return getDynamicLoader();
            }
        });
        handlers.put(decipherString("",
                (char) (TextUtils.indexOf("", '0', 0, 0) + 46861), "\0\0\0\0",
                ViewConfiguration.getDoubleTapTimeout() >> 16, "").intern(), new AdBridgeBase.ActionHandler() {
            @Override
            public final Object handle(List<Object> list, InvokeContext invokeContext) {
                // Element 0 must be an AdAdapter; its placement type is returned unchanged.
                return readPlacementType((AdAdapter) list.get(0));
            }
        });
        handlers.put(decipherString("",
                (char) (TextUtils.indexOf("", "", 0) + 29548), "\0\0\0\0", 390904712 - Color.red(0),
                "").intern(), new AdBridgeBase.ActionHandler() {
            @Override
            public final Object handle(List<Object> list, InvokeContext invokeContext) {
                // The map at position 0 is copied into a ViewReferenceMap bound to this
                // invocation's context, so later puts into the returned map are reported to the
                // bridge.
                return self.wrapViewMap((WeakHashMap) list.get(0), invokeContext);
            }
        });
        int next = branchSeed + 73;
        branchState = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            try {
                int trap = 53 / 0;
                return handlers;
            } catch (Throwable e) {
                throw e;
            }
        }
        return handlers;
    }

    // Reads the SDK version through reflection, falling back to a BuildConfig field.
    @Override
    public final String getSdkVersion() {
        int next = branchSeed + 61;
        branchState = next % 128;
        int parity = next % 2;
        String version;
        try {
            // First attempt: find the static String-typed field of AdSdkVersion and read it with a
            // null receiver, as for any static field.
            version = (String) ReflectionHelper.getInstance().fieldFinder().findFieldOfType(AdSdkVersion.class, String.class).get(null);
        } catch (Throwable e) {
            // On any failure the same lookup is tried once more; a success here returns at once
            // and skips the counter step below.
            try {
                return (String) ReflectionHelper.getInstance().fieldFinder().findFieldOfType(AdSdkVersion.class, String.class).get(null);
            } catch (Throwable e1) {
                try {
                    // The last resort reads a static String from BuildConfig under a decoded field
                    // name; if that also fails, the version is null.
                    return ReflectionHelper.getInstance().fieldReader()
                            .readStaticString(BuildConfig.class,
                            decodeString(null, Color.blue(0) + 127, null,
                            "").intern());
                } catch (Throwable e2) {
                    return null;
                }
            }
        }
        int nextAfter = branchState + 85;
        branchSeed = nextAfter % 128;
        if ((nextAfter % 2 == 0 ? 1 : 0) != 1) {
            return version;
        }
        try {
            int trap = 95 / 0;
            return version;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static String readAdViewPlacementId(AdView view) {
        int next = branchSeed + 91;
        branchState = next % 128;
        int parity = next % 2;
        // Returns the AdView's own placement id. The counter updates on either side leave it
        // unchanged.
        String placementId = view.getPlacementId();
        int nextAfter = branchSeed + 17;
        branchState = nextAfter % 128;
        int parityAfter = nextAfter % 2;
        return placementId;
    }

    private static String readAdPlacementId(Ad ad) {
        int next = branchState + 43;
        branchSeed = next % 128;
        int parity = next % 2;
        // Same as the AdView reader but through the Ad interface, and it starts from branchState.
        String placementId = ad.getPlacementId();
        int nextAfter = branchSeed + 21;
        branchState = nextAfter % 128;
        int parityAfter = nextAfter % 2;
        return placementId;
    }

    private static void setAdViewListener(AdView view, AdListener listener) {
        int next = branchSeed + 109;
        branchState = next % 128;
        int odd = next % 2 != 0 ? 1 : 0;
        // The listener is set before the parity of the stepped counter is checked.
        view.setAdListener(listener);
        if (odd == 1) {
            try {
                int trap = 48 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private static String firstHandlerValue() {
        int next = branchSeed + 59;
        branchState = next % 128;
        // An odd counter sum picks 39, which differs from 9, so the shift is 120 >> 0 = 120. An
        // even sum picks 9 and the shift 127 - 0 = 127. getCapsMode with no requested modes
        // returns 0.
        return decodeString(null,
                (next % 2 != 0 ? 39 : 9) != 9 ? 120 >> TextUtils.getCapsMode("", 0, 0)
                : 127 - TextUtils.getCapsMode("", 0, 0), null, "")
                .intern();
    }

    private static String secondHandlerValue() {
        int next = branchState + 115;
        branchSeed = next % 128;
        int parity = next % 2;
        // View.getDefaultSize(0, 0) returns the size 0 for an unspecified spec, so the shift is
        // 127.
        String value = decodeString(null, View.getDefaultSize(0, 0) + 127, null,
                "")
                .intern();
        int nextAfter = branchSeed + 13;
        branchState = nextAfter % 128;
        if ((nextAfter % 2 != 0 ? 64 : 85) != 64) {
            return value;
        }
        try {
            int trap = 71 / 0;
            return value;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static void setInterstitialListener(InterstitialAd interstitialAd, InterstitialAdListener interstitialAdListener) {
        int next = branchState + 69;
        branchSeed = next % 128;
        int parity = next % 2;
        // Replaces whatever listener the interstitial had with the supplied one.
        interstitialAd.setAdListener(interstitialAdListener);
        int nextAfter = branchState + 9;
        branchSeed = nextAfter % 128;
        if ((nextAfter % 2 == 0 ? 77 : 26) != 77) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static DynamicLoader getDynamicLoader() {
        int next = branchState + 111;
        branchSeed = next % 128;
        int parity = next % 2;
        // Nothing is cached here; each call asks DynamicLoaderFactory again.
        DynamicLoader dynamicLoader = DynamicLoaderFactory.getDynamicLoader();
        int nextAfter = branchState + 57;
        branchSeed = nextAfter % 128;
        int parityAfter = nextAfter % 2;
        return dynamicLoader;
    }

    private static AdPlacementType readPlacementType(AdAdapter adAdapter) {
        int next = branchState + 123;
        branchSeed = next % 128;
        int parity = next % 2;
        // Reads the placement type straight from the adapter.
        AdPlacementType placementType = adAdapter.getPlacementType();
        int nextAfter = branchSeed + 33;
        branchState = nextAfter % 128;
        if ((nextAfter % 2 != 0 ? 70 : 31) != 70) {
            return placementType;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private WeakHashMap<View, WeakReference<Object>> wrapViewMap(WeakHashMap<View, WeakReference<Object>> views, InvokeContext invokeContext) {
        // The wrapper copies every entry of views during construction, and each copied entry is
        // already reported through the overridden put.
        ViewReferenceMap wrapped = new ViewReferenceMap(views, invokeContext);
        int next = branchSeed + 19;
        branchState = next % 128;
        if ((next % 2 != 0 ? 14 : 22) == 22) {
            return wrapped;
        }
        try {
            ((FacebookAdBridge) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Table-based string decoder; reads the input in reverse order.
    private static String decodeString(String charSource, int shift, int[] codes, String byteSource) {
        // Checked exceptions, such as an UnsupportedEncodingException from getBytes, are rethrown
        // unchecked through sneakyThrow, so callers see the original exception type.
        try {
            // Each source may be null; a null source fails only if its branch below is the one
            // selected.
            byte[] bytes = (byte[]) (byteSource != null ? byteSource.getBytes("") : byteSource);
            char[] chars = (char[]) (charSource != null ? charSource.toCharArray() : charSource);
            String result;
            // DecodeState keeps the loop index and length in static fields, so the whole decode
            // runs under its lock. decodeMapString locks the same object and uses the same fields.
            synchronized (DecodeState.lock) {
                char[] table = decodeTable;
                int offset = decodeOffset;
                if (useByteInput) {
                    char[] decoded = new char[DecodeState.length = bytes.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        // The output is reversed: position i reads input element length-1-i, so
                        // with three bytes output[0] comes from bytes[2]. The byte path adds
                        // shift, so a byte of -120 with shift 127 reads table[7], and that entry
                        // minus offset is the output char.
                        decoded[DecodeState.index] = (char) (table[bytes[DecodeState.length - 1 - DecodeState.index] + shift] - offset);
                        DecodeState.index++;
                    }
                    return new String(decoded);
                }
                // The char path subtracts shift instead of adding it; the resulting index must
                // still fall inside the table.
                if (useCharInput) {
                    char[] decoded = new char[DecodeState.length = chars.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        decoded[DecodeState.index] = (char) (table[chars[DecodeState.length - 1 - DecodeState.index] - shift] - offset);
                        DecodeState.index++;
                    }
                    return new String(decoded);
                }
                // Reached only when both flags are cleared; codes must then be non-null and is
                // indexed like the char path.
                char[] decoded = new char[DecodeState.length = codes.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    decoded[DecodeState.index] = (char) (table[codes[DecodeState.length - 1 - DecodeState.index] - shift] - offset);
                    DecodeState.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Stream-cipher string decoder driven by a four-char rolling state.
    private static String decipherString(String input, char seedXor, String keyState, int keyShift, String keySeed) {
        // All three strings are turned into arrays up front; none may be null, because the clones
        // and the length read below dereference them.
        char[] seedChars = (char[]) (keySeed != null ? keySeed.toCharArray() : keySeed);
        char[] stateChars = (char[]) (keyState != null ? keyState.toCharArray() : keyState);
        char[] inputChars = (char[]) (input != null ? input.toCharArray() : input);
        String result;
        // CipherState holds the position and temporary as static fields, so concurrent calls are
        // serialized by its lock.
        synchronized (CipherState.lock) {
            // Works on clones so the rolling updates never write into the caller's arrays. Both
            // arrays need at least four chars, because the indices run up to 3.
            char[] seed = (char[]) seedChars.clone();
            char[] state = (char[]) stateChars.clone();
            // seedXor perturbs seed[0], and keyShift is added to state[2] with char truncation, so
            // a shift of 65536 acts like 0.
            seed[0] = (char) (seedXor ^ seed[0]);
            state[2] += (char) keyShift;
            int length = inputChars.length;
            char[] output = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                int middle = (CipherState.index + 2) % 4;
                int last = (CipherState.index + 3) % 4;
                // The new seed is (seed[i % 4] * 32718 + state[(i + 2) % 4]) mod 65535, and the
                // carry into state[(i + 3) % 4] is the quotient of the same form built from
                // seed[(i + 3) % 4]. For example, inputs 3 and 0 give 98154, which splits into
                // remainder 32619 and quotient 1.
                CipherState.temp = (char) ((seed[CipherState.index % 4] * 32718 + state[middle]) % 65535);
                state[last] = (char) ((seed[last] * 32718 + state[middle]) / 65535);
                // temp is written back only after the carry is computed, so the carry still sees
                // the old seed[last]; swapping these two lines would change every later char.
                seed[last] = CipherState.temp;
                int position = CipherState.index;
                char inputChar = inputChars[CipherState.index];
                // The freshly written seed[last] is the keystream char. Because the keystream
                // never depends on the input, running the output back through the same arguments
                // restores the input.
                output[position] = (char) (int) (seed[last] ^ inputChar ^ cipherKeyLong ^ cipherKeyInt ^ cipherKeyChar);
                CipherState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged without being
        // declared. The RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * A raw WeakHashMap whose put routes through trackView, so every view inserted is reported to
     * the owning bridge before it is stored; keys stay weakly held as in any WeakHashMap.
     */
    class ViewReferenceMap extends WeakHashMap implements JsResult {
        /**
         * These mirror the outer decode settings for decodeMapString, which subtracts
         * mapDecodeOffset from each table entry.
         */
        private static int mapBranchState;
        private static boolean mapUseByteInput = true;
        private static int mapBranchSeed = 1;
        private static int mapDecodeOffset = 169;
        private static boolean mapUseCharInput = true;
        private static char[] mapDecodeTable = {};
        /**
         * owner and callback are passed to trackReference on every insert.
         */
        private FacebookAdBridge owner;
        private InvokeContext callback;

        @Override
        public Object put(Object key, Object value) {
            int next = mapBranchState + 87;
            mapBranchSeed = next % 128;
            int parity = next % 2;
            // The key must be a View and the value a WeakReference, or the casts throw. The return
            // is the value previously mapped to that view, or null.
            WeakReference<Object> reference = trackView((View) key, (WeakReference) value);
            int nextAfter = mapBranchState + 119;
            mapBranchSeed = nextAfter % 128;
            if ((nextAfter % 2 == 0 ? 11 : 5) != 11) {
                return reference;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final Object asMap() {
            int next = mapBranchState + 119;
            mapBranchSeed = next % 128;
            int parity = next % 2;
            // asWeakMap returns this map itself, so callers keep writing through the overridden
            // put.
            WeakHashMap<View, WeakReference<Object>> map = asWeakMap();
            int nextAfter = mapBranchState + 35;
            mapBranchSeed = nextAfter % 128;
            if ((nextAfter % 2 == 0 ? 72 : 87) == 87) {
                return map;
            }
            try {
                ((ViewReferenceMap) null).superMapHashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        public ViewReferenceMap(WeakHashMap<View, WeakReference<Object>> views, InvokeContext invokeContext) {
            super();
            // owner and callback must be set before putAll, because WeakHashMap.putAll inserts
            // through put, which reaches trackView and dereferences owner; in the reverse order
            // the first copied entry would hit a null owner.
            this.owner = FacebookAdBridge.this;
            this.callback = invokeContext;
            putAll(views);
        }

        // Reports the view to the owning bridge before storing it.
        private WeakReference<Object> trackView(View view, WeakReference<Object> weakReference) {
            int next = mapBranchSeed + 13;
            mapBranchState = next % 128;
            int parity = next % 2;
            // The view is reported before it is stored, so if trackReference throws, the entry is
            // never added.
            this.owner.trackReference(this, this.callback,
                    decodeMapString(null, 127 - View.MeasureSpec.getMode(0), null,
                    "")
                    .intern(), view, weakReference);
            // super.put bypasses the override, which avoids a second report and endless recursion.
            WeakReference previous = (WeakReference) super.put(view, weakReference);
            int nextAfter = mapBranchState + 35;
            mapBranchSeed = nextAfter % 128;
            if ((nextAfter % 2 == 0 ? 1 : 0) != 1) {
                return previous;
            }
            try {
                ((ViewReferenceMap) null).superMapHashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        private WeakHashMap<View, WeakReference<Object>> asWeakMap() {
            int seed = mapBranchSeed;
            int next = seed + 59;
            mapBranchState = next % 128;
            int parity = next % 2;
            int nextAfter = seed + 73;
            mapBranchState = nextAfter % 128;
            if ((nextAfter % 2 != 0 ? 48 : 51) != 48) {
                // The map is returned as itself rather than as a copy, so no snapshot is taken.
                return this;
            }
            try {
                int trap = 5 / 0;
                return this;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Same algorithm as decodeString but using the map's own table, offset and flags. It
         * shares the DecodeState lock and fields with the outer decoder, so the two never
         * interleave on the shared index.
         */
        private static String decodeMapString(String charSource, int shift, int[] codes, String byteSource) {
            try {
                byte[] bytes = (byte[]) (byteSource != null ? byteSource.getBytes("") : byteSource);
                char[] chars = (char[]) (charSource != null ? charSource.toCharArray() : charSource);
                String result;
                synchronized (DecodeState.lock) {
                    char[] table = mapDecodeTable;
                    int offset = mapDecodeOffset;
                    if (mapUseByteInput) {
                        char[] decoded = new char[DecodeState.length = bytes.length];
                        DecodeState.index = 0;
                        while (DecodeState.index < DecodeState.length) {
                            decoded[DecodeState.index] = (char) (table[bytes[DecodeState.length - 1 - DecodeState.index] + shift] - offset);
                            DecodeState.index++;
                        }
                        return new String(decoded);
                    }
                    if (mapUseCharInput) {
                        char[] decoded = new char[DecodeState.length = chars.length];
                        DecodeState.index = 0;
                        while (DecodeState.index < DecodeState.length) {
                            decoded[DecodeState.index] = (char) (table[chars[DecodeState.length - 1 - DecodeState.index] - shift] - offset);
                            DecodeState.index++;
                        }
                        return new String(decoded);
                    }
                    char[] decoded = new char[DecodeState.length = codes.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        decoded[DecodeState.index] = (char) (table[codes[DecodeState.length - 1 - DecodeState.index] - shift] - offset);
                        DecodeState.index++;
                    }
                    result = new String(decoded);
                }
                return result;
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        private int superMapHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
