/*
 * Exposes an AppLovin ad's type as a callable function: the first argument is cast to AppLovinAd
 * and its getType() result is returned unchanged.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.applovin.sdk.AppLovinAd;

import java.util.ArrayList;

public final class AdTypeExtractor implements Function {
    public final CommunicatorSource holder;

    public AdTypeExtractor(CommunicatorSource holder) {
        this.holder = holder;
    }

    @Override
    public final Object apply(ArrayList args, InvocationContext context) {
        AppLovinAd ad = (AppLovinAd) args.get(0);
        return ad.getType();
    }
}
