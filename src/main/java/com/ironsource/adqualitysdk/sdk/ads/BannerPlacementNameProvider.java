/*
 * A bridge function that returns the placement name of the banner layout passed to it.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.util.ArrayList;

public final class BannerPlacementNameProvider implements BridgeFunction {
    public final ImpressionOwner placementHelper;

    public BannerPlacementNameProvider(ImpressionOwner placementHelper) {
        this.placementHelper = placementHelper;
    }

    @Override
    public final Object invoke(ArrayList<Object> args, CallContext context) {
        // The first argument must be an IronSourceBannerLayout. Unlike PlacementNameProvider,
        // there is no null check here, so a null argument throws.
        return ((IronSourceBannerLayout) args.get(0)).getPlacementName();
    }
}
