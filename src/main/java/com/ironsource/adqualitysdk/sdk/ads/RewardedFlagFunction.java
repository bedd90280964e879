/*
 * Reports whether the AdSet passed as the first argument is rewarded. The AdSetHolder is only
 * dereferenced, so a null one throws, and the context is not read.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.inmobi.media.ads.network.common.model.AdSet;

import java.util.ArrayList;

// 读取 AdSet.isRewarded()
public final class RewardedFlagFunction implements Function {

    public final AdSetHolder source;

    public RewardedFlagFunction(AdSetHolder source) {
        this.source = source;
    }

    @Override
    public final Object invoke(ArrayList args, InvocationContext context) {
        AdSetHolder holder = source;
        AdSet set = (AdSet) args.get(0);
        holder.getClass();
        return set.isRewarded();
    }
}
