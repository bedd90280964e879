package com.ironsource.adqualitysdk.sdk.ads;

public final class ListenerCallbacks implements FetchCallback {

    public final BidQueueProcessor processor;

    public ListenerCallbacks(BidQueueProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final void onSuccess(TimestampedEntry request) {
        AdSessionManager.resume(processor.TJPreloadListener);
        processor.TJPreloadListener.flushQueue(false);
    }

    @Override
    public final void onError(TimestampedEntry request, String error) {
        AdSessionManager.resume(processor.TJPreloadListener);
    }

}
