/*
 * Exposes a FairBid impression's demand source through the Function interface, reading the
 * impression from the first argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class ImpressionDemandSourceFunction implements Function {
    public final FairBidAdapter bridge;

    public ImpressionDemandSourceFunction(FairBidAdapter bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object call(ArrayList list, InvocationContext invocationContext) {
        // A first argument that is not an ImpressionData throws ClassCastException.
        ImpressionData data = (ImpressionData) list.get(0);
        return data.getDemandSource();
    }
}
