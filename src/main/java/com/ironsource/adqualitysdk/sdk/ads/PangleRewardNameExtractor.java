/*
 * Returns the reward name of the PAGRewardItem given as the first argument; adInfo is only touched
 * by getClass(), so a null adInfo throws before the read.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;

import java.util.ArrayList;

public final class PangleRewardNameExtractor implements BridgeFunction {
    public final AdInfo2 adInfo;

    public PangleRewardNameExtractor(AdInfo2 adInfo2) {
        this.adInfo = adInfo2;
    }

    @Override
    public final Object apply(ArrayList arrayList, CallContext callContext) {
        AdInfo2 adInfo2 = this.adInfo;
        adInfo2.getClass();
        return ((PAGRewardItem) arrayList.get(0)).getRewardName();
    }
}
