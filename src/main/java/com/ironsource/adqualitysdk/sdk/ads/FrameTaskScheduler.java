/*
 * Singleton that runs registered callbacks on the main thread once per display frame. addTask,
 * removeTask and stop only hand small tasks to TaskRunner, which change pendingTasks and the
 * scheduled flag. A FrameLoopTask keeps re-posting itself through Choreographer until the flag is
 * cleared.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashMap;

public final class FrameTaskScheduler {
    private static FrameTaskScheduler instance; // synchronized by FrameTaskScheduler.class
    ActivityCallback frameProvider;
    Handler mainHandler;
    /**
     * FrameTick reused by the running loop; set to null when the loop stops.
     */
    Choreographer.FrameCallback frameCallback;
    /**
     * True while a frame loop is active, which keeps a second loop from starting.
     */
    boolean scheduled;
    HashMap<JsCallback,BaseTask> pendingTasks = new HashMap<>();

    /**
     * Always returns false after clearing the flag; the next FrameLoopTask pass then ends the
     * loop.
     */
    static boolean clearScheduled(FrameTaskScheduler scheduler) {
        scheduler.scheduled = false;
        return false;
    }

    private FrameTaskScheduler() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static synchronized FrameTaskScheduler getInstance() {
        if (instance == null) {
            instance = new FrameTaskScheduler();
        }
        return instance;
    }

    public synchronized  void stop() {
        TaskRunner.execute(new FrameStopTask(this));
    }

    public void addTask(JsCallback callback) {
        TaskRunner.execute(new AddTaskTask(this, callback));
    }

    public void removeTask(JsCallback callback) {
        TaskRunner.execute(new RemoveTaskTask(this, callback));
    }

    // Starts the frame loop when tasks are pending and it is not running yet.
    static void scheduleFrameLoop(FrameTaskScheduler scheduler) {
        // Starts a loop only when none is running and at least one task is pending.
        if (!scheduler.scheduled && !new HashMap<>(scheduler.pendingTasks).isEmpty()) {
            scheduler.scheduled = true;
            TaskRunner.execute(new FrameLoopTask(scheduler));
        }
    }

    static HashMap<JsCallback, BaseTask> copyPendingTasks(FrameTaskScheduler scheduler) {
        return new HashMap<>(scheduler.pendingTasks);
    }
}
