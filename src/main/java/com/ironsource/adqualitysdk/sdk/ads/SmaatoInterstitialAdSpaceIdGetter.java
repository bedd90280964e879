/*
 * Bridge function returning the ad space ID of the InterstitialAdBase at args[0]. args must hold
 * at least one element, or get throws IndexOutOfBoundsException.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.interstitial.InterstitialAdBase;

import java.util.ArrayList;

public final class SmaatoInterstitialAdSpaceIdGetter implements BridgeFunction {
    public final CreativeBridge helper;

    public SmaatoInterstitialAdSpaceIdGetter(CreativeBridge helper) {
        this.helper = helper;
    }

    @Override
    public Object invoke(final ArrayList<?> args, CallContext context) {
        InterstitialAdBase obj = (InterstitialAdBase) args.get(0);
        return obj.getAdSpaceId();
    }
}
