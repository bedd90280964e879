/*
 * Bridge function that returns the bid id of the DTBAdResponse given as its first argument and
 * ignores the call context.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;

public final class AmazonBidIdFunction implements BridgeFunction {
    public final ApsAdHelper owner;

    public AmazonBidIdFunction(ApsAdHelper owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList list, CallContext callContext) {
        ApsAdHelper apsAdHelper = this.owner;
        // An empty list throws IndexOutOfBoundsException, and a first argument of another type
        // throws ClassCastException.
        DTBAdResponse dTBAdResponse = (DTBAdResponse) list.get(0);
        apsAdHelper.getClass();
        return dTBAdResponse.getBidId();
    }
}
