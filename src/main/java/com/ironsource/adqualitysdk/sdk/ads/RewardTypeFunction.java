/*
 * Function that returns the type string of the RewardItem taken from the first argument through
 * ListUtils.getTypedAt.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.reward.RewardItem;

import java.util.ArrayList;

public final class RewardTypeFunction implements Function {
    public final AdViewHolder holder;

    public RewardTypeFunction(AdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object invoke(ArrayList<Object> args, InvocationContext implicitFields) {
        RewardItem instance = (RewardItem) ListUtils.getTypedAt(args, 0, RewardItem.class);

        return instance.getType();
    }
}
