/*
 * Bridge function that returns the placement controller of the HyprMXController given as the first
 * argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.hyprmx.android.sdk.core.HyprMXController;

import java.util.ArrayList;

public final class PlacementControllerGetter implements BridgeFunction {

    public final OfferSource registry;

    public PlacementControllerGetter(final OfferSource registry) {
        this.registry = registry;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeFunction
    public final Object invoke(final ArrayList list, final InvocationContext invocationContext) {
        // A first element of another type throws ClassCastException.
        return ((HyprMXController) list.get(0)).getPlacementController();
    }
}
