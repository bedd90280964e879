package com.ironsource.adqualitysdk.sdk.ads;

public final class DeferredTask extends RunnableTask
{
    public final AdRequest2 request;
    public final Scheduler scheduler;
    public final ResultCallback callback;

    public DeferredTask( Scheduler scheduler, AdRequest2 request, ResultCallback callback )
    {
        this.scheduler = scheduler;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void execute()
    {
        scheduler.fetchAsync( request, callback );
    }
}
