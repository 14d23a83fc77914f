/*
 * Task that clears the scheduler's scheduled flag, so the next frame-loop pass drops its callback
 * and stops.
 */
package com.ironsource.adqualitysdk.sdk.ads;

final class ResetFlagTask extends BaseTask {
    private FrameTaskScheduler scheduler;

    ResetFlagTask(FrameTaskScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void execute() {
        FrameTaskScheduler.clearScheduled(scheduler);
    }
}
