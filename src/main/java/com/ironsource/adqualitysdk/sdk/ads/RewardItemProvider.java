/*
 * Bridge function that takes the argument at index 0 as a RewardedInterstitialAd via
 * ListUtils.getTypedAt and returns its reward item.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;

import java.util.ArrayList;

public final class RewardItemProvider implements BridgeFunction {
    public final AdHolder adHolder;

    public RewardItemProvider(AdHolder adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public final Object invoke(ArrayList<Object> args, CallContext context) {
        return ((RewardedInterstitialAd) ListUtils.getTypedAt(
                        args, 0, RewardedInterstitialAd.class)).getRewardItem();
    }
}
