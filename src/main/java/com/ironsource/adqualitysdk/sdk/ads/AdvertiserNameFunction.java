/*
 * Bridge function that returns the advertiser name of a FiveAdCustomLayout given as the first
 * argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.five_corp.ad.FiveAdCustomLayout;

import java.util.ArrayList;

public final class AdvertiserNameFunction implements BridgeFunction {
    public final FiveAdRegistry registry;
    public AdvertiserNameFunction(FiveAdRegistry registry) { this.registry = registry; }
    @Override
    public final Object apply(ArrayList<Object> args, CallContext ctx)
    {
        // A missing argument throws IndexOutOfBoundsException, and a wrong type throws
        // ClassCastException.
        FiveAdCustomLayout layout = (FiveAdCustomLayout) args.get(0);
        return layout.getAdvertiserName();
    }
}
