/*
 * Bridge function that returns the preloaded data of the DependencyHolder given as the first
 * argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.hyprmx.android.sdk.core.DependencyHolder;

import java.util.ArrayList;

public final class PreloadedDataGetter implements BridgeFunction {
    public final OfferSource helper;

    public PreloadedDataGetter(final OfferSource helper) {
        this.helper = helper;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeFunction
    public final Object invoke(final ArrayList list, final InvocationContext invocationContext) {
        // A first element of another type throws ClassCastException.
        return ((DependencyHolder) list.get(0)).getPreloadedData();
    }
}
