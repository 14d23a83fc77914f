/*
 * Runs one pass of the scheduler's frame loop. While the scheduled flag is set, it posts a
 * snapshot of the pending tasks to the main handler and registers a FrameTick that runs this task
 * again on the next frame. Once the flag is cleared, it drops the frame callback, and the loop
 * ends.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.Choreographer;

import java.util.HashMap;
import java.util.Set;

final class FrameLoopTask extends BaseTask {
    private FrameTaskScheduler scheduler;

    FrameLoopTask(FrameTaskScheduler scheduler) {
        this.scheduler = scheduler;
    }

    // Posts every pending task to the main thread and re-arms itself for the next frame.
    @Override
    public void execute() {
        if (scheduler.scheduled) {
            // Tasks are not removed here, so each pending callback is posted once per frame until
            // it is removed.
            HashMap<JsCallback, BaseTask> tasks = FrameTaskScheduler.copyPendingTasks(scheduler);
            Set<JsCallback> callbacks = tasks.keySet();

            for (JsCallback callback : callbacks) {
                scheduler.mainHandler.post(tasks.get(callback));
            }

            // The same FrameTick is reused for every frame of one loop.
            if(this.scheduler.frameCallback == null) {
                this.scheduler.frameCallback = new FrameTick(this);
            }
            Choreographer.getInstance().postFrameCallback(this.scheduler.frameCallback);
        } else {
            this.scheduler.frameCallback = null;
        }
    }
}
