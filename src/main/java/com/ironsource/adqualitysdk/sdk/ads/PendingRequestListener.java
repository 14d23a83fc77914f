/*
 * One-shot listener. When notified, it removes itself from the loader's result source and replays
 * the saved format and callback on the loader.
 */
package com.ironsource.adqualitysdk.sdk.ads;

/**
 * Unregisters itself and repeats the pending request once notified.
 */
final class PendingRequestListener implements LifecycleListener {
    private RequestStarter starter;
    private AdFormat format;
    private AdLoadCallback callback;

    PendingRequestListener(RequestStarter starter, AdFormat format, AdLoadCallback callback) {
        this.starter = starter;
        this.format = format;
        this.callback = callback;
    }

    @Override
    public final void onComplete() {
        // Removal comes first so that the replayed request does not run again through this same
        // listener.
        AdLoader.access$15200(starter.loader).getResultSource().removeListener(this);
        AdLoader.access$15100(starter.loader, format, callback);
    }
}
