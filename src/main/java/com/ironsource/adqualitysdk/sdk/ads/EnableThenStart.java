package com.ironsource.adqualitysdk.sdk.ads;

/**
 * Sets the manager's flag and then starts it.
 */
final class EnableThenStart extends BaseTask {
    private IntentActionTask task;

    EnableThenStart(IntentActionTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        AdManager.access$14900(task.adManager, true);
        task.adManager.start();
    }
}
