/*
 * Bridge function that returns the ad metadata of a RewardedInterstitialAd given as the first call
 * argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;

import java.util.ArrayList;

public final class RewardedInterstitialMetadataFunction implements BridgeFunction {
    public final AdHelper helper;
    public RewardedInterstitialMetadataFunction(AdHelper helper) { this.helper = helper; }
    @Override
    public final Object apply(ArrayList<Object> args, CallContext ctx)
    {
        // Index 0 is fetched through ArgumentHelper.getTypedAt with RewardedInterstitialAd.class,
        // then cast to call getAdMetadata.
        return ((RewardedInterstitialAd) ArgumentHelper.getTypedAt(args, 0, RewardedInterstitialAd.class))
                .getAdMetadata();
    }
}
