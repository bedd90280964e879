/*
 * Deferred fetch: when executed, it forwards the stored request and callback to
 * TrackingRequester.fetchAsync, so the fetch runs wherever this task is run and not where it was
 * made.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class DeferredTask extends SafeTask
{
    public final BaseRequest request;
    public final TrackingRequester scheduler;
    public final ResultCallback callback;

    public DeferredTask( TrackingRequester scheduler, BaseRequest request, ResultCallback callback )
    {
        this.scheduler = scheduler;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void execute()
    {
        // All three fields are set in the constructor and never change, so each run repeats the
        // same fetch.
        scheduler.fetchAsync( request, callback );
    }
}
