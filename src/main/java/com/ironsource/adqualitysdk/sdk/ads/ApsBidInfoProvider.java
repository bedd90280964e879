/*
 * A bridge function that returns the bid info of the ApsAd passed to it.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.amazon.aps.ads.ApsAd;

import java.util.ArrayList;

public final class ApsBidInfoProvider implements BridgeFunction {
    public final ApsAdHelper apsHelper;

    public ApsBidInfoProvider(ApsAdHelper apsHelper) {
        this.apsHelper = apsHelper;
    }

    @Override
    public final Object invoke(ArrayList<Object> args, CallContext context) {
        // The first argument must be an ApsAd. An empty list or another type throws.
        return ((ApsAd) args.get(0)).getBidInfo();
    }
}
