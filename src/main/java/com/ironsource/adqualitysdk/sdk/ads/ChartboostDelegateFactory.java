/*
 * Bridge function that wraps the ChartboostDelegate given as argument 0 in a new
 * ChartboostDelegateWrapper, bound to this factory's registry and the call context, creating one
 * wrapper per invocation.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.chartboost.sdk.ChartboostDelegate;

import java.util.ArrayList;

public final class ChartboostDelegateFactory implements BridgeFunction {
    public final ChartboostRegistry owner;

    /**
     * @return a new ChartboostDelegateWrapper
     */
    @Override
    public final Object invoke(ArrayList args, CallContext context) {
        ChartboostRegistry registry = this.owner;
        ChartboostDelegate delegate = (ChartboostDelegate) args.get(0);
        return new ChartboostDelegateWrapper(registry, delegate, context);
    }

    public ChartboostDelegateFactory(ChartboostRegistry owner) {
        this.owner = owner;
    }
}
