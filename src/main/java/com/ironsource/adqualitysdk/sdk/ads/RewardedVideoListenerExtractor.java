package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.ArrayList;

public final class RewardedVideoListenerExtractor implements Function {

    /**
     * Held but not read by extract, which returns the listener of the RewardedVideoAd at index 0
     * of values, found through ListUtils.getTypedAt.
     */
    public final AdViewHolder holder;

    public RewardedVideoListenerExtractor(AdViewHolder holder) {
        this.holder = holder;
    }

    @Override public final Object extract(ArrayList values, InvocationContext context) {
        RewardedVideoAd rewardedVideoAd = (RewardedVideoAd) ListUtils.getTypedAt(values, 0, RewardedVideoAd.class);
        return rewardedVideoAd.getRewardedVideoAdListener();
    }
}
