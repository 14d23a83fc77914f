package com.ironsource.adqualitysdk.sdk.ads;

/**
 * Stops the manager and then clears its flag.
 */
final class FinishThenDisable extends BaseTask {
    private IntentActionTask task;

    FinishThenDisable(IntentActionTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.adManager.stop();
        AdManager.access$14900(task.adManager, false);
    }
}
