package com.ironsource.adqualitysdk.sdk.ads;

import com.facebook.ads.internal.adapters.AdAdapter;

import java.util.ArrayList;

/**
 * Returns the placement type from an {@link AdAdapter}.
 *
 * <p>Simply forwards the call to {@code AdAdapter.getPlacementType()}.</p>
 */
public final class PlacementTypeFunction implements BridgeFunction {

    public final AdContext owner;

    public PlacementTypeFunction(final AdContext owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(final ArrayList params, final CallContext ctx) {
        return ((AdAdapter) params.get(0)).getPlacementType();
    }
}
