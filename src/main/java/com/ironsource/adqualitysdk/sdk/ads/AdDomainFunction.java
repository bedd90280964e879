/*
 * Function that reads one advertiser domain from an adcom Ad. It takes the ad as the first
 * argument and the domain index as the second.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

public final class AdDomainFunction implements Function {
    public final AdcomBridge owner;

    public AdDomainFunction(AdcomBridge bridge) {
        this.owner = bridge;
    }

    @Override
    public final Object apply(ArrayList args, InvocationContext context) {
        Ad ad = (Ad) args.get(0);
        // The index arrives boxed, so a null second argument throws NullPointerException on
        // unboxing.
        int index = (Integer) args.get(1);
        return ad.getAdomain(index);
    }
}
