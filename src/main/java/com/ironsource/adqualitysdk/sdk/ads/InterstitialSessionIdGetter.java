/*
 * Bridge function that returns the session id of the InterstitialAdBase given as its first
 * argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.interstitial.InterstitialAdBase;

import java.util.ArrayList;

public final class InterstitialSessionIdGetter implements BridgeFunction {
    public final CreativeBridge wrapper;

    /**
     * Constructor for a InterstitialSessionIdGetter instance.
     *
     * @param wrapper Adapter wrapper.
     */
    public InterstitialSessionIdGetter(final CreativeBridge wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final Object invoke(final ArrayList args, final CallContext context) {
        // A first argument of another type throws ClassCastException; a null one throws
        // NullPointerException when getSessionId is called.
        final InterstitialAdBase interstitialAdBase = (InterstitialAdBase) args.get(0);
        return interstitialAdBase.getSessionId();
    }
}
