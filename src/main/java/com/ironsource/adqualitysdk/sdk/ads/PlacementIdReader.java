/*
 * Function that casts its first argument to AdRequestParameters and returns its placement id.
 * Calling getClass on the owner throws for a null owner, and an empty or mistyped argument list
 * throws as well.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import io.bidmachine.AdRequestParameters;

import java.util.ArrayList;

public final class PlacementIdReader implements Function {
    public final BidMachineAdapter owner;

    public PlacementIdReader(BidMachineAdapter bidMachineAdapter) {
        this.owner = bidMachineAdapter;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.Function
    public final Object invoke(ArrayList arrayList, CallContext callContext) {
        BidMachineAdapter bidMachineAdapter = this.owner;
        AdRequestParameters adRequestParameters = (AdRequestParameters) arrayList.get(0);
        bidMachineAdapter.getClass();
        return adRequestParameters.getPlacementId();
    }
}
