/*
 * Bridge function that returns the ad view of the ApsAd passed as the first list element.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.amazon.aps.ads.ApsAd;

import java.util.ArrayList;

public final class ApsAdViewFunction implements BridgeFunction {
    public final ApsAdHelper owner;

    public ApsAdViewFunction(ApsAdHelper owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList list, CallContext callContext) {
        ApsAdHelper apsAdHelper = this.owner;
        // An empty list, or a first element that is not an ApsAd, throws before getAdView is
        // reached.
        ApsAd apsAd = (ApsAd) list.get(0);
        apsAdHelper.getClass();
        return apsAd.getAdView();
    }
}
