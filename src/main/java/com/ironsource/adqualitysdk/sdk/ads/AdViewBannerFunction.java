/*
 * Bridge function that returns the banner ad held by an AdView given as the first call argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.libraries.ads.mobile.sdk.banner.AdView;

import java.util.ArrayList;

public final class AdViewBannerFunction implements BridgeFunction {
    public final AdHelper helper;
    public AdViewBannerFunction(AdHelper helper) { this.helper = helper; }
    @Override
    public final Object apply(ArrayList<Object> args, CallContext ctx)
    {
        // Index 0 is fetched through ArgumentHelper.getTypedAt with AdView.class, then cast.
        return ((AdView) ArgumentHelper.getTypedAt(args, 0, AdView.class)).getBannerAd();
    }
}
