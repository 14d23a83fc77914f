package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.moloco.sdk.BuildConfig;
import com.moloco.sdk.publisher.AdFormatType;
import com.moloco.sdk.publisher.AdShowListener;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.BannerAdShowListener;
import com.moloco.sdk.publisher.FullscreenAd;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.InterstitialAdShowListener;
import com.moloco.sdk.publisher.MediationInfo;
import com.moloco.sdk.publisher.Moloco;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.RewardedInterstitialAd;
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener;
import com.moloco.sdk.publisher.init.MolocoInitParams;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MolocoAdapter extends AdBridgeBase {
    public MolocoAdapter(String name) {
        super(name);
    }

    static Object getMolocoHandler() {
        cycleState = (cycleNext + 85) % 128;
        if (cycleState % 2 != 0) {
            getMoloco();
            throw null;
        }
        return getMoloco();
    }

    static BannerAdShowListener getBannerListenerHandler(Banner banner) {
        cycleState = (cycleNext + 99) % 128;
        boolean evenCycle = cycleState % 2 == 0;
        BannerAdShowListener listener = getBannerListener(banner);
        if (!evenCycle) {
            // Deliberately faults on odd counter values
            int trap = 93 / 0;
        }
        cycleNext = (cycleState + 17) % 128;
        if (cycleNext % 2 != 0) {
            return listener;
        }
        throw null;
    }

    static void setBannerListenerHandler(Banner banner, BannerAdShowListener bannerAdShowListener) {
        cycleNext = (cycleState + 103) % 128;
        setBannerListener(banner, bannerAdShowListener);
        cycleState = (cycleNext + 3) % 128;
    }

    @Override
    public final String getSdkVersion() {
        cycleNext = (cycleState + 67) % 128;
        try {
            if (cycleNext % 2 != 0) {
                return SdkContext.getInstance().getNameResolver().resolveName(BuildConfig.class, decryptString("", (char) KeyEvent.normalizeMetaState(0), "\u0000\u0000\u0000\u0000", -2036216224 - View.MeasureSpec.getMode(0), "").intern());
            }
            return SdkContext.getInstance().getNameResolver().resolveName(BuildConfig.class, decryptString("", (char) KeyEvent.normalizeMetaState(1), "\u0000\u0000\u0000\u0000", -2036216224 / View.MeasureSpec.getMode(1), "").intern());
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    final Class resolveClass(String name) {
        int hashCode = name.hashCode();
        int classIndex = 15;

        switch (hashCode) {
            case -1984684559: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (name.equals(decryptKeyed(null, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126, null, "").intern())) {
                    cycleNext = (cycleState + 59) % 128;
                    classIndex = 1;
                } else {
                    classIndex = -1;
                }
                break;
            }
            case -1940439161:
                if (name.equals(decryptString("", (char) (23527 - Gravity.getAbsoluteGravity(0, 0)), "\u0000\u0000\u0000\u0000", -1 - TextUtils.lastIndexOf("", '0'), "").intern())) {
                    classIndex = 0;
                } else {
                    classIndex = -1;
                }
                break;
            case -1921270373:
                if (name.equals(decryptKeyed(null, 126 - TextUtils.indexOf("", '0', 0), null, "").intern())) {
                    cycleState = (cycleNext + 45) % 128;
                    classIndex = 18;
                } else {
                    classIndex = -1;
                }
                break;
            case -1483746188: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (name.equals(decryptString("", (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), "\u0000\u0000\u0000\u0000", TextUtils.indexOf("", "", 0, 0), "").intern())) {
                    classIndex = 3;
                } else {
                    classIndex = -1;
                }
                break;
            }
            case -1473265726: {
                char mask = (char) (796 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (name.equals(decryptString("", mask, "\u0000\u0000\u0000\u0000", (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 612814798, "").intern())) {
                    classIndex = 6;
                } else {
                    classIndex = -1;
                }
                break;
            }
            case -1435839138:
                if (name.equals(decryptKeyed(null, ExpandableListView.getPackedPositionType(0L) + 127, null, "").intern())) {
                    classIndex = 8;
                } else {
                    classIndex = -1;
                }
                break;
            case -1413560652:
                if (name.equals(decryptKeyed(null, TextUtils.indexOf("", '0') + 128, null, "").intern())) {
                    classIndex = 4;
                } else {
                    classIndex = -1;
                }
                break;
            case -1323289850:
                if (name.equals(decryptString("", (char) (22483 - TextUtils.indexOf("", "", 0, 0)), "\u0000\u0000\u0000\u0000", -1833960089 - Color.blue(0), "").intern())) {
                    cycleState = (cycleNext + 15) % 128;
                    classIndex = cycleState % 2 != 0 ? 20 : 17;
                } else {
                    classIndex = -1;
                }
                break;
            case -789262976: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (name.equals(decryptString("", (char) (17448 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)), "\u0000\u0000\u0000\u0000", ViewConfiguration.getWindowTouchSlop() >> 8, "").intern())) {
                    classIndex = 16;
                } else {
                    classIndex = -1;
                }
                break;
            }
            case -671875674:
                if (name.equals(decryptString("", (char) (54963 - Color.red(0)), "\u0000\u0000\u0000\u0000", 578037470 - TextUtils.indexOf("", ""), "").intern())) {
                    cycleNext = (cycleState + 101) % 128;
                    classIndex = cycleNext % 2 == 0 ? 54 : 11;
                } else {
                    classIndex = -1;
                }
                break;
            case -556413696:
                if (name.equals(decryptKeyed(null, 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16), null, "").intern())) {
                    cycleNext = (cycleState + 61) % 128;
                    classIndex = 10;
                } else {
                    classIndex = -1;
                }
                break;
            case -543102915:
                if (name.equals(decryptKeyed(null, (ViewConfiguration.getPressedStateDuration() >> 16) + 127, null, "").intern())) {
                    classIndex = 12;
                } else {
                    classIndex = -1;
                }
                break;
            case -517600968:
                if (name.equals(decryptKeyed(null, AndroidCharacter.getMirror('0') + 79, null, "").intern())) {
                    cycleState = (cycleNext + 75) % 128;
                    if (cycleState % 2 != 0) {
                        classIndex = 71;
                    }
                } else {
                    classIndex = -1;
                }
                break;
            case -316379660: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (name.equals(decryptKeyed(null, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 128, null, "").intern())) {
                    classIndex = 2;
                } else {
                    classIndex = -1;
                }
                break;
            }
            case 320151695:
                if (name.equals(decryptString("", (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54465), "\u0000\u0000\u0000\u0000", ViewConfiguration.getDoubleTapTimeout() >> 16, "").intern())) {
                    classIndex = 9;
                } else {
                    classIndex = -1;
                }
                break;
            case 664452134:
                if (name.equals(decryptKeyed(null, (ViewConfiguration.getFadingEdgeLength() >> 16) + 127, null, "").intern())) {
                    classIndex = 19;
                } else {
                    classIndex = -1;
                }
                break;
            case 704479150:
                if (name.equals(decryptString("", (char) View.MeasureSpec.getSize(0), "\u0000\u0000\u0000\u0000", ExpandableListView.getPackedPositionType(0L), "").intern())) {
                    classIndex = 13;
                } else {
                    classIndex = -1;
                }
                break;
            case 1395486086: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (name.equals(decryptString("", (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 63455), "\u0000\u0000\u0000\u0000", TextUtils.getCapsMode("", 0, 0) - 594732180, "").intern())) {
                    classIndex = 14;
                } else {
                    classIndex = -1;
                }
                break;
            }
            case 1928690944:
                if (name.equals(decryptKeyed(null, 127 - TextUtils.indexOf("", "", 0), null, "").intern())) {
                    cycleState = (cycleNext + 103) % 128;
                    classIndex = cycleState % 2 != 0 ? 70 : 7;
                } else {
                    classIndex = -1;
                }
                break;
            case 1982491468: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (name.equals(decryptKeyed(null, 128 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), null, "").intern())) {
                    classIndex = 5;
                } else {
                    classIndex = -1;
                }
                break;
            }
            default:
                classIndex = -1;
                break;
        }

        switch (classIndex) {
            case 0:
                return MolocoInitParams.class;
            case 1:
                return Moloco.class;
            case 2:
                return MolocoAd.class;
            case 3:
                return AdFormatType.class;
            case 4:
                return AdShowListener.class;
            case 5:
            case 6:
                return Banner.class;
            case 7:
                return BannerAdShowListener.class;
            case 8:
                return FullscreenAd.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return InterstitialAdShowListener.class;
            case 11:
                return MediationInfo.class;
            case 12:
                cycleState = (cycleNext + 69) % 128;
                if (cycleState % 2 != 0) {
                    int trap = 73 / 0;
                }
                return RewardedInterstitialAd.class;
            case 13:
                return RewardedInterstitialAdShowListener.class;
            case 14:
            case 15:
                return MraidActivity.class;
            case 16:
            case 17:
                return StaticAdActivity.class;
            case 18:
            case 19:
                return VastActivity.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, AdBridgeBase.ActionHandler> createHandlers() {
        Map<String, AdBridgeBase.ActionHandler> handlers = new HashMap<>();
        handlers.put(decryptKeyed(null, 127 - TextUtils.getOffsetBefore("", 0), null, "").intern(), new AdBridgeBase.ActionHandler() {
            @Override
            public final Object handle(List<Object> list, InvokeContext invokeContext) {
                return MolocoAdapter.getMolocoHandler();
            }
        });
        handlers.put(decryptKeyed(null, 127 - View.resolveSize(0, 0), null, "").intern(), new AdBridgeBase.ActionHandler() {
            @Override
            public final Object handle(List<Object> list, InvokeContext invokeContext) {
                return MolocoAdapter.getBannerListenerHandler((Banner) list.get(0));
            }
        });
        handlers.put(decryptKeyed(null, TextUtils.indexOf("", "", 0) + 127, null, "").intern(), new AdBridgeBase.ActionHandler() {
            @Override
            public final Object handle(List<Object> list, InvokeContext invokeContext) {
                MolocoAdapter.setBannerListenerHandler((Banner) list.get(0), (BannerAdShowListener) list.get(1));
                return null;
            }
        });
        cycleState = (cycleNext + 13) % 128;
        if (cycleState % 2 == 0) {
            return handlers;
        }
        throw null;
    }

    private static Object getMoloco() {
        cycleState = (cycleNext + 7) % 128;
        Moloco moloco = Moloco.INSTANCE;
        if (cycleState % 2 != 0) {
            int trap = 44 / 0;
        }
        return moloco;
    }

    private static BannerAdShowListener getBannerListener(Banner banner) {
        cycleState = (cycleNext + 61) % 128;
        if (cycleState % 2 == 0) {
            return banner.getAdShowListener();
        }
        banner.getAdShowListener();
        throw null;
    }

    private static void setBannerListener(Banner banner, BannerAdShowListener bannerAdShowListener) {
        cycleState = (cycleNext + 15) % 128;
        banner.setAdShowListener(bannerAdShowListener);
        cycleNext = (cycleState + 5) % 128;
    }

    private static long elapsedSeed;
    private static char xorKey = '\ueaa2';
    private static int keyOffset = 113;
    private static int decodeLength;
    private static char[] alphabetTable = {};
    private static boolean forwardDecodeEnabled = true;
    private static boolean reverseDecodeEnabled = true;
    private static int cycleState;
    private static int cycleNext = 1;

    // Decodes a string using a rolling four-slot key state
    private static String decryptString(String ciphertext, char mask, String salt, int shift, String seed) {
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] saltChars = salt != null ? salt.toCharArray() : null;
        char[] ciphertextChars = ciphertext != null ? ciphertext.toCharArray() : null;
        synchronized (CipherState3.LOCK) {
            seedChars = seedChars.clone();
            char[] saltCopy = saltChars.clone();
            seedChars[0] = (char)(seedChars[0] ^ mask);
            saltCopy[2] = (char)(saltCopy[2] + shift);
            char[] plaintextChars = new char[ciphertextChars.length];
            for (CipherState3.index = 0; CipherState3.index < ciphertextChars.length; CipherState3.index++) {
                int saltIndex = (CipherState3.index + 2) % 4;
                int stateIndex = (CipherState3.index + 3) % 4;
                CipherState3.state = (char)((seedChars[CipherState3.index % 4] * 32718 + saltCopy[saltIndex])
                        % 65535);
                saltCopy[stateIndex] = (char)((seedChars[stateIndex] * 32718 + saltCopy[saltIndex]) / 65535);
                seedChars[stateIndex] = CipherState3.state;
                plaintextChars[CipherState3.index] = (char)(seedChars[stateIndex]
                        ^ ciphertextChars[CipherState3.index] ^ elapsedSeed ^ decodeLength ^ xorKey);
            }

            return new String(plaintextChars);
        }
    }

    // Decodes a string by reverse lookup into the alphabet table
    private static String decryptKeyed(String encodedChars, int shift, int[] encodedCodes, String encodedBytes) {
        try {
            byte[] byteKey = encodedBytes != null ? encodedBytes.getBytes("") : null;
            char alphabet[] = encodedChars != null ? encodedChars.toCharArray() : null;
            synchronized (DecodeState5.LOCK) {
                int iOffset = keyOffset;
                char[] modeBuffer;
                if (forwardDecodeEnabled) {
                    char[] asciiKey = alphabetTable;
                    modeBuffer = new char[DecodeState5.length = byteKey.length];
                    DecodeState5.index = 0;

                    while (DecodeState5.index < DecodeState5.length) {
                        modeBuffer[DecodeState5.index] = (char)(asciiKey[byteKey[DecodeState5.length
                                - 1 - DecodeState5.index] + shift] - iOffset);
                        DecodeState5.index++;
                    }
                } else if (reverseDecodeEnabled) {
                    char[] asciiKey = alphabetTable;
                    modeBuffer = new char[DecodeState5.length = alphabet.length];
                    DecodeState5.index = 0;

                    while (DecodeState5.index < DecodeState5.length) {
                        modeBuffer[DecodeState5.index] = (char)(asciiKey[alphabet[DecodeState5.length
                                - 1 - DecodeState5.index] - shift] - iOffset);
                        DecodeState5.index++;
                    }
                } else {
                    char[] asciiKey = alphabetTable;
                    modeBuffer = new char[DecodeState5.length = encodedCodes.length];
                    DecodeState5.index = 0;

                    while (DecodeState5.index < DecodeState5.length) {
                        modeBuffer[DecodeState5.index] = (char)(asciiKey[encodedCodes[DecodeState5.length
                                - 1 - DecodeState5.index] - shift] - iOffset);
                        DecodeState5.index++;
                    }
                }

                return new String(modeBuffer);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
