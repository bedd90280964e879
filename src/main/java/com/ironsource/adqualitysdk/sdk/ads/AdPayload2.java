package com.ironsource.adqualitysdk.sdk.ads;

public final class AdPayload2 implements Runnable
{
    public final InitTask3 target;

    public AdPayload2(final InitTask3 target)
    {
        this.target = target;
    }

    @Override
    public final void run()
    {
        TaskExecutor.execute(target);
    }
}
