/*
 * Fetch callback for a BidQueueProcessor. Both outcomes resume the processor's owning session
 * manager, and only a successful response then flushes its queue, passing false.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class ListenerCallbacks implements FetchCallback {

    public final BidQueueProcessor processor;

    public ListenerCallbacks(BidQueueProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final void onResponse(HttpResponse request) {
        AdSessionManager.resume(processor.owner);
        processor.owner.flushQueue(false);
    }

    @Override
    public final void onFailure(HttpResponse request, String error) {
        AdSessionManager.resume(processor.owner);
    }

}
