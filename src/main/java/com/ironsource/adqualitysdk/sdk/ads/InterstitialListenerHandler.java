/*
 * Sets the first parameter, cast to InterstitialListener, as the interstitial listener through the
 * static Interstitial setter and returns null. An argument of another type throws
 * ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;

import java.util.ArrayList;

public final class InterstitialListenerHandler implements Function {

    public final ImpressionBridge host;

    public InterstitialListenerHandler(ImpressionBridge host) {
        this.host = host;
    }

    @Override
    public final Object handle(ArrayList params, InvocationContext ctx) {
        Interstitial.setInterstitialListener((InterstitialListener) params.get(0));
        return null;
    }
}
