/*
 * Registers a callback with the scheduler's pending map, wrapping it in a task that calls it, then
 * asks the scheduler to start its frame loop.
 */
package com.ironsource.adqualitysdk.sdk.ads;

final class AddTaskTask extends BaseTask {
    private FrameTaskScheduler scheduler;
    final JsCallback callback;

    AddTaskTask(FrameTaskScheduler scheduler, JsCallback callback) {
        this.scheduler = scheduler;
        this.callback = callback;
    }

    @Override
    public void execute() {
        // The map is keyed by the callback, so adding the same callback again replaces its
        // wrapper.
        this.scheduler.pendingTasks.put(callback, new BaseTask() {
            @Override
            public void execute() {
                callback.call();
            }
        });
        FrameTaskScheduler.scheduleFrameLoop(scheduler);
    }
}
