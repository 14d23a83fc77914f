package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

public class ReflectHelper {

    public static final class Invoker extends BaseHandler implements Invocable {
        private ReflectHelper helper = new ReflectHelper();
        private Reflector.ReflectorState reflectorState;

        public Invoker(List<String> names, int mode) {
            this.helper.adapterState = new Adapter.AdapterState();
            this.helper.names = names;
            this.helper.mode = mode;
            this.reflectorState = new Reflector.ReflectorState();
        }

        private ReflectHelper build() {
            int next = branchSeed + 63;
            branchState = next % 128;
            int parity = next % 2;
            this.helper.reflector = this.reflectorState.build();
            ReflectHelper result = this.helper;
            int following = branchState + 57;
            branchSeed = following % 128;
            if ((following % 2 != 0 ? 1 : 0) != 0) {
                try {
                    int failure = 19 / 0;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }

        @Override
        public final Object invoke(String method, List<Object> args, InvokeContext invokeContext) {
            int action = 1;
            switch (method.hashCode()) {
                case -1930334554: {
                    int offset = 45 - TextUtils.indexOf("", '0', 0, 0);
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    if (method.equals(decryptLookup(offset,
                            (char) (19449 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                            15 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                        action = 7;
                        break;
                    } else {
                        action = -1;
                        break;
                    }
                }
                case -1826216039: {
                    float length = PointF.length(0.0F, 0.0F);
                    if (method.equals(decrypt("", (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            "\u0000\u0000\u0000\u0000", View.MeasureSpec.makeMeasureSpec(0, 0), "").intern())) {
                        action = 14;
                        break;
                    } else {
                        action = -1;
                        break;
                    }
                }
                case -994397843: {
                    int offset = 28 - View.resolveSizeAndState(0, 0, 0);
                    char mix = (char) TextUtils.getOffsetAfter("", 0);
                    long packed = ExpandableListView.getPackedPositionForGroup(0);
                    if (method.equals(decryptLookup(offset, mix,
                            18 - (packed < 0L ? -1 : packed == 0L ? 0 : 1)).intern())) {
                        action = 6;
                        break;
                    } else {
                        action = -1;
                        break;
                    }
                }
                case -941967812: {
                    char mix = (char) (44655 - (ViewConfiguration.getTapTimeout() >> 16));
                    long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (method.equals(decrypt("", mix, "\u0000\u0000\u0000\u0000",
                            (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 1, "").intern())) {
                        action = 3;
                        break;
                    } else {
                        action = -1;
                        break;
                    }
                }
                case -770599694: {
                    char mix = (char) (ImageFormat.getBitsPerPixel(0) + 27282);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (method.equals(decrypt("", mix, "\u0000\u0000\u0000\u0000",
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 2143483745, "").intern())) {
                        int next = branchSeed + 61;
                        branchState = next % 128;
                        int parity = next % 2;
                        action = 0;
                        break;
                    } else {
                        action = -1;
                        break;
                    }
                }
                case -235079533:
                    if (method.equals(decryptLookup(176 - AndroidCharacter.getMirror('0'),
                            (char) (17050 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                            AndroidCharacter.getMirror('0') - 30).intern())) {
                        int next = branchState + 83;
                        branchSeed = next % 128;
                        int parity = next % 2;
                        action = 12;
                        break;
                    } else {
                        action = -1;
                        break;
                    }
                case -213689933:
                    if (method.equals(decrypt("", (char) (ViewConfiguration.getTouchSlop() >> 8),
                            "\u0000\u0000\u0000\u0000", Color.argb(0, 0, 0, 0) + 1844207268, "").intern())) {
                        action = 5;
                        break;
                    } else {
                        action = -1;
                        break;
                    }
                case 46561673:
                    if (method.equals(decrypt("", (char) (21841 - Color.blue(0)),
                            "\u0000\u0000\u0000\u0000", Color.argb(0, 0, 0, 0) + 588975164, "").intern())) {
                        action = 11;
                        break;
                    } else {
                        action = -1;
                        break;
                    }
                case 94094958:
                    if (method.equals(decryptLookup(189 - View.MeasureSpec.getSize(0),
                            (char) (42807 - TextUtils.indexOf("", "", 0)),
                            View.resolveSize(0, 0) + 5).intern())) {
                        action = 17;
                        break;
                    } else {
                        action = -1;
                        break;
                    }
                case 841006591:
                    if (method.equals(decryptLookup(61 - View.MeasureSpec.getMode(0),
                            (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 50217),
                            KeyEvent.normalizeMetaState(0) + 25).intern())) {
                        action = 8;
                        break;
                    } else {
                        action = -1;
                        break;
                    }
                case 902024524:
                    if (method.equals(decryptLookup(View.combineMeasuredStates(0, 0) + 162,
                            (char) (ViewConfiguration.getScrollBarSize() >> 8),
                            Color.argb(0, 0, 0, 0) + 10).intern())) {
                        int next = branchSeed + 97;
                        int state = branchState = next % 128;
                        int parity = next % 2;
                        int following = state + 101;
                        branchSeed = following % 128;
                        int followingParity = following % 2;
                        action = 15;
                        break;
                    } else {
                        action = -1;
                        break;
                    }
                case 923334616: {
                    int offset = (KeyEvent.getMaxKeyCode() >> 16) + 172;
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    if (method.equals(decryptLookup(offset,
                            (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                            18 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)).intern())) {
                        action = 16;
                        break;
                    } else {
                        action = -1;
                        break;
                    }
                }
                case 1080975014: {
                    int offset = 86 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    float value = TypedValue.complexToFloat(0);
                    if (method.equals(decryptLookup(offset,
                            (char) (value > 0.0F ? 1 : value == 0.0F ? 0 : -1),
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 22).intern())) {
                        int next = branchState + 73;
                        branchSeed = next % 128;
                        int parity = next % 2;
                        action = 9;
                        break;
                    } else {
                        action = -1;
                        break;
                    }
                }
                case 1083215325:
                    if (method.equals(decryptLookup(Color.argb(0, 0, 0, 0) + 146,
                            (char) (37837 - KeyEvent.keyCodeFromString("")),
                            -16777200 - Color.rgb(0, 0, 0)).intern())) {
                        int next = branchState + 99;
                        branchSeed = next % 128;
                        int parity = next % 2;
                        action = 13;
                        break;
                    } else {
                        action = -1;
                        break;
                    }
                case 1202614773:
                    if (method.equals(decrypt("", (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            "\u0000\u0000\u0000\u0000", 468841437 - ExpandableListView.getPackedPositionType(0L),
                            "").intern())) {
                        int next = branchState + 13;
                        branchSeed = next % 128;
                        int parity = next % 2;
                        action = 2;
                        break;
                    } else {
                        action = -1;
                        break;
                    }
                case 1689765750:
                    if (method.equals(decryptLookup(TextUtils.lastIndexOf("", '0', 0) + 1,
                            (char) View.combineMeasuredStates(0, 0),
                            27 - TextUtils.indexOf("", '0', 0)).intern())) {
                        action = 4;
                        break;
                    } else {
                        action = -1;
                        break;
                    }
                case 1766229249:
                    if (method.equals(decrypt("", (char) (37119 - (ViewConfiguration.getTapTimeout() >> 16)),
                            "\u0000\u0000\u0000\u0000", -1 - android.os.Process.getGidForName(""), "").intern())) {
                        action = 1;
                        break;
                    } else {
                        action = -1;
                        break;
                    }
                case 1833576080: {
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    if (method.equals(decryptLookup(109 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                            (char) (View.MeasureSpec.getSize(0) + 60943),
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 20).intern())) {
                        action = 10;
                        break;
                    } else {
                        action = -1;
                        break;
                    }
                }
                default:
                    action = -1;
                    break;
            }
            switch (action) {
                case 0:
                    this.helper.adapterState.setDepth(getArgument(args, 0, Integer.class).intValue());
                    return this;
                case 1:
                    this.helper.adapterState.setRadius(getArgument(args, 0, Integer.class).intValue());
                    return this;
                case 2:
                    this.helper.adapterState.setEnabled(getArgument(args, 0, Boolean.class).booleanValue());
                    return this;
                case 3:
                    this.helper.adapterState.setLimit(getArgument(args, 0, Integer.class).intValue());
                    return this;
                case 4:
                    this.helper.adapterState.setCount(getArgument(args, 0, Integer.class).intValue());
                    return this;
                case 5:
                    this.helper.adapterState.setVisible(getArgument(args, 0, Boolean.class).booleanValue());
                    return this;
                case 6:
                    this.helper.adapterState.setIndex(getArgument(args, 0, Integer.class).intValue());
                    return this;
                case 7:
                    this.helper.adapterState.setActive(getArgument(args, 0, Boolean.class).booleanValue());
                    return this;
                case 8:
                    this.helper.adapterState.setScale(getArgument(args, 0, Integer.class).intValue());
                    return this;
                case 9:
                    this.helper.adapterState.setLocked(getArgument(args, 0, Boolean.class).booleanValue());
                    return this;
                case 10:
                    this.helper.adapterState.setOrder(getArgument(args, 0, Integer.class).intValue());
                    return this;
                case 11:
                    this.helper.adapterState.setHidden(getArgument(args, 0, Boolean.class).booleanValue());
                    return this;
                case 12:
                    this.helper.adapterState.setFlag(getArgument(args, 0, Boolean.class).booleanValue());
                    return this;
                case 13:
                    this.reflectorState.addClass(getArgument(args, 0, Class.class));
                    return this;
                case 14:
                    this.reflectorState.excludeClass(getArgument(args, 0, Class.class));
                    return this;
                case 15:
                    this.reflectorState.includeClass(getArgument(args, 0, Class.class));
                    return this;
                case 16: {
                    JsFunction jsFunction = getArgument(args, 0, JsFunction.class);
                    this.reflectorState.addFunction(jsFunction);
                    this.helper.adapterState.addFunction(jsFunction);
                    return this;
                }
                case 17:
                    return build();
                default:
                    return null;
            }
        }

        // Decodes an obfuscated string using a rolling four-char state
        private static String decrypt(String input, char ivA, String ivB, int keyB, String keyA) {
            char[] keyChars = keyA != null ? keyA.toCharArray() : null;
            char[] ivChars = ivB != null ? ivB.toCharArray() : null;
            char[] inputChars = input != null ? input.toCharArray() : null;

            String result;
            synchronized (CipherState3.lock) {
                char[] state = keyChars.clone();
                char[] carry = ivChars.clone();
                state[0] = (char) (ivA ^ state[0]);
                carry[2] += (char) keyB;
                int length = inputChars.length;
                char[] out = new char[length];

                for (CipherState3.index = 0; CipherState3.index < length; ++CipherState3.index) {
                    int source = (CipherState3.index + 2) % 4;
                    int target = (CipherState3.index + 3) % 4;
                    CipherState3.current = (char) ((state[CipherState3.index % 4] * 32718 + carry[source]) % 65535);
                    carry[target] = (char) ((state[target] * 32718 + carry[source]) / 65535);
                    state[target] = CipherState3.current;
                    out[CipherState3.index] = (char) (state[target] ^ inputChars[CipherState3.index] ^ cipherKey ^ cipherMask ^ cipherChar);
                }

                result = new String(out);
            }

            return result;
        }

        // Decodes a slice of the lookup table
        private static String decryptLookup(int offset, char mix, int length) {
            synchronized (CharDecodeState.lock) {
                char[] out = new char[length];
                for (CharDecodeState.index = 0; CharDecodeState.index < length; ++CharDecodeState.index) {
                    out[CharDecodeState.index] = (char) (lookupTable[CharDecodeState.index + offset] ^ CharDecodeState.index * lookupKey ^ mix);
                }
                return new String(out);
            }
        }

        // Control-flow padding counters
        private static int branchState = 1;
        private static int branchSeed;
        private static int cipherMask;
        private static char cipherChar = '\u24b2';
        private static long cipherKey;
        private static char[] lookupTable = {};
        private static long lookupKey = -444198717316242880L;
    }

    private List<String> names;
    private int mode;
    private Reflector reflector;
    private Adapter.AdapterState adapterState;

    public final Adapter createAdapter(Target target) {
        return this.adapterState.create(target, this.names, this.mode);
    }

    public final Reflector getReflector() {
        return this.reflector;
    }
}
