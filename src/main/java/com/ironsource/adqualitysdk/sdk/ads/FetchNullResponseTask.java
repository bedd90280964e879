/*
 * SafeTask that, when executed, passes its stored response and HttpUtils.LOG_TAG to the callback's
 * onFailure.
 */
package com.ironsource.adqualitysdk.sdk.ads;

// The request got no answer.
public final class FetchNullResponseTask extends SafeTask {
    public final HttpResponse response;
    public final FetchCallback callback;

    public FetchNullResponseTask(HttpResponse response, FetchCallback callback) {
        this.response = response;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        callback.onFailure(response, HttpUtils.LOG_TAG);
    }
}
