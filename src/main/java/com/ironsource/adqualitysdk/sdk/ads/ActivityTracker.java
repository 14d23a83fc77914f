/*
 * Keeps a process-wide record of the current activity and of whether the app is in the foreground,
 * and forwards Android activity lifecycle events to registered listeners. getInstance lazily
 * builds the lifecycle-callback implementation, which must get the Application through init before
 * it sees any events; init registers it for callbacks once. Started activities are held in a weak
 * map, so the first start fires onAppForeground and removing the last one fires onAppBackground,
 * unless the stop was only a configuration change. Listeners are copied under the lock before each
 * dispatch, so a listener may add or remove listeners while it is being called.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class ActivityTracker {
    /**
     * Shared singleton, created under the class lock in getInstance.
     */
    private static ActivityTracker instance;
    // Set while the last stopped activity was only changing its configuration.
    boolean changingConfigurations = false;
    /**
     * Guarded by this tracker's monitor through the synchronized add, remove and copy methods;
     * being a set, adding the same listener twice keeps a single entry.
     */
    private Set<ActivityListener> listeners = new HashSet();

    public ActivityTracker() {
    }

    /**
     * Static synchronization means two threads cannot each create an instance; the shown code only
     * ever creates the lifecycle-based tracker here.
     */
    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker.LifecycleActivityTracker();
        }

        return instance;
    }

    public final synchronized void addListener(ActivityListener listener) {
        this.listeners.add(listener);
    }

    public abstract Activity getCurrentActivity();

    public abstract void init(Application application, Activity activity);

    public abstract boolean isInForeground();

    public final synchronized void removeListener(ActivityListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Dispatch iterates this snapshot outside the lock, so a listener that adds or removes
     * listeners during its callback does not disturb the loop.
     */
    protected final synchronized List<ActivityListener> copyListeners() {
        return new ArrayList(this.listeners);
    }

    static final class LifecycleActivityTracker extends ActivityTracker implements Application.ActivityLifecycleCallbacks {
        private static long key = -5047899076717812475L;
        /**
         * Weak keys let an activity that is collected without a stop event drop out; the map's
         * size serves as the count of started activities and the values are not read.
         */
        private Map<Activity,Boolean> startedActivities = new WeakHashMap();
        private WeakReference<Application> application;
        private WeakReference<Activity> currentActivity;

        private LifecycleActivityTracker() {
        }

        public final Activity getCurrentActivity() {
            // Null until some activity has been tracked, or once the tracked activity has been
            // garbage collected.
            return this.currentActivity != null ? this.currentActivity.get() : null;
        }

        /**
         * Only the first call does anything, because the application field is set on it; later
         * calls are ignored even with a different application.
         */
        public final void init(Application application, Activity activity) {
            synchronized (this) {
                if (this.application == null) {
                    this.application = new WeakReference(application);
                    // An activity passed here was started before callbacks were registered, so it
                    // is seeded into the map; isInForeground is then true and its later stop is
                    // counted.
                    if (activity != null) {
                        this.trackActivity(activity);
                        synchronized (this) {
                            this.startedActivities.put(activity, Boolean.valueOf(true));
                        }
                    }

                    application.registerActivityLifecycleCallbacks(this);
                }
            }
        }

        public final synchronized boolean isInForeground() {
            // True while at least one started activity has not yet been removed by
            // onActivityStopped.
            return this.startedActivities.size() > 0;
        }

        private void notifyBackground(Activity activity) {
            Iterator iterator = this.copyListeners().iterator();

            while(iterator.hasNext()) {
                ((ActivityListener)iterator.next()).onAppBackground(activity);
            }

        }

        /**
         * A failing listener is caught below and logged, which skips the remaining listeners for
         * this event but keeps the exception out of the framework callback.
         */
        public final void onActivityCreated(Activity activity, Bundle bundle) {
            try {
                synchronized (ActivityTracker.class) {
                    // Only the first created activity becomes current here; notifyAll wakes any
                    // thread waiting on the class monitor for that to happen.
                    if(this.currentActivity == null) {
                        this.trackActivity(activity);
                        ActivityTracker.class.notifyAll();
                    }
                }

                Iterator iterator = this.copyListeners().iterator();

                while(iterator.hasNext()) {
                    ActivityListener listener = (ActivityListener)iterator.next();
                    listener.onActivityCreated(activity, bundle);
                }

            } catch (Exception e) {
                String tag = decodeString("", 1 - TextUtils.getOffsetAfter("", 0)).intern();
                float minVolume = AudioTrack.getMinVolume();
                ErrorLogger.log(tag, decodeString("", 1 - (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1))).intern(), e, false);
            }
        }

        public final void onActivityDestroyed(Activity activity) {
            try {
                Iterator iterator = this.copyListeners().iterator();

                while(iterator.hasNext()) {
                    ActivityListener listener = (ActivityListener)iterator.next();
                    listener.onActivityDestroyed(activity);
                }

            } catch (Exception e) {
                ErrorLogger.log(decodeString("", 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), decodeString("", -TextUtils.lastIndexOf("", '0', 0, 0)).intern(), e, false);
            }
        }

        public final void onActivityPaused(Activity activity) {
            try {
                Iterator iterator = this.copyListeners().iterator();

                while(iterator.hasNext()) {
                    ActivityListener listener = (ActivityListener)iterator.next();
                    listener.onActivityPaused(activity);
                }

            } catch (Exception e) {
                ErrorLogger.log(decodeString("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1).intern(), decodeString("", 1 - Gravity.getAbsoluteGravity(0, 0)).intern(), e, false);
            }
        }

        public final void onActivityResumed(Activity activity) {
            try {
                // Every resumed activity becomes current, so the reference follows the most
                // recently resumed activity.
                this.trackActivity(activity);
                Iterator iterator = this.copyListeners().iterator();

                while(iterator.hasNext()) {
                    ActivityListener listener = (ActivityListener)iterator.next();
                    listener.onActivityResumed(activity);
                }

            } catch (Exception e) {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                ErrorLogger.log(decodeString("", -(packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1))).intern(), decodeString("", Drawable.resolveOpacity(0, 0) + 1).intern(), e, false);
            }
        }

        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            try {
                Iterator iterator = this.copyListeners().iterator();

                while(iterator.hasNext()) {
                    ActivityListener listener = (ActivityListener)iterator.next();
                    listener.onActivitySaveInstanceState(activity, bundle);
                }

            } catch (Exception e) {
                float maxVolume = AudioTrack.getMaxVolume();
                ErrorLogger.log(decodeString("", maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)).intern(), decodeString("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1).intern(), e, false);
            }
        }

        public final void onActivityStarted(Activity activity) {
            try {
                // Covers activities started without a prior create callback, such as ones created
                // before init registered the tracker.
                if(this.currentActivity == null) {
                    this.trackActivity(activity);
                }

                synchronized (this) {
                    // Added before listeners run, so a listener calling isInForeground already
                    // sees true.
                    this.startedActivities.put(activity, Boolean.TRUE);
                }

                Iterator iterator = this.copyListeners().iterator();

                while(iterator.hasNext()) {
                    ActivityListener listener = (ActivityListener)iterator.next();
                    listener.onActivityStarted(activity);
                }

                // Example: A starts (size 1, flag false) and fires foreground; A stops during
                // rotation, setting the flag and leaving size 0 with no background event; the
                // recreated A starts with size 1 but the flag is still true, so no second
                // foreground event fires. The flag is only cleared by the next stop.
                if(!activity.getLocalClassName().equals(decodeString("", -TextUtils.indexOf("", '0', 0)).intern())) {
                    synchronized(this) {
                        if(this.startedActivities.size() == 1 && !this.changingConfigurations) {
                            this.notifyForeground(activity);
                        }
                    }
                }

            } catch (Exception e) {
                ErrorLogger.log(decodeString("", -TextUtils.indexOf("", '0')).intern(), decodeString("", 1 - Color.blue(0)).intern(), e, false);
            }
        }

        /**
         * Listeners hear of the stop before the started count is updated.
         */
        public final void onActivityStopped(Activity activity) {
            try {
                Iterator iterator = this.copyListeners().iterator();

                while(iterator.hasNext()) {
                    ActivityListener listener = (ActivityListener)iterator.next();
                    listener.onActivityStopped(activity);
                }

                // Written outside the lock and read again by onActivityStarted, so it carries the
                // last stop's configuration state into the next start.
                this.changingConfigurations = activity.isChangingConfigurations();
                int remaining = -1;
                synchronized(this) {
                    // Activities never recorded as started are ignored, so the count cannot be
                    // decremented for them; an activity whose class name matches the decoded
                    // constant is also left in the map.
                    if(this.startedActivities.containsKey(activity) && !activity.getLocalClassName().equals(decodeString("", 1 - KeyEvent.getDeadChar(0, 0)).intern())) {
                        this.startedActivities.remove(activity);
                        remaining = this.startedActivities.size();
                    }
                }

                // remaining stays -1 when nothing was removed. Example: with A and B started, B's
                // stop leaves 1 and sends nothing; A's stop leaves 0 and sends onAppBackground.
                if(remaining >= 0 && remaining == 0 && !this.changingConfigurations) {
                    this.notifyBackground(activity);
                }

            } catch (Exception e) {
                ErrorLogger.log(decodeString("", 1 + ExpandableListView.getPackedPositionType(0L)).intern(), decodeString("", 1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), e, false);
            }
        }

        private void notifyForeground(Activity activity) {
            Iterator iterator = this.copyListeners().iterator();

            while(iterator.hasNext()) {
                ((ActivityListener)iterator.next()).onAppForeground(activity);
            }

        }

        /**
         * Not synchronized itself; init calls it under the lock and the lifecycle callbacks arrive
         * on the main thread.
         */
        private void trackActivity(Activity activity) {
            this.currentActivity = new WeakReference(activity);
            TaskRunner.execute(new Runnable() {
                public final void run() {
                }
            });
        }

        // Decodes an obfuscated string constant with the class key.
        private static String decodeString(String source, int offset) {
            char[] chars = source != null ? source.toCharArray() : null;
            String result;
            // The lock is required because the loop counters are static fields of XorDecoder
            // shared by all callers.
            synchronized (XorDecoder.lock) {
                char[] decoded = XorDecoder.expand(key, chars, offset);
                XorDecoder.index = 4;
                while (XorDecoder.index < decoded.length) {
                    XorDecoder.position = XorDecoder.index - 4;
                    // From the fifth character on, each one is XORed with one of the first four
                    // characters (chosen by index mod 4) and with its position times the key,
                    // truncated to a char.
                    decoded[XorDecoder.index] = (char) (int) (decoded[XorDecoder.index] ^ decoded[XorDecoder.index % 4] ^ XorDecoder.position * key);
                    XorDecoder.index++;
                }
                // The first four characters only serve as the repeating key and are left out of
                // the result.
                result = new String(decoded, 4, decoded.length - 4);
            }
            return result;
        }
    }

    /**
     * Answers foreground queries from the process list rather than from lifecycle events, so it
     * never knows a current activity and registers no callbacks.
     */
    static final class ProcessForegroundTracker extends ActivityTracker {
        private Context appContext;

        private ProcessForegroundTracker() {
        }

        public final Activity getCurrentActivity() {
            return null;
        }

        /**
         * Prefers the application's context and falls back to the activity's; if both are null
         * appContext stays unset, and isInForeground then fails on it.
         */
        public final synchronized void init(Application application, Activity activity) {
            if(application != null) {
                this.appContext = application.getApplicationContext();
            } else if(activity != null) {
                this.appContext = activity.getApplicationContext();
            }

        }

        public final boolean isInForeground() {
            // getRunningAppProcesses may return null, which is reported as not in the foreground.
            List processes = ((ActivityManager)this.appContext.getSystemService(decodeString("", 8 - View.MeasureSpec.getSize(0), true, TextUtils.getCapsMode("", 0, 0) + 5, 293 - Color.red(0)).intern())).getRunningAppProcesses();
            if(processes == null) {
                return false;
            } else {
                String packageName = this.appContext.getPackageName();
                Iterator iterator = processes.iterator();

                ActivityManager.RunningAppProcessInfo info;
                // Returns true at the first process that both has foreground importance and is
                // named exactly as the package; a process with a suffixed name does not match, and
                // false is returned once the list is exhausted.
                do {
                    if(!iterator.hasNext()) {
                        return false;
                    }

                    info = (ActivityManager.RunningAppProcessInfo)iterator.next();
                } while(info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || !info.processName.equals(packageName));

                return true;
            }
        }

        // Decodes an obfuscated string constant by shifting, rotating and optionally reversing its characters.
        private static String decodeString(String source, int length, boolean reverse, int rotation, int shift) {
            char[] chars = source != null ? source.toCharArray() : null;
            // Held for the whole decode because the counters live in static fields of
            // ShiftDecoder.
            synchronized(ShiftDecoder.lock) {
                char[] decoded = new char[length];

                // Only the first length characters of source are read, so source must have at
                // least that many; each is moved by shift and then lowered by 184.
                for(ShiftDecoder.index = 0; ShiftDecoder.index < length; ++ShiftDecoder.index) {
                    ShiftDecoder.current = chars[ShiftDecoder.index];
                    decoded[ShiftDecoder.index] = (char)(ShiftDecoder.current + shift);
                    decoded[ShiftDecoder.index] = (char)(decoded[ShiftDecoder.index] - 184);
                }

                // Rotates left by rotation places: for "abcde" with rotation 2 the result is
                // "cdeab". Zero or a negative rotation leaves the order unchanged.
                if(rotation > 0) {
                    ShiftDecoder.rotation = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    System.arraycopy(copy, 0, decoded, length - ShiftDecoder.rotation, ShiftDecoder.rotation);
                    System.arraycopy(copy, ShiftDecoder.rotation, decoded, 0, length - ShiftDecoder.rotation);
                }

                // Reversal is applied after the rotation, so "cdeab" becomes "baedc".
                if(reverse) {
                    char[] reversed = new char[length];
                    ShiftDecoder.index = 0;

                    for(; ShiftDecoder.index < length; ++ShiftDecoder.index) {
                        reversed[ShiftDecoder.index] = decoded[length - ShiftDecoder.index - 1];
                    }

                    decoded = reversed;
                }

                return new String(decoded);
            }
        }
    }
}
