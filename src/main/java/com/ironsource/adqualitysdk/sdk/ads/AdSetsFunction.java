/*
 * Reads the ad sets of the AdResponse passed as the first argument. The held AdSetHolder is only
 * dereferenced, so a null one throws, and the invocation context is not read.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.inmobi.media.ads.network.common.model.AdResponse;

import java.util.ArrayList;

// 读取 AdResponse.getAdSets()
public final class AdSetsFunction implements Function {

    public final AdSetHolder source;

    public AdSetsFunction(AdSetHolder source) {
        this.source = source;
    }

    @Override
    public final Object invoke(ArrayList args, InvocationContext context) {
        AdSetHolder holder = source;
        AdResponse response = (AdResponse) args.get(0);
        holder.getClass();
        return response.getAdSets();
    }
}
