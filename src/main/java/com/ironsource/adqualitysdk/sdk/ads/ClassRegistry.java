/*
 * Holds one configuration: a target class, a count, an enabled flag and a list of classes, plus
 * the flags, mask, ready and limit fields it inherits from BaseConfig. The nested Builder creates
 * one ClassRegistry, writes each setting straight into it, and hands that same object back from
 * build. Its invoke method turns a method name and an argument list into a call to one of those
 * builder steps, reading typed arguments through getArg. Every builder step updates the static
 * counters flowState and flowSeed, and their parity picks which branch each step takes. decode
 * rebuilds name strings under a shared lock so that invoke can compare them against the incoming
 * name.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * A configuration object that is filled through Builder; construction goes through reset, so a
 * fresh instance starts with a null target, count 0, enabled true and an empty class list.
 */
public class ClassRegistry extends BaseConfig {
    private int count;
    private boolean enabled;
    /**
     * Created once and only cleared by reset, never replaced, so a list obtained earlier from
     * getClassList stays the live list after a reset.
     */
    private List<Class> classList = new ArrayList();
    private Class targetClass = null;

    public ClassRegistry() {
        // Uses the same reset path as later resets, so the constructor defaults and the post-reset
        // values cannot drift apart.
        reset();
    }

    @Override
    protected final void reset() {
        // Runs first so the inherited BaseConfig fields are restored before this class's own
        // fields are.
        super.reset();
        this.targetClass = null;
        this.count = 0;
        this.enabled = true;
        this.classList.clear();
    }

    public final void setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
    }

    public final Class getTargetClass() {
        return this.targetClass;
    }

    public final int getCount() {
        return this.count;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Returns the field itself rather than a copy, so any change a caller makes to this list
     * changes the configuration.
     */
    public final List<Class> getClassList() {
        return this.classList;
    }

    /**
     * Every setter writes into the single config created with the builder, and build returns that
     * same instance, so builder calls made after build still change the returned object.
     */
    public static final class Builder extends BaseConfig.BaseBuilder implements Invocable {
        // Counters driving the opaque branch conditions below.
        private static int flowState = 1;
        /**
         * Like flowState, this is only ever assigned a value taken modulo 128 of a non-negative
         * sum, so both counters stay in 0..127.
         */
        private static int flowSeed;
        // Key words of the string cipher used by decode().
        private static char teaKey1 = '\u6e4d';
        private static char teaKey3 = '\u8971';
        private static char teaKey2 = '\u5417';
        private static char teaKey0 = '\ue75c';
        /**
         * The one instance this builder fills; reset clears it in place instead of creating a new
         * one.
         */
        private ClassRegistry config = new ClassRegistry();

        /**
         * Advances flowState from flowSeed, stores the class, then returns the builder when
         * flowSeed + 71 is odd; with flowSeed 0 that sum is 71, which is odd, so the builder is
         * returned.
         */
        public final Builder setTargetClass(Class cls) {
            int i = flowSeed + 19;
            flowState = i % 128;
            int i1 = i % 2;
            this.config.targetClass = cls;
            int i2 = flowSeed + 71;
            flowState = i2 % 128;
            if ((i2 % 2 == 0 ? 0 : 1) == 1) {
                return this;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Derives flowSeed from flowState + 43; with flowState 1 that gives 44, which is even, so
         * the count is stored and the builder is returned.
         */
        private Builder setCount(int count) {
            int i1 = flowState + 43;
            flowSeed = i1 % 128;
            if ((i1 % 2 != 0 ? 1 : 0) != 1) {
                this.config.count = count;
                return this;
            }
            this.config.count = count;
            try {
                ((Builder) null).superHashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * When flowSeed + 95 is odd, the selector becomes 29 and the else branch stores the flag
         * before the builder is returned.
         */
        private Builder setEnabled(boolean enabled) {
            int i = flowSeed + 95;
            flowState = i % 128;
            if ((i % 2 == 0 ? 66 : 29) != 29) {
                this.config.enabled = enabled;
                try {
                    int i1 = 45 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                this.config.enabled = enabled;
            }
            return this;
        }

        /**
         * Merges bits into the existing flags; the odd path ORs them, while the even path XORs
         * them, which also clears bits that are already set. With flags 0101 and input 0011, OR
         * gives 0111 and XOR gives 0110.
         */
        public final Builder addFlags(int flags) {
            int i1 = flowSeed + 49;
            flowState = i1 % 128;
            BaseConfig baseConfig;
            int newFlags;
            if ((i1 % 2 == 0 ? 99 : 57) != 99) {
                baseConfig = this.config;
                newFlags = flags | baseConfig.flags;
            } else {
                baseConfig = this.config;
                newFlags = flags ^ baseConfig.flags;
            }
            baseConfig.flags = newFlags;
            return this;
        }

        /**
         * ORs the new bits into the existing mask, so this method can add bits but never remove
         * them.
         */
        public final Builder addMask(int mask) {
            int i1 = flowSeed + 85;
            flowState = i1 % 128;
            int i2 = i1 % 2;
            BaseConfig baseConfig = this.config;
            baseConfig.mask = mask | baseConfig.mask;
            int i3 = flowState + 25;
            flowSeed = i3 % 128;
            if ((i3 % 2 != 0 ? 29 : 7) != 7) {
                try {
                    int i4 = 15 / 0;
                    return this;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return this;
        }

        /**
         * Sets ready and limit together; when invoke has only one argument it passes -1 as the
         * limit.
         */
        private Builder configure(boolean ready, int limit) {
            int i1 = flowState + 123;
            flowSeed = i1 % 128;
            int i2 = i1 % 2;
            this.config.ready = ready;
            this.config.limit = limit;
            int i3 = flowSeed + 1;
            flowState = i3 % 128;
            if ((i3 % 2 != 0 ? 0 : 1) == 0) {
                return this;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Appends without any check, so duplicate classes and null are both kept in the list.
         */
        private Builder addClass(Class cls) {
            int i = flowState + 53;
            flowSeed = i % 128;
            int i1 = i % 2;
            this.config.classList.add(cls);
            int i2 = flowSeed + 107;
            flowState = i2 % 128;
            int i3 = i2 % 2;
            return this;
        }

        /**
         * Delegates to the config's reset, which also runs BaseConfig.reset and empties the shared
         * class list.
         */
        private Builder reset() {
            int i = flowState + 119;
            flowSeed = i % 128;
            int i1 = i % 2;
            this.config.reset();
            int i2 = flowSeed + 49;
            flowState = i2 % 128;
            if ((i2 % 2 == 0 ? 36 : 95) != 36) {
                return this;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Hands out the live config rather than a snapshot, on the odd-sum path where flowSeed +
         * 69 selects 94.
         */
        public final ClassRegistry build() {
            int i = flowSeed + 69;
            flowState = i % 128;
            if ((i % 2 == 0 ? 7 : 94) == 94) {
                return this.config;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Dispatches in two stages: the first switch maps the name's hash code to an action
         * number, and the second switch runs the builder step for that number. Names whose hash
         * code or text does not match get -1, and -1 or any number without a case returns null.
         */
        @Override
        public final Object invoke(String name, List<Object> list, InvokeContext context) {
            int i = flowState + 89;
            flowSeed = i % 128;
            // The name lookup and dispatch below run only when flowState + 89 is even.
            if (i % 2 == 0) {
                int hashCode = name.hashCode();
                // The default of 6 matters because the 1067445448 case breaks without assigning
                // action, so a match there runs addClass.
                int action = 6;
                // Used as configure's limit when the argument list has no second element.
                int limit = -1;
                int zero = 0;
                // The hash code narrows the candidates cheaply, and the equals check against the
                // decoded name then rules out a different string that happens to share the same
                // hash.
                switch (hashCode) {
                    case -1347544616:
                        {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            // The length passed to decode is a fixed offset adjusted by the sign
                            // of a runtime value, which comes out as -1, 0 or 1.
                            if ((name.equals(decode("",
                                    19 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern()) ? 17
                                    : 89) != 89) {
                                int i4 = flowState + 35;
                                flowSeed = i4 % 128;
                                int i5 = i4 % 2;
                                action = 2;
                                break;
                            }
                            action = -1;
                            break;
                        }
                    case -923635536:
                        if (name.equals(decode("",
                                TextUtils.getTrimmedLength("") + 13).intern())) {
                            action = 0;
                            break;
                        }
                        action = -1;
                        break;
                    case -216533736:
                        if ((name.equals(decode("",
                                10 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern()) ? 64 : 14) != 14) {
                            action = 1;
                            break;
                        }
                        action = -1;
                        break;
                    case 94094958:
                        if (name.equals(decode("", 5 - View.combineMeasuredStates(0, 0))
                                .intern())) {
                            action = 8;
                            break;
                        }
                        action = -1;
                        break;
                    case 108404047:
                        if (name.equals(decode("", TextUtils.indexOf("", '0', 0) + 6)
                                .intern())) {
                            int i4 = flowSeed + 115;
                            flowState = i4 % 128;
                            // An even flowSeed + 115 yields 61, which has no case below and so
                            // returns null; an odd one yields 7, which runs reset.
                            action = i4 % 2 == 0 ? 61 : 7;
                            break;
                        }
                        action = -1;
                        break;
                    case 387034026:
                        if (name.equals(decode("",
                                KeyEvent.keyCodeFromString("") + 18).intern())) {
                            action = 5;
                            break;
                        }
                        action = -1;
                        break;
                    case 391966482:
                        {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            if (name.equals(decode("",
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 20).intern())) {
                                int i4 = flowSeed + 77;
                                flowState = i4 % 128;
                                // The parity of flowSeed + 77 picks the step for the same name: an
                                // even sum gives action 2 (setEnabled), an odd sum gives action 3
                                // (addFlags).
                                if ((i4 % 2 == 0 ? 0 : 39) != 39) {
                                    action = 2;
                                    break;
                                }
                                action = 3;
                                break;
                            }
                            action = -1;
                            break;
                        }
                    case 1067445448:
                        if (name.equals(decode("",
                                14 - ImageFormat.getBitsPerPixel(0)).intern())) {
                            int i4 = flowState + 115;
                            flowSeed = i4 % 128;
                            int i5 = i4 % 2;
                            break;
                        }
                        action = -1;
                        break;
                    case 1423210564:
                        if (name.equals(decode("",
                                (android.os.Process.myTid() >> 22) + 21).intern())) {
                            int i4 = flowState + 51;
                            flowSeed = i4 % 128;
                            int i5 = i4 % 2;
                            action = 4;
                            break;
                        }
                        action = -1;
                        break;
                    default:
                        action = -1;
                        break;
                }
                // Each case unwraps its arguments by position and type through getArg. Every
                // builder step returns the builder for chaining, while build returns the finished
                // ClassRegistry.
                switch (action) {
                    case 0:
                        return setTargetClass(getArg(list, 0, Class.class));
                    case 1:
                        return setCount(getArg(list, 0, Integer.class).intValue());
                    case 2:
                        {
                            Builder builder = setEnabled(getArg(list, 0, Boolean.class).booleanValue());
                            int i4 = flowState + 51;
                            flowSeed = i4 % 128;
                            if ((i4 % 2 == 0 ? 1 : zero) == 1) {
                                return builder;
                            }
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                    case 3:
                        return addFlags(getArg(list, 0, Integer.class).intValue());
                    case 4:
                        return addMask(getArg(list, 0, Integer.class).intValue());
                    case 5:
                        {
                            boolean ready = getArg(list, 0, Boolean.class).booleanValue();
                            // The second argument is optional, so [true] calls configure(true, -1)
                            // and [true, 5] calls configure(true, 5).
                            if ((list.size() > 1 ? 16 : 92) == 16) {
                                int i4 = flowSeed + 51;
                                flowState = i4 % 128;
                                int i5 = i4 % 2;
                                limit = getArg(list, 1, Integer.class).intValue();
                                int i6 = flowState + 53;
                                flowSeed = i6 % 128;
                                int i7 = i6 % 2;
                            }
                            return configure(ready, limit);
                        }
                    case 6:
                        return addClass(getArg(list, 0, Class.class));
                    case 7:
                        return reset();
                    case 8:
                        return build();
                    default:
                        return null;
                }
            }
            name.hashCode();
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        // Decodes an obfuscated string literal with a TEA-style block cipher.
        private static String decode(String s, int length) {
            // A null string is carried through as a null array instead of being converted.
            char[] input = (char[]) (s != null ? s.toCharArray() : s);
            String result;
            // CipherState.position is static and shared, so the lock keeps concurrent decodes from
            // moving each other's read position.
            synchronized (CipherState.lock) {
                char[] output = new char[input.length];
                CipherState.position = 0;
                char[] block = new char[2];
                // Works on two chars per step and reads position + 1, so the input must hold an
                // even number of chars.
                while (CipherState.position < input.length) {
                    block[0] = input[CipherState.position];
                    block[1] = input[CipherState.position + 1];
                    // Each block goes through 16 rounds in which the round sum starts at 58224 and
                    // drops by 40503 after each round; the right half is updated first and the
                    // left half is then updated from the new right. The casts to char keep both
                    // halves at 16 bits.
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        char right = block[1];
                        char left = block[0];
                        char newRight = (char) (right - (left + sum ^ (left << 4) + teaKey2 ^ (left >>> 5) + teaKey3));
                        block[1] = newRight;
                        int mixed = newRight + sum ^ (newRight << 4) + teaKey0;
                        block[0] = (char) (left - ((newRight >>> 5) + teaKey1 ^ mixed));
                        sum -= 40503;
                    }
                    output[CipherState.position] = block[0];
                    output[CipherState.position + 1] = block[1];
                    CipherState.position += 2;
                }
                // Keeps only the first length chars of the output, dropping any trailing padding;
                // length must not be larger than the output array.
                result = new String(output, 0, length);
            }
            return result;
        }

        /**
         * Exposes the parent class's hashCode, so a direct call reaches it even if this class
         * overrides hashCode.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }
}
