/*
 * Function that takes a FiveAdInterface as its first argument and returns its Five ad tag; the
 * stored registry is only checked for null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.five_corp.ad.FiveAdInterface;

import java.util.ArrayList;

public final class FiveAdTagHandler implements Function {
    public final FiveAdRegistry target;

    public FiveAdTagHandler(FiveAdRegistry registry) {
        this.target = registry;
    }

    @Override
    public final Object invoke(ArrayList<Object> arguments, InvocationContext context) {
        FiveAdRegistry registry = this.target;
        FiveAdInterface ad = (FiveAdInterface)arguments.get(0);
        // getClass throws NullPointerException when the registry is null, so the call fails before
        // the ad is read.
        registry.getClass();
        return ad.getFiveAdTag();
    }
}
