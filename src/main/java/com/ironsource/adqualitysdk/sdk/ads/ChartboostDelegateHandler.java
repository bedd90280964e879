/*
 * Bridge function that replaces Chartboost's current delegate with a ChartboostDelegateWrapper.
 * The wrapper holds the registry, the previous delegate and the call context.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

import java.util.ArrayList;

public final class ChartboostDelegateHandler implements BridgeFunction {
    public final ChartboostRegistry target;

    public ChartboostDelegateHandler(ChartboostRegistry registry) {
        this.target = registry;
    }

    @Override
    public final Object invoke(ArrayList<Object> args, CallContext context) {
        ChartboostRegistry registry = this.target;
        // getClass throws NullPointerException when the registry is null, so the delegate is left
        // untouched in that case.
        registry.getClass();
        // Read the current Chartboost delegate
        ChartboostDelegate original = (ChartboostDelegate)(Object)Chartboost.getDelegate();
        // Wrap it with our delegate wrapper
        Chartboost.setDelegate(new ChartboostDelegateWrapper(registry, original, context));
        // Each call wraps whatever delegate is current at that moment, including a wrapper set by
        // an earlier call.
        return null;
    }
}
