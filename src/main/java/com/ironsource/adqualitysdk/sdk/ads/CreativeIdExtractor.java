/*
 * Exposes a MAX ad's creative id as a callable function: the first argument is cast to MaxAd and
 * getCreativeId() is returned unchanged.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.applovin.mediation.MaxAd;

import java.util.ArrayList;

public final class CreativeIdExtractor implements Function {
    public final CommunicatorSource holder;

    public CreativeIdExtractor(CommunicatorSource holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList args, CallContext context) {
        MaxAd ad = (MaxAd) args.get(0);
        return ad.getCreativeId();
    }
}
