/*
 * SafeTask that hands its stored response to the callback's onResponse; the success counterpart of
 * FetchNullResponseTask.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class FetchSuccessTask extends SafeTask {
    public final HttpResponse response;
    public final FetchCallback callback;

    public FetchSuccessTask(HttpResponse response, FetchCallback callback) {
        this.response = response;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        callback.onResponse(response);
    }
}
