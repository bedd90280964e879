package com.ironsource.adqualitysdk.sdk.ads;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.ArrayList;

/**
 * Bridge function returning the reward ad type of the given GDT reward video ad.
 */
public final class GdtRewardTypeFunction implements BridgeFunction {
    public final GdtBridge owner;

    public GdtRewardTypeFunction(GdtBridge owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList<Object> arguments, InvocationContext invocationContext) {
        RewardVideoAD param0 = (RewardVideoAD) arguments.get(0);
        owner.getClass();
        return param0.getRewardAdType();
    }
}
