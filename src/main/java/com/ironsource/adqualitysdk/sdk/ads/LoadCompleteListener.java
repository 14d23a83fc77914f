/*
 * One-shot listener created for an AdLoadTask. When notified, it unregisters itself from the
 * session's AdManager. It then hands the saved ad unit and result source back to
 * AdSessionManager.dispatchRequest, which may schedule a new AdLoadTask.
 */
package com.ironsource.adqualitysdk.sdk.ads;

/**
 * Unregisters itself and dispatches the request again once notified.
 */
final class LoadCompleteListener implements LifecycleListener {
    private AdLoadTask task;
    private AdUnit2 adUnit;
    private AdSessionManager.ResultSource resultSource;

    LoadCompleteListener(AdLoadTask task, AdUnit2 adUnit, AdSessionManager.ResultSource resultSource) {
        this.task = task;
        this.adUnit = adUnit;
        this.resultSource = resultSource;
    }

    @Override
    public final void onComplete() {
        // Unregistering before redispatching keeps later notifications from repeating this request
        // through this listener.
        AdSessionManager.getAdManager(task.manager).removeListener(this);
        AdSessionManager.dispatchRequest(task.manager, adUnit, resultSource);
    }
}
