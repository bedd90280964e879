/*
 * Function that takes a RewardedAd and a RewardedListener as the first two arguments and sets the
 * listener on the ad. It returns null, and a missing argument or a wrong argument type throws.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import io.bidmachine.rewarded.RewardedAd;
import io.bidmachine.rewarded.RewardedListener;

import java.util.ArrayList;

public final class RewardedListenerSetter implements Function {
    public final AdHolder owner;

    public RewardedListenerSetter(AdHolder adHolder) {
        this.owner = adHolder;
    }

    @Override
    public final Object call(ArrayList arrayList, InvocationContext invocationContext) {
        AdHolder adHolder = this.owner;
        RewardedAd rewardedAd = (RewardedAd) arrayList.get(0);
        RewardedListener rewardedListener = (RewardedListener) arrayList.get(1);
        adHolder.getClass();
        rewardedAd.setListener(rewardedListener);
        return null;
    }
}
