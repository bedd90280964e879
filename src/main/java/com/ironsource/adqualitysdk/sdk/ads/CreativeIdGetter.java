/*
 * Bridge function that returns the id field of the VastScenarioCreativeData passed as the first
 * argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.video.vast.model.VastScenarioCreativeData;

import java.util.ArrayList;

public final class CreativeIdGetter implements BridgeFunction {
    public final CreativeBridge helper;

    public CreativeIdGetter(final CreativeBridge helper) {
        this.helper = helper;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeFunction
    public final Object invoke(final ArrayList list, final InvocationContext invocationContext) {
        // This reads the public field directly and calls no getter; a non-matching first element
        // throws ClassCastException.
        return ((VastScenarioCreativeData) list.get(0)).id;
    }
}
