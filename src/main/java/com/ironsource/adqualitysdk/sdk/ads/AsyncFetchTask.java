package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

/**
 * Sends a request.  The request is sent immediately if the
 * {@link NetworkChangeReceiver} reports a connection; otherwise a
 * {@link BackgroundTask} for it is queued in the monitor.
 */
public final class AsyncFetchTask extends SafeTask {

    public final TrackerHolder holder;
    public final FetchCallback callback;
    public final ProbeParams request;

    public AsyncFetchTask(final TrackerHolder holder,
                          final FetchCallback callback,
                          final ProbeParams request) {
        this.holder = holder;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void execute() {
        final boolean connected;
        synchronized (holder.tracker) {
            connected = holder.tracker.connected;
        }
        if (!connected) {
            // Queue the request for later broadcast.
            enqueue(callback, request);
            return;
        }
        // If we're connected, send the request immediately.
        try {
            final HttpResponse response;
            response = HttpUtils.doPost(
                    request.json,
                    request.name,
                    request.config,
                    request.context,
                    request.enabled
            );
            if (response == null) {
                // If the response was null forward null to the callback task.
                TaskExecutor.submit(
                        new FetchNullResponseTask(response, callback)
                );
                return;
            }
            final String body = response.cacheKey;
            // Log the response body and hand it to the success task.
            Log2.info(StringFog.decrypt("", ""),
                    StringFog.decrypt(
                            "",
                            ""
                    )
                            + body
            );
            TaskExecutor.submit(
                    new FetchSuccessTask(response, callback)
            );
        } catch (Exception e) {
            // Notify the callback of an error.
            callback.onFailure(
                    null,
                    StringFog.decrypt(
                            "",
                            ""
                    )
                            + e.getLocalizedMessage()
            );
        }
    }

    public void enqueue(final FetchCallback callback, final ProbeParams request) {
        synchronized (holder.tracker) {
            holder.tracker.listeners.add(
                    new BackgroundTask(this, callback, request)
            );
        }
    }
}
