package com.ironsource.adqualitysdk.sdk.ads;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.ArrayList;

/**
 * Bridge function returning the extras of the given GDT reward video ad.
 */
public final class GdtExtsFunction implements BridgeFunction {
    public final GdtBridge owner;

    public GdtExtsFunction(GdtBridge owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList<Object> arguments, InvocationContext invocationContext) {
        RewardVideoAD param0 = (RewardVideoAD) arguments.get(0);
        owner.getClass();
        return param0.getExts();
    }
}
