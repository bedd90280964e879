/*
 * SendTask registers this listener when the store is offline. onDone unregisters it first, then
 * dispatches the same request and provider again, so each completion starts one new send attempt.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SendCallback implements Listener {
    private SendTask task;
    private EventRequest request;
    private EventReporter.ResultProvider resultProvider;

    SendCallback(SendTask task, EventRequest request, EventReporter.ResultProvider resultProvider) {
        this.task = task;
        this.request = request;
        this.resultProvider = resultProvider;
    }

    @Override
    public final void onDone() {
        this.task.reporter.store.removeListener(this);
        this.task.reporter.dispatch(this.request, this.resultProvider);
    }
}
