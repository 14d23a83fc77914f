/*
 * Drains the loader's queue of Runnables. It copies and empties the list under this flusher's
 * lock, then runs the copies outside that lock. Callbacks queued while the batch runs land in the
 * emptied list and wait for the next flush.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs and clears all callbacks queued on the loader.
 */
final class CallbackFlusher implements Flushable {
    private AdLoader loader;

    CallbackFlusher(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void flush() {
        List<Runnable> callbacks;
        synchronized (this) {
            // Working from a copy lets a running callback enqueue more work without changing the
            // list being iterated.
            callbacks = new ArrayList<>(AdLoader.access$15000(loader));
            AdLoader.access$15000(loader).clear();
        }

        for (Runnable callback : callbacks)
            callback.run();
    }
}
