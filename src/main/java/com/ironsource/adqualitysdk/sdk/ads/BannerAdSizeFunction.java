/*
 * Bridge function that returns the ad size of a BannerAd given as the first call argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd;

import java.util.ArrayList;

public final class BannerAdSizeFunction implements BridgeFunction {
    public final AdHelper helper;
    public BannerAdSizeFunction(AdHelper helper) { this.helper = helper; }
    @Override
    public final Object apply(ArrayList<Object> args, CallContext ctx)
    {
        // Index 0 is fetched through ArgumentHelper.getTypedAt with BannerAd.class, then cast.
        return ((BannerAd) ArgumentHelper.getTypedAt(args, 0, BannerAd.class)).getAdSize();
    }
}
