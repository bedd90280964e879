/*
 * Task that calls load on the callback's request with its context and tracker, passing false as
 * the third argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class ShowAdTask extends SafeTask {
    public final ResponseCallback owner;

    public ShowAdTask(ResponseCallback responseCallback) {
        this.owner = responseCallback;
    }

    @Override
    public final void execute() {
        ResponseCallback responseCallback = this.owner;
        responseCallback.request.load(responseCallback.context, responseCallback.tracker, false);
    }
}
