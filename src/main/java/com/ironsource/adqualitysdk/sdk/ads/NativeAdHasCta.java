/*
 * Function that reports whether the ad given as the first argument has a custom call-to-action. It
 * casts args.get(0) to Ad and calls hasCustomCTA, without reading the stored ad source.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

public final class NativeAdHasCta implements Function {
    public final AdSource nativeAd;

    public NativeAdHasCta(AdSource nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public final Object execute(ArrayList args, InvocationContext invocationContext) {
        Ad ad = (Ad) args.get(0);
        return ad.hasCustomCTA();
    }
}
