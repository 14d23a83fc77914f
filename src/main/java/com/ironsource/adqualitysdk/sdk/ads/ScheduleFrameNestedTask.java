/*
 * Task that asks the scheduler reached through outer.parent.owner to start its frame loop, if
 * tasks are waiting.
 */
package com.ironsource.adqualitysdk.sdk.ads;

final class ScheduleFrameNestedTask extends BaseTask {
    private FrameRescheduleTask outer;

    ScheduleFrameNestedTask(FrameRescheduleTask outer) {
        this.outer = outer;
    }

    @Override
    public void execute() {
        FrameTaskScheduler.scheduleFrameLoop(this.outer.parent.owner);
    }
}
