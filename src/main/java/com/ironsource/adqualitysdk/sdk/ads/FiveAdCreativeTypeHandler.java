/*
 * Function that takes a FiveAdInterface as its first argument and returns its creative type; the
 * stored registry is only checked for null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.five_corp.ad.FiveAdInterface;

import java.util.ArrayList;

public final class FiveAdCreativeTypeHandler implements Function {
    public final FiveAdRegistry source;

    public FiveAdCreativeTypeHandler(FiveAdRegistry registry) {
        this.source = registry;
    }

    @Override
    public final Object invoke(ArrayList<Object> arguments, InvocationContext context) {
        FiveAdRegistry registry = this.source;
        FiveAdInterface ad = (FiveAdInterface)arguments.get(0);
        // getClass throws NullPointerException when the registry is null, so the call fails before
        // the ad is read.
        registry.getClass();
        return ad.getCreativeType();
    }
}
