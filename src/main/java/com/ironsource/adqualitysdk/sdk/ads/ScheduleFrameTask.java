/*
 * Task that starts the frame loop of the owner scheduler behind outer.parent, unless it already
 * runs.
 */
package com.ironsource.adqualitysdk.sdk.ads;

final class ScheduleFrameTask extends BaseTask {
    private FrameScheduleTask outer;

    ScheduleFrameTask(FrameScheduleTask outer) {
        this.outer = outer;
    }

    @Override
    public void execute() {
        FrameTaskScheduler.scheduleFrameLoop(this.outer.parent.owner);
    }
}
