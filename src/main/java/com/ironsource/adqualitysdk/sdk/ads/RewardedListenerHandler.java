/*
 * Sets the first parameter, cast to RewardedListener, as the rewarded listener through the static
 * Rewarded setter and returns null. An argument of another type throws ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.rewarded.RewardedListener;

import java.util.ArrayList;

public final class RewardedListenerHandler implements Function {

    public final ImpressionBridge host;

    public RewardedListenerHandler(ImpressionBridge host) {
        this.host = host;
    }

    @Override
    public final Object handle(ArrayList params, InvocationContext ctx) {
        Rewarded.setRewardedListener((RewardedListener) params.get(0));
        return null;
    }
}
