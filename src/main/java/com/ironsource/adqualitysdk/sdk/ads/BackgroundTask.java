/*
 * Runs a deferred fetch. When fired, it unregisters itself from the shared tracker's listener list
 * and stops if the holder has been destroyed. Otherwise it starts a new AsyncFetchTask with the
 * same holder, callback and request on its own single-thread executor.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundTask implements Listener {

    public final AsyncFetchTask host;
    public final FetchCallback callback;
    public final ProbeParams request;

    public BackgroundTask(AsyncFetchTask host,
                   FetchCallback callback,
                   ProbeParams request) {
        this.host = host;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final void run() {
        // The listener list is shared, so removal happens under the tracker's monitor, and it
        // comes before the destroyed check so this listener is unregistered on both paths.
        synchronized (host.holder.tracker) {
            host.holder.tracker.listeners.remove(this);
        }

        TrackerHolder holder = host.holder;
        // A disabled scheduler accepts no further work
        if (holder.destroyed) {
            Log2.log(TrackerHolder.TAG_NAME,
                    StringFog.decrypt("",
                    ""));
            return;
        }

        AsyncFetchTask task = new AsyncFetchTask(holder, callback, request);
        String tag = SdkConstants.TAG;
        try {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(task);
            // shutdown lets the already submitted task run to completion while refusing new work,
            // so the executor's thread ends after the fetch.
            executor.shutdown();
        } catch (Throwable e) {
            ErrorLogger.log(SdkConstants.TAG, StringFog.decrypt("", ""), e, false);
        }
    }
}
