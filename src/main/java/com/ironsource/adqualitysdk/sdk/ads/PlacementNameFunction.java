/*
 * Function that returns the name of the Placement given as its first argument; a missing or
 * differently typed argument throws instead.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.fyber.fairbid.sdk.placements.Placement;

import java.util.ArrayList;

public final class PlacementNameFunction implements Function {
    public final FairBidAdapter owner;

    public PlacementNameFunction(FairBidAdapter owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(ArrayList<Object> args, InvocationContext implicitFields) {
        Placement placement = (Placement) args.get(0);

        return placement.getName();
    }
}
