package com.ironsource.adqualitysdk.sdk.ads;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.ArrayList;

/**
 * Bridge function returning the extras of the given GDT interstitial ad.
 */
public final class GdtInterstitialExtFunction implements BridgeFunction {
    public final GdtBridge owner;

    public GdtInterstitialExtFunction(GdtBridge owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList<Object> arguments, InvocationContext invocationContext) {
        UnifiedInterstitialAD param0 = (UnifiedInterstitialAD) arguments.get(0);
        owner.getClass();
        return param0.getExt();
    }
}
