/*
 * Function that returns the id of the adcom Ad passed as the first argument. The context argument
 * plays no part in the result.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

public final class AdIdFunction implements Function {
    public final AdcomBridge owner;

    public AdIdFunction(AdcomBridge bridge) {
        this.owner = bridge;
    }

    @Override
    public final Object apply(ArrayList args, InvocationContext context) {
        return ((Ad) args.get(0)).getId();
    }
}
