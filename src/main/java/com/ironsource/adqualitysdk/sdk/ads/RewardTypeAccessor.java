/*
 * Function that reads the public type field of the myTarget Reward given as its first argument;
 * MyTargetAdapter publishes it under REWARD_TYPE_KEY.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.my.target.ads.Reward;

import java.util.ArrayList;

public final class RewardTypeAccessor implements Function {
    public final MyTargetAdapter adapter;

    /**
     * Constructor for a RewardTypeAccessor instance.
     *
     * @param adapter MyTargetAdapter wrapper.
     */
    public RewardTypeAccessor(final MyTargetAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(final ArrayList args, final InvocationContext context) {
        final Reward reward = (Reward) args.get(0);
        return reward.type;
    }
}
