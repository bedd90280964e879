/*
 * Attaches a listener to an interstitial ad: argument 0 must be an OguryInterstitialAd and
 * argument 1 an OguryInterstitialAdListener, and the call always returns null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ogury.ad.OguryInterstitialAd;
import com.ogury.ad.OguryInterstitialAdListener;

import java.util.ArrayList;

public final class OguryInterstitialListenerBinder implements Function {
    public final OguryAdapter adapter;

    public OguryInterstitialListenerBinder(OguryAdapter oguryAdapter) {
        this.adapter = oguryAdapter;
    }

    @Override
    public final Object apply(ArrayList arrayList, InvocationContext callContext) {
        OguryAdapter oguryAdapter = this.adapter;
        OguryInterstitialAd oguryInterstitialAd = (OguryInterstitialAd) arrayList.get(0);
        OguryInterstitialAdListener oguryInterstitialAdListener = (OguryInterstitialAdListener) arrayList.get(1);
        // The adapter is only dereferenced here, so a null adapter throws after both casts have
        // succeeded and before setListener runs.
        oguryAdapter.getClass();
        oguryInterstitialAd.setListener(oguryInterstitialAdListener);
        return null;
    }
}
