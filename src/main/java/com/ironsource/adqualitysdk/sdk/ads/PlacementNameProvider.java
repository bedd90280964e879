/*
 * A bridge function that returns the placement name of a mediation Placement argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.mediationsdk.model.Placement;

import java.util.ArrayList;

public final class PlacementNameProvider implements BridgeFunction {
    public final ImpressionOwner placementHelper;

    public PlacementNameProvider(ImpressionOwner placementHelper) {
        this.placementHelper = placementHelper;
    }

    @Override
    public final Object invoke(ArrayList<Object> args, CallContext context) {
        Placement placement = (Placement) args.get(0);
        // A null placement returns null instead of throwing. A missing argument or one of another
        // type still throws on the cast.
        if (placement != null) {
            return placement.getPlacementName();
        }
        return null;
    }
}
