/*
 * Bridge function that ignores its arguments and context and returns FiveAd.getSingleton().
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.five_corp.ad.FiveAd;

import java.util.ArrayList;

public final class FiveAdSingletonFunction implements BridgeFunction {
    public final FiveAdRegistry registry;
    public FiveAdSingletonFunction(FiveAdRegistry registry) { this.registry = registry; }
    @Override
    public final Object apply(ArrayList<Object> args, CallContext ctx)
    { return FiveAd.getSingleton(); }
}
