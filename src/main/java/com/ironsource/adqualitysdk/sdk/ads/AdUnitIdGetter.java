/*
 * Bridge function that returns the ad unit id of the AdManagerAdView passed as the first argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.ArrayList;

public final class AdUnitIdGetter implements BridgeFunction {
    public final AdViewHolder adView;

    public AdUnitIdGetter(final AdViewHolder adView) {
        this.adView = adView;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeFunction
    public final Object invoke(final ArrayList arrayList, final InvocationContext invocationContext) {
        // ArgumentReader fetches index 0 as an AdManagerAdView, and the getter is called on that
        // value.
        return ((AdManagerAdView) ArgumentReader.get(arrayList, 0, AdManagerAdView.class)).getAdUnitId();
    }
}
