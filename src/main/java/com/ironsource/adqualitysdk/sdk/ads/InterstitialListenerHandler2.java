/*
 * Bridge function that sets a BidMachine listener on an interstitial ad, taking the arguments [ad,
 * listener] and returning null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import io.bidmachine.interstitial.InterstitialAd;
import io.bidmachine.interstitial.InterstitialListener;

import java.util.ArrayList;

public final class InterstitialListenerHandler2 implements BridgeFunction {
    public final InterstitialRegistry target;

    public InterstitialListenerHandler2(InterstitialRegistry registry) {
        this.target = registry;
    }

    @Override
    public final Object invoke(ArrayList<Object> args, CallContext context) {
        InterstitialRegistry registry = this.target;
        InterstitialAd ad = (InterstitialAd)args.get(0);
        InterstitialListener listener = (InterstitialListener)args.get(1);
        // getClass throws NullPointerException when the registry is null, so the listener is not
        // set in that case.
        registry.getClass();
        // Whatever listener the ad already had is replaced and not kept.
        ad.setListener(listener);
        return null;
    }
}
