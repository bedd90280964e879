/*
 * A bridge function that returns the ads held by an AdSet argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.inmobi.media.ads.network.common.model.AdSet;

import java.util.ArrayList;

public final class AdSetAdsProvider implements BridgeFunction {
    public final AdSetHolder adSetHolder;

    public AdSetAdsProvider(AdSetHolder adSetHolder) {
        this.adSetHolder = adSetHolder;
    }

    @Override
    public final Object invoke(ArrayList<Object> args, CallContext context) {
        // The first argument must be an AdSet. An empty list or another type throws.
        return ((AdSet) args.get(0)).getAds();
    }
}
