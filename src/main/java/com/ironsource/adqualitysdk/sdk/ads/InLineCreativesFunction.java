/*
 * Script function that returns the creatives of the VAST InLine given as its first argument. Any
 * other argument type throws ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.InLine;

public final class InLineCreativesFunction implements Function {
    public final AdHandler owner;

    public InLineCreativesFunction(AdHandler adHandler) {
        this.owner = adHandler;
    }

    @Override
    public final Object apply(ArrayList args, InvocationContext context) {
        return ((InLine) args.get(0)).getCreatives();
    }
}
