/*
 * Bridge function that loads a Vungle Placement from the Repository passed as argument 0, using
 * the string in argument 1 as the id.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.vungle.warren.model.Placement;
import com.vungle.warren.persistence.Repository;

import java.util.ArrayList;

public final class PlacementLoadFunction implements BridgeFunction {

    public final VungleBridge bridge;

    public PlacementLoadFunction(VungleBridge bridge) {
        this.bridge = bridge;
    }


    @Override
    public Object invoke(ArrayList<Object> args, CallContext context) {
        Repository repository = (Repository) args.get(0);
        String placementId = (String) args.get(1);
        // The load result is unwrapped with get(), so the caller receives the Placement itself and
        // not the pending result.
        return (Placement) repository.load(placementId, Placement.class).get();
    }
}
