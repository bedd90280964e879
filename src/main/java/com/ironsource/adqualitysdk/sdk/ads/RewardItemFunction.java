/*
 * Bridge function that returns the reward item of a RewardedAd given as the first call argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;

import java.util.ArrayList;

public final class RewardItemFunction implements BridgeFunction {
    public final AdHelper helper;
    public RewardItemFunction(AdHelper helper) { this.helper = helper; }
    @Override
    public final Object apply(ArrayList<Object> args, CallContext ctx)
    {
        // Index 0 is fetched through ArgumentHelper.getTypedAt with RewardedAd.class, then cast.
        return ((RewardedAd) ArgumentHelper.getTypedAt(args, 0, RewardedAd.class)).getRewardItem();
    }
}
