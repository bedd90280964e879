/*
 * Function that returns the placements handler of the MediationManager passed as its first
 * argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.fyber.fairbid.mediation.MediationManager;

import java.util.ArrayList;

public final class MediationPlacementsFunction implements Function {
    public final FairBidAdapter placementsOwner;

    public MediationPlacementsFunction(FairBidAdapter placementsOwner) {
        this.placementsOwner = placementsOwner;
    }

    @Override
    public Object invoke(ArrayList<Object> args, InvocationContext implicitFields) {
        // An empty list throws IndexOutOfBoundsException, and a first argument of another type
        // throws ClassCastException.
        MediationManager manager = (MediationManager) args.get(0);

        return manager.getPlacementsHandler();
    }
}
