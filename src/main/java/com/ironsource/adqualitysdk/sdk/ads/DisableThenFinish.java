package com.ironsource.adqualitysdk.sdk.ads;

/**
 * Clears the manager's flag and then stops it.
 */
final class DisableThenFinish extends BaseTask {
    private IntentActionTask task;

    DisableThenFinish(IntentActionTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        AdManager.access$14900(task.adManager, false);
        task.adManager.stop();
    }
}
