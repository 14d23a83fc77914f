/*
 * Collects analytics events, keeps them in a persistent queue and uploads them in batches from a
 * dedicated handler thread. sendEventWithCallback drops events on the configured exclusion list,
 * has EventSender build the event JSON and passes it to storeEvent, which saves it in eventQueue
 * and notifies listeners. Uploads are posted to the handler by scheduleSend, but sendQueuedEvents
 * only transmits while paused is true, which pause sets on session end, timer expiry or a flush
 * request. The sending flag keeps at most one batch in flight, and a successful batch deletes its
 * records and re-arms scheduling through requestSend(false). Activity start and stop callbacks and
 * a process-wide crash handler drive session start and end.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The flags paused, sending and the listener list are read and written under this object's
 * monitor, while uploads run on the HandlerThread created in the constructor and most callbacks
 * run through TaskRunner.
 */
public final class EventManager {

   /**
    * Character table read by tableDecode at offsets given by each caller's start argument.
    */
   private static char[] charSource = {};
   /**
    * Multiplier that tableDecode mixes with each output position.
    */
   private static long xorKeyA = -6541674891350291979L;
   /**
    * Key schedule for blockDecode, cloned on every call so this array itself is never modified.
    */
   private static int[] intRandom = {};

    private final Context context;
    /**
     * Consulted by sendBatch; built with the session number so it can tell which session an event
     * came from.
     */
    EventFilter eventFilter;
    EventCallback callback;
    AdSessionManager sessionTracker;
    /**
     * Persistent store of pending event records; events are saved here before sending and removed
     * only after a successful batch or when disabled.
     */
    AdProvider eventQueue;
    private EventSender eventSender;
    /**
     * True while a session is considered active; sendPending only ends a session when this is set.
     */
    private boolean started;
    private Handler handler;
    private SessionTimer sessionTimer;
    /**
     * Gate for uploads: sendQueuedEvents does nothing unless this is true.
     */
    private boolean paused;
    /**
     * Set while a batch is being loaded or sent, so overlapping handler runs do not send the same
     * records twice.
     */
    private boolean sending;
    /**
     * Handler that was installed before this manager; every crash is still passed on to it.
     */
    private Thread.UncaughtExceptionHandler defaultExceptionHandler;
    KeyStrings config;
    private LifecycleListener lifecycleListener;
    private ActivityCallback activityCallback;
    private String userId;
    private List<Listener> listeners = new ArrayList<>();
    /**
     * Callbacks registered through addEventListener; kept separately from the event listeners
     * notified in notifyListeners.
     */
    List<AsyncStorage.CompletionCallback> eventListeners = new ArrayList<>();

    /**
     * The order of steps matters: the handler must exist before requestSend(true), which posts to
     * it, and sessionTracker must exist before registerCallbacks adds listeners to it. Passing
     * delayedStart as true leaves started false until an activity start or a crash calls
     * sendPendingEvents.
     */
    public EventManager(final Context context,
                        final ClientState clientState,
                        final KeyStrings config,
                        final boolean delayedStart,
                        final String userId,
                        final EventCallback callback) {
        this.callback = callback;

        // Saved before replacing it so the new handler can delegate to the previous one.
        this.defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        final EventManager manager = this;
        // Installed for the whole process: on any uncaught exception it logs the crash, runs
        // sendPendingEvents on the crashing thread, then hands the throwable to the previous
        // handler.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
   // Multiplier applied with the position offset in xorDecode.
   private long decodeKey = -1631276058012243647L;

            @Override
            public void uncaughtException(final Thread thread, final Throwable throwable) {
                ErrorLogger.logCrash(xorDecode("", 1 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(),
                        xorDecode("", 1 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(),
                        xorDecode("", 1 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), throwable);
                // Marks the session started and schedules an immediate send before the process
                // goes down.
                manager.sendPendingEvents();
                manager.defaultExceptionHandler.uncaughtException(thread, throwable);
            }

            // Decodes an obfuscated string; the first four characters carry the seed.
            private String xorDecode(String encoded, int count) {
                // XorCipher.prepare receives the char array and count and returns the working
                // array; the loop XORs each char from index 4 on with one of the first four chars
                // (chosen by index mod 4) and with (index - 4) times decodeKey.
                char[] chars = encoded != null ? encoded.toCharArray() : null;
                String result;
                // XorCipher keeps its index and offset in static fields, so the lock keeps
                // concurrent decodes from corrupting each other's position.
                synchronized (XorCipher.lock) {
                    char[] decoded = XorCipher.prepare(decodeKey, chars, count);
                    XorCipher.index = 4;
                    while (XorCipher.index < decoded.length) {
                        XorCipher.offset = XorCipher.index - 4;
                        decoded[XorCipher.index] = (char) (int) (decoded[XorCipher.index] ^ decoded[XorCipher.index % 4] ^ XorCipher.offset * decodeKey);
                        XorCipher.index++;
                    }
                    // The first four working chars act only as the repeating key and are left out
                    // of the result.
                    result = new String(decoded, 4, decoded.length - 4);
                }
                return result;
            }
        });
        this.config = config;

        this.context = context;

        // Local key-value storage used both for the session counter and the device UUID; the queue
        // below also persists through it.
        final AsyncStorage cache = new AsyncStorage(
                context,
                tableDecode(25 - (android.os.Process.myPid() >> 22), ViewConfiguration.getTouchSlop() >> 8,
                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(),
                blockDecode(new int[]{}, View.MeasureSpec.makeMeasureSpec(0, 0) + 24).intern());

        this.eventQueue = new AdProvider(
                blockDecode(new int[]{}, 7 - ExpandableListView.getPackedPositionChild(0L)).intern(),
                blockDecode(new int[]{}, TextUtils.indexOf("", "") + 6).intern(), cache);

        // Increments the persisted counter on every construction, so each EventManager instance
        // starts a new session number.
        final int sessionNumber = nextSessionNumber(cache);
        this.eventSender = new EventSender(context, clientState,
                sessionNumber, getOrCreateUuid(cache), AppConfig.getInstance().getAppKey());

        this.sessionTracker = new AdSessionManager(context);

        this.paused = false;

        // Uploads run on this dedicated thread so network and storage work stays off the caller's
        // thread.
        HandlerThread eventThread = new HandlerThread(
                blockDecode(new int[]{}, 14 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern());
        eventThread.start();
        this.handler = new Handler(eventThread.getLooper());

        this.eventFilter = new EventFilter(sessionNumber);

        // With delayedStart false the session counts as already started, so a later activity stop
        // can end it.
        this.started = !delayedStart;
        this.userId = userId;

        // Posts an immediate send attempt; it transmits only if paused is true by the time it
        // runs.
        requestSend(true);
        registerCallbacks();
    }

    /**
     * Clears paused so any send still running finds nothing to do, drops every pending message,
     * quits the handler thread and detaches the lifecycle, activity and timer callbacks. The
     * handler cannot be restarted afterwards.
     */
    public synchronized void stop() {
        paused = false;

        if (handler == null) {
            sessionTracker.activate();
            unregisterCallbacks();
            return;
        }

        // Removing all callbacks first keeps a delayed send from running during shutdown.
        handler.removeCallbacksAndMessages(null);
        handler.getLooper().quit();
        sessionTracker.activate();
        unregisterCallbacks();
    }

    /**
     * Setting paused is what allows sendQueuedEvents to upload; the immediate requestSend then
     * triggers it. The flushing argument does not change the behaviour.
     */
    private synchronized void pause(final boolean flushing) {
        paused = true;
        requestSend(true);
    }

    public synchronized void addListener(Listener listener) {
        listeners.add(listener);
    }

    public synchronized void addEventListener(AsyncStorage.CompletionCallback listener) {
        eventListeners.add(listener);
    }

    /**
     * Called on activity stop; ends the session only once, because started is cleared after the
     * first call and a second stop returns early.
     */
    private void sendPending() {
        if (!started) {
            started = false;
            return;
        }

        // onSessionEnd defers pause(false) to TaskRunner, so the flag is set asynchronously after
        // this returns.
        onSessionEnd();
        started = false;
    }

    /**
     * Reports the start both to the callback passed to the constructor and as a regular queued
     * event with an empty payload, all on a TaskRunner thread.
     */
    public void reportSessionStart() {
        final EventManager manager = this;
        TaskRunner.execute(new SafeRunnable() {
   // Four 16-bit key words used by teaDecode's rounds.
   private char key1 = '\u273d';
   private char key3 = '\uc288';
   private char key2 = '\u7641';
   private char key0 = '\u9fe8';

            @Override
            public void runSafely() {
                manager.callback.onEvent(teaDecode("",
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11).intern());
                manager.sendEvent(teaDecode("",
                        (ViewConfiguration.getTapTimeout() >> 16) + 11).intern(), new JSONObject());
            }

            // Decodes an obfuscated string stored as pairs of characters.
            private String teaDecode(String encoded, int length) {
                // Works on two chars at a time, so the input must have an even length; the result
                // keeps only the first length decoded chars.
                char[] chars = encoded != null ? encoded.toCharArray() : null;
                String result;
                synchronized (TeaCipher.lock) {
                    char[] decoded = new char[chars.length];
                    TeaCipher.index = 0;
                    char[] pair = new char[2];
                    while (TeaCipher.index < chars.length) {
                        pair[0] = chars[TeaCipher.index];
                        pair[1] = chars[TeaCipher.index + 1];
                        // Each pair gets 16 rounds; sum starts at 58224 and drops by 40503 per
                        // round, with the arithmetic wrapping in int and each result cut to 16
                        // bits by the char casts.
                        int sum = 58224;
                        for (int round = 0; round < 16; round++) {
                            char second = pair[1];
                            char first = pair[0];
                            // The second char is updated first from the first char and key2/key3,
                            // then the first char from the new second char and key0/key1, so the
                            // steps cannot be swapped.
                            char newSecond = (char) (second - (first + sum ^ (first << 4) + key2 ^ (first >>> 5) + key3));
                            pair[1] = newSecond;
                            int mixed = newSecond + sum ^ (newSecond << 4) + key0;
                            pair[0] = (char) (first - ((newSecond >>> 5) + key1 ^ mixed));
                            sum -= 40503;
                        }
                        decoded[TeaCipher.index] = pair[0];
                        decoded[TeaCipher.index + 1] = pair[1];
                        TeaCipher.index += 2;
                    }
                    result = new String(decoded, 0, length);
                }
                return result;
            }
        });
    }

    /**
     * Runs pause(false) asynchronously, which enables uploading and requests an immediate send.
     */
    public void onSessionEnd() {
        TaskRunner.execute(new SafeRunnable() {
            @Override
            public void runSafely() {
                pause(false);
            }
        });
    }

    /**
     * Called on activity start and from the crash handler; marks the session started, reports it,
     * then replaces any pending send with an immediate one. Any exception is logged rather than
     * thrown, so the crash handler still reaches the previous handler.
     */
    public void sendPendingEvents() {
        try {
            started = true;
            reportSessionStart();
            // Flush immediately and schedule
            reset();
        } catch (Exception error) {
            // The computed sign value only feeds the tableDecode length argument.
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            ErrorLogger.logError(blockDecode(new int[]{},
                            9 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(),
                    tableDecode((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 26,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 25,
                            (char) (28675 - TextUtils.indexOf("", "", 0))).intern(),
                    error, false);
        }
    }

    /**
     * Locks this so clearing the queue of messages and posting the new send cannot interleave with
     * requestSend or stop.
     */
    public void reset() {
        synchronized (this) {
            final Handler h = handler;

            if (h != null) {
                // scheduleSend clears the queue again; clearing here also covers a handler that a
                // concurrent stop has just emptied.
                h.removeCallbacksAndMessages(null);
            }

            requestSend(true);
        }
    }

    /**
     * Builds a flat event object from type, ad type and placement, adds the app key only when it
     * is non-empty, then merges extras over it. A JSONException is logged and the partly filled
     * object is still returned, never null.
     */
    public static JSONObject buildEventJson(final String type,
                                            final String adType,
                                            final String placementId,
                                            final String appKey,
                                            final JSONObject extras) {
        final JSONObject event = new JSONObject();
        try {
            event.put(blockDecode(new int[]{},
                    (ViewConfiguration.getPressedStateDuration() >> 16) + 5).intern(), type);
            float minVolume = AudioTrack.getMinVolume();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            event.put(tableDecode(5 - (ViewConfiguration.getLongPressTimeout() >> 16),
                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 51,
                    (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 54368)).intern(), adType);
            event.put(blockDecode(new int[]{},
                    TextUtils.getTrimmedLength("") + 6).intern(), placementId);

            if (!TextUtils.isEmpty(appKey)) {
                long uptimeMillis = SystemClock.uptimeMillis();
                event.put(tableDecode(TextUtils.indexOf("", "", 0) + 5,
                        57 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                        (char) (View.resolveSize(0, 0) + 59942)).intern(), appKey);
            }

            // Merge other extras in
            if (extras != null) {
                // Merging last means keys in extras can overwrite the fields put above, depending
                // on JsonUtils.merge.
                JsonUtils.merge(event, extras);
            }
        } catch (JSONException e) {
            // The error is only logged; callers receive whatever keys were put before the failure.
            Logger.error(blockDecode(new int[]{}, 9 - TextUtils.getCapsMode("", 0, 0)).intern(),
                    blockDecode(new int[]{}, AndroidCharacter.getMirror('0') - 22).intern(), e);
        }
        return event;
    }

    /**
     * Convenience entry with no extra properties and no completion task.
     */
    public void sendEvent(String eventName, JSONObject extras) {
        sendEventWithExtras(eventName, extras, null);
    }

    private void sendEventWithExtras(String eventName, JSONObject extras, JSONObject properties) {
        sendEventWithCallback(eventName, extras, properties, null);
    }

    /**
     * The event is dropped without storing or notifying when its name is in the configured
     * exclusion list. Otherwise EventSender builds the full event for the current ad session and
     * hands it back through onEventCreated, where it is stored. Any exception, including a missing
     * events config, is reported and not rethrown.
     */
    public void sendEventWithCallback(String eventName,
                                      JSONObject extras, JSONObject properties,
                                      SafeRunnable listener) {
        Logger.debug(blockDecode(new int[]{}, View.resolveSize(0, 0) + 9).intern(),
                new StringBuilder()
                        .append(blockDecode(new int[]{}, (ViewConfiguration.getTapTimeout() >> 16) + 22).intern())
                        .append(eventName)
                        .append(blockDecode(new int[]{}, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 17).intern())
                        .toString(),
                extras);

        try {
            if (getConfig().getExcludedEvents().contains(eventName)) {
                Logger.info(blockDecode(new int[]{}, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 9).intern(),
                        new StringBuilder()
                                .append(tableDecode((ViewConfiguration.getScrollBarSize() >> 8) + 29, Color.green(0) + 61,
                                        (char) (39352 - Color.alpha(0))).intern())
                                .append(eventName)
                                .append(blockDecode(new int[]{}, 21 - View.resolveSizeAndState(0, 0, 0)).intern())
                                .toString());

                return;
            } else {
                Logger.info(blockDecode(new int[]{}, (ViewConfiguration.getTouchSlop() >> 8) + 9).intern(),
                        new StringBuilder()
                                .append(blockDecode(new int[]{}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 32).intern())
                                .append(eventName)
                                .toString());

                eventSender.send(eventName, extras, properties,
                        sessionTracker.getAdManager().getSessionId(),
                        new EventSender.EventCallback() {
                            @Override
                            public void onEventCreated(JSONObject event) {
                                // The listener task is forwarded so it is run after the event has
                                // been saved.
                                storeEvent(event, listener);
                            }
                        });
            }

        } catch (Exception error) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            ErrorLogger.reportError(blockDecode(new int[]{},
                            9 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern(),
                    blockDecode(new int[]{}, 18 - KeyEvent.keyCodeFromString("")).intern(),
                    error, false, false, true);
        }
    }

    /**
     * Does not send by itself; it only re-arms the queue callback that decides the next delay.
     */
    private void resume() {
        requestSend(false);
    }

    /**
     * Wires the four triggers: ad lifecycle resume re-arms scheduling, timer expiry and flush
     * requests pause to upload, and activity start and stop begin or end the session.
     */
    private void registerCallbacks() {
        final EventManager manager = this;
        this.lifecycleListener = new LifecycleListener() {
            @Override
            public void onResume() {
                manager.resume();
            }
        };
        this.sessionTracker.getAdManager().addListener(this.lifecycleListener);

        this.sessionTimer = new SessionTimer(new SessionTimer.SessionTimerCallback() {
            @Override
            public void onExpiry() {
                manager.pause(false);
            }
        });

        this.activityCallback = new ActivityCallback() {
            @Override
            public void onStarted(Activity activity) {
                manager.sendPendingEvents();
            }

            @Override
            public void onStopped(Activity activity) {
                manager.sendPending();
            }
        };
        ActivityTracker.getInstance().addListener(this.activityCallback);

        // This flushable is not removed by unregisterCallbacks, so a flush still calls pause after
        // stop.
        AppConfig.getInstance().addFlushable(new Flushable() {
            @Override
            public void flush() {
                manager.pause(true);
            }
        });
    }

    /**
     * Must run after registerCallbacks, since sessionTimer is dereferenced without a null check;
     * it is set to null here.
     */
    private void unregisterCallbacks() {
        if (lifecycleListener != null) {
            sessionTracker.getAdManager().removeListener(lifecycleListener);
        }
        ActivityTracker.getInstance().removeListener(activityCallback);
        sessionTimer.cancel();
        sessionTimer = null;
    }

    /**
     * Reads the last session number from storage, adds one and writes it back, so numbering
     * continues across launches. Example: stored "4" yields 5 and stores "5"; a missing or empty
     * value yields 1. A stored value that is not a number makes Integer.parseInt throw out of the
     * constructor.
     */
    private static int nextSessionNumber(AsyncStorage cache) {
        String cachedSession = cache.getString(tableDecode((android.os.Process.getThreadPriority(0) + 20 >> 6) + 10,
                Color.argb(0, 0, 0, 0) + 90,
                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern());
        int nextSession = TextUtils.isEmpty(cachedSession) ? 1 : Integer.parseInt(cachedSession) + 1;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        cache.put(tableDecode(10 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 90,
                (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))).intern(),
                String.valueOf(nextSession));
        return nextSession;
    }

    /**
     * Returns the UUID stored by getOrCreateUuid in a freshly built AsyncStorage, not the userId
     * passed to the constructor; the first call on a new install creates and stores one.
     */
    public String getUserId() {
        return getOrCreateUuid(new AsyncStorage(
                context,
                tableDecode(25 - Color.green(0), TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                        (char) Gravity.getAbsoluteGravity(0, 0)).intern(),
                blockDecode(new int[]{}, 24 - KeyEvent.normalizeMetaState(0)).intern()));
    }

    /**
     * Generates a random UUID only when none is stored, so later calls return the same value.
     */
    private static String getOrCreateUuid(AsyncStorage cache) {
        String uuid = cache.getString(blockDecode(new int[]{}, View.MeasureSpec.getMode(0) + 16).intern());
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            cache.put(blockDecode(new int[]{}, (KeyEvent.getMaxKeyCode() >> 16) + 16).intern(), uuid);
        }
        return uuid;
    }

    /**
     * Synchronized so the flag written from load and send callbacks is seen by the handler thread.
     */
    private synchronized boolean isSending() {
        return sending;
    }

    private synchronized void setSending(boolean sending) {
        this.sending = sending;
    }

    /**
     * May return null; getTimeout checks for that, while most other callers use the result
     * directly.
     */
    private synchronized EventsConfig getConfig() {
        return AppConfig.getInstance().getEventsConfig();
    }

    private synchronized boolean isPaused() {
        return paused;
    }

    /**
     * True posts a send at once. False registers a callback on eventQueue and schedules nothing
     * until eventQueue reports an event count through it.
     */
    private synchronized void requestSend(boolean immediately) {
        if (immediately) {
            sendNow();
            return;
        }

        final EventManager manager = this;
        final AdProvider.ProviderCallback callback =
                new AdProvider.ProviderCallback() {
                    @Override
                    public void onSessionCount(int sessionEventCount) {
                        // A full batch is sent at once; otherwise the send waits for the
                        // configured delay. Example: batch size 10 and count 10 gives delay 0,
                        // count 3 gives getTimeout().
                        final int delay = manager.isBatchFull(sessionEventCount)
                                ? 0 : manager.getTimeout();

                        manager.scheduleSend(delay);
                    }
                };

        eventQueue.setProviderCallback(callback);
    }

    /**
     * Returns the delay in milliseconds for Handler.postDelayed: 100 when there is no config or in
     * test mode, otherwise the configured send delay.
     */
    private int getTimeout() {
        if (getConfig() == null) {
            return 100;
        }
        if (!AppConfig.getInstance().isTestMode()) {
            return getConfig().getSendDelay();
        }
        return 100;
    }

    private void sendNow() {
        scheduleSend(0);
    }

    // Replaces any pending send with one that runs after the given delay.
    private void scheduleSend(final int delay) {
        // At most one send is pending: each call cancels the previous one, so repeated requests
        // collapse into the latest delay.
        handler.removeCallbacksAndMessages(null);
        final EventManager manager = this;

        // Any Throwable from the send is logged and the sending flag cleared, so a failed run does
        // not block later batches.
        handler.postDelayed(new SafeRunnable() {
   private short[] shortTable;
   private int offset = 99;
   private int startKey = -1379652356;
   private int positionKey = -745182829;
   private byte[] byteTable = {};

            @Override
            public void runSafely() {
                try {
                    manager.sendQueuedEvents();
                } catch (Throwable e) {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    float minVolume = AudioTrack.getMinVolume();
                    float maxVolume = AudioTrack.getMaxVolume();
                    Logger.warn(deltaDecode((short) (-35 - (byte) KeyEvent.getModifierMetaStateMask()),
                                    -91 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 745182829,
                                    Gravity.getAbsoluteGravity(0, 0) + 1379652421).intern(),
                            deltaDecode((short) (73 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) - 68,
                                    (byte) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    android.os.Process.getGidForName("") + 745182838,
                                    TextUtils.indexOf("", '0', 0) + 1379652426).intern(),
                            e);
                    // Without this reset every later sendQueuedEvents would see a send in progress
                    // and skip.
                    manager.setSending(false);
                }
            }

            // Decodes an obfuscated string where each character is stored as a delta to the previous one.
            private String deltaDecode(short shift, int length, byte mask, int position, int start) {
                String result;
                synchronized (DeltaCipher.lock) {
                    StringBuilder builder = new StringBuilder();
                    // length plus offset gives the output count; only when that sum is exactly -1
                    // is the count read from the byte or short table instead.
                    int base = offset;
                    int count = length + base;
                    boolean lengthFromTable = count == -1;
                    if (lengthFromTable) {
                        byte[] bytes = byteTable;
                        if (bytes != null) {
                            count = (byte) (bytes[positionKey + position] + base);
                        } else {
                            count = (short) (shortTable[positionKey + position] + base);
                        }
                    }
                    // The first char comes from start plus startKey; each later char adds the
                    // previous char to a table value shifted by shift and XORed with mask, read
                    // while the table position moves backwards.
                    if (count > 0) {
                        DeltaCipher.position = position + count - 2 + positionKey + (lengthFromTable ? 1 : 0);
                        DeltaCipher.mask = mask;
                        DeltaCipher.current = (char) (start + startKey);
                        builder.append(DeltaCipher.current);
                        DeltaCipher.previous = DeltaCipher.current;
                        DeltaCipher.index = 1;
                        while (DeltaCipher.index < count) {
                            byte[] bytes = byteTable;
                            if (bytes != null) {
                                byte value = bytes[DeltaCipher.position--];
                                DeltaCipher.current = (char) (DeltaCipher.previous + ((byte) (value + shift) ^ DeltaCipher.mask));
                            } else {
                                short value = shortTable[DeltaCipher.position--];
                                DeltaCipher.current = (char) (DeltaCipher.previous + ((short) (value + shift) ^ DeltaCipher.mask));
                            }
                            builder.append(DeltaCipher.current);
                            DeltaCipher.previous = DeltaCipher.current;
                            DeltaCipher.index++;
                        }
                    }
                    result = builder.toString();
                }
                return result;
            }
        }, delay);
    }

    /**
     * Compares against the configured batch size; the config must be present here.
     */
    private boolean isBatchFull(int eventCount) {
        return eventCount >= getConfig().getBatchSize();
    }

    /**
     * Runs on the handler thread. Nothing is sent unless paused is set, the current session has a
     * non-empty id and no batch is already in flight; sending stays true until the load or send
     * callback clears it.
     */
    private synchronized void sendQueuedEvents() {
        if (isPaused()) {
            if (!TextUtils.isEmpty(eventSender.getSession().getId()) && !isSending()) {
                setSending(true);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Logger.info(blockDecode(new int[]{},
                                9 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(),
                        tableDecode(26 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                99 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (char) (TextUtils.indexOf("", '0', 0, 0) + 39925)).intern());

                // Loads a batch of stored events and sends the ones that are still enabled.
                final class BatchHandler implements SendCallback, AdProvider.LoadCallback {
                    /**
                     * Reads the manager's state and clears its sending flag from the load and send
                     * callbacks.
                     */
                    private EventManager manager;

                    BatchHandler(EventManager manager) {
                        this.manager = manager;
                    }

                    /**
                     * Events are ordered through a PriorityQueue, so they come out in
                     * QueuedEvent's natural order. Disabled events are deleted from storage rather
                     * than kept for later. An empty load, a batch with no allowed events, or an
                     * exception clears sending without sending anything.
                     */
                    @Override
                    public void onLoaded(List<EventRecord> list) {
                        try {
                            if (list != null && !list.isEmpty()) {
                                Queue<QueuedEvent> queue = new PriorityQueue<>();
                                for (EventRecord record : list) {
                                    queue.add(new QueuedEvent(record));
                                }
                                List<QueuedEvent> accepted = new ArrayList<>();
                                for (QueuedEvent event = queue.poll(); event != null; event = queue.poll()) {
                                    if (manager.isAllowed(event)) {
                                        // Events stored without a session id are given the current
                                        // one before sending.
                                        if (TextUtils.isEmpty(event.getSessionId())) {
                                            event.setSessionId(manager.eventSender.getSession().getId());
                                        }
                                        accepted.add(event);
                                    } else {
                                        manager.eventQueue.remove(event.getRecord());
                                    }
                                }
                                if (!accepted.isEmpty()) {
                                    manager.sendBatch(accepted, this);
                                    return;
                                }
                            }
                            manager.setSending(false);
                        } catch (Exception e) {
                            manager.setSending(false);
                        }
                    }

                    @Override
                    public void onSuccess(SendResult result) {
                        manager.setSending(false);
                        manager.requestSend(false);
                    }

                    @Override
                    public void onFailure(SendResult result, String message) {
                        // Records stay stored on failure, since sendBatch deletes them only on
                        // success, so they are retried by a later send.
                        manager.setSending(false);
                    }
                }
                // Loads at most one batch worth of records; the handler receives both the loaded
                // list and the send result.
                eventQueue.load(getConfig().getBatchSize(), new BatchHandler(this));
            }
        }
    }

    /**
     * Checks per event name and the userId given at construction.
     */
    private boolean isAllowed(QueuedEvent event) {
        return AppConfig.getInstance().isEventEnabled(event.getName(), userId);
    }

    /**
     * Each event's JSON gets a copy of its time value under a second key when that key is missing;
     * optLong gives 0 if the time is absent. Events for which eventFilter.process returns true are
     * saved back to the queue before the whole array is sent under the current ad session id.
     */
    private void sendBatch(final List<QueuedEvent> events, final SendCallback sendCallback) {
        JSONArray array = new JSONArray();
        Iterator<QueuedEvent> iterator = events.iterator();
        while (iterator.hasNext()) {
            QueuedEvent event = iterator.next();
            JSONObject object = event.getJson();
            if (!object.has(blockDecode(new int[]{}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 3).intern())) {
                try {
                    object.put(blockDecode(new int[]{}, 2 - MotionEvent.axisFromString("")).intern(),
                            object.optLong(EventKeys.TIME));
                } catch (JSONException e) {
                    // the event is sent without the copied value
                }
            }
            if (eventFilter.process(object)) {
                eventQueue.save(event.getRecord(), null);
            }
            array.put(object);
        }
        eventSender.sendBatch(array, sessionTracker.getAdManager().getSessionId(), new SendCallback() {
            @Override
            public void onSuccess(SendResult result) {
                // Deletes every record of the batch only after the server accepted it, so a failed
                // send keeps all of them.
                for (QueuedEvent event : events) {
                    eventQueue.remove(event.getRecord());
                }
                sendCallback.onSuccess(result);
            }

            @Override
            public void onFailure(SendResult result, String message) {
                sendCallback.onFailure(result, message);
            }
        });
    }

    /**
     * Strips configured fields, wraps the event in a record with the configured priority, saves it
     * with the task, notifies listeners with the stored JSON and then dispatches the task.
     */
    private void storeEvent(JSONObject event, SafeRunnable task) {
        removeExcludedFields(event);
        QueuedEvent queued = new QueuedEvent(AdProvider.createRecord(event));
        queued.setPriority(getConfig().getPriority());
        eventQueue.save(queued.getRecord(), task);
        notifyListeners(queued.getJson());
        TaskRunner.dispatch(task);
    }

    private void notifyListeners(final JSONObject event) {
        if (SdkSettings.getInstance().isEnabled()) {
            ArrayList<Listener> snapshot;
            // Copies the list under the lock so listeners added during dispatch cannot disturb the
            // iteration on the TaskRunner thread.
            synchronized (this) {
                snapshot = new ArrayList<>(listeners);
            }
            TaskRunner.dispatch(new SafeRunnable() {
                @Override
                public void runSafely() {
                    for (Listener listener : snapshot) {
                        listener.onEvent(event);
                    }
                }
            });
        }
    }

    /**
     * Removes each configured key from the event in place before it is stored.
     */
    private void removeExcludedFields(JSONObject event) {
        Iterator<String> iterator = getConfig().getRemovedFields().iterator();
        while (iterator.hasNext()) {
            event.remove(iterator.next());
        }
    }

    /**
     * Chooses the test URL in test mode and the regular one otherwise, both taken from the events
     * config.
     */
    final String getServerUrl() {
        if (!AppConfig.getInstance().isTestMode()) {
            return getConfig().getUrl();
        }
        return getConfig().getTestUrl();
    }

    // Decodes an obfuscated string from the character table.
    private static String tableDecode(int length, int start, char key) {
        String result;
        // TableCipher.index is a shared static counter, so the lock keeps concurrent calls from
        // overwriting each other's position.
        synchronized (TableCipher.lock) {
            char[] chars = new char[length];
            TableCipher.index = 0;
            while (TableCipher.index < length) {
                // Each output char is the table char at start plus i, XORed with i times xorKeyA
                // and with key; the char cast keeps only the low 16 bits.
                chars[TableCipher.index] = (char) (int) (charSource[TableCipher.index + start] ^ TableCipher.index * xorKeyA ^ key);
                TableCipher.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    // Decodes an obfuscated string stored as 64-bit blocks.
    private static String blockDecode(int[] data, int length) {
        // Reads the input as pairs of ints, so data must have an even length; each pair yields
        // four chars and the result keeps the first length of them.
        String result;
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            char[] decoded = new char[data.length << 1];
            // Working on a clone leaves the shared intRandom table unchanged between calls.
            int[] keys = intRandom.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < data.length) {
                block[0] = (char) (data[BlockCipher.index] >> 16);
                block[1] = (char) data[BlockCipher.index];
                block[2] = (char) (data[BlockCipher.index + 1] >> 16);
                block[3] = (char) data[BlockCipher.index + 1];
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                // BlockCipher.reverse is applied to the keys before the rounds and again after
                // each block, so every block starts from the same key order.
                BlockCipher.reverse(keys);
                // Sixteen rounds each XOR left with keys[round], combine BlockCipher.feistel of it
                // into right and swap the halves; the swap after the loop undoes the last one.
                for (int round = 0; round < 16; round++) {
                    BlockCipher.right = BlockCipher.feistel(BlockCipher.left ^= keys[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                // keys[16] and keys[17] are XORed into the halves after the rounds.
                BlockCipher.right = swap ^ keys[16];
                BlockCipher.left ^= keys[17];
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.reverse(keys);
                decoded[BlockCipher.index << 1] = block[0];
                decoded[(BlockCipher.index << 1) + 1] = block[1];
                decoded[(BlockCipher.index << 1) + 2] = block[2];
                decoded[(BlockCipher.index << 1) + 3] = block[3];
                BlockCipher.index += 2;
            }
            result = new String(decoded, 0, length);
        }
        return result;
    }

}
