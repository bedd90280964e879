/*
 * Function that returns the reward amount of the RewardInfo given as the first argument, with no
 * null or type check.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.mbridge.msdk.out.RewardInfo;

import java.util.ArrayList;

public final class RewardAmountFunction implements Function {
    public final BannerHolder owner;

    public RewardAmountFunction(BannerHolder bannerHolder) {
        this.owner = bannerHolder;
    }

    @Override
    public final Object apply(ArrayList args, InvocationContext context) {
        return ((RewardInfo) args.get(0)).getRewardAmount();
    }
}
