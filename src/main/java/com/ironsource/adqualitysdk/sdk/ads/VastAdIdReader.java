/*
 * Function that returns the adId field of the VAST creative data given as the first argument.
 * args.get(0) is cast directly, so an argument of another type throws ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.video.vast.model.VastScenarioCreativeData;

import java.util.ArrayList;

public final class VastAdIdReader implements Function {
    public final AdSource nativeAd;

    public VastAdIdReader(AdSource nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public final Object execute(ArrayList args, InvocationContext invocationContext) {
        VastScenarioCreativeData data = (VastScenarioCreativeData) args.get(0);
        return data.adId;
    }
}
