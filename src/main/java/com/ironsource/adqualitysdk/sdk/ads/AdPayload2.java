/*
 * Runnable wrapper that, when run, passes its stored HelperInitTask to TaskExecutor.execute.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class AdPayload2 implements Runnable
{
    public final HelperInitTask target;

    public AdPayload2(final HelperInitTask target)
    {
        this.target = target;
    }

    @Override
    public final void run()
    {
        TaskExecutor.execute(target);
    }
}
