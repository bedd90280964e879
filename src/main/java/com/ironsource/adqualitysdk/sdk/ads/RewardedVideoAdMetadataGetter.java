/*
 * Bridge function that returns the ad metadata of a RewardedVideoAd taken from the first argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.ArrayList;

public final class RewardedVideoAdMetadataGetter implements BridgeFunction {
    public final AdViewHolder wrapper;

    /**
     * Constructor for a RewardedVideoAdMetadataGetter instance.
     *
     * @param wrapper AdViewHolder wrapper.
     */
    public RewardedVideoAdMetadataGetter(final AdViewHolder wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final Object invoke(final ArrayList args, final CallContext context) {
        // The argument is fetched through BridgeArgs.getTypedAt with index 0 and the
        // RewardedVideoAd class and then cast, so a result of another type throws
        // ClassCastException.
        final RewardedVideoAd rewardedVideoAd =
                (RewardedVideoAd) BridgeArgs.getTypedAt(args, 0, RewardedVideoAd.class);
        return rewardedVideoAd.getAdMetadata();
    }
}
