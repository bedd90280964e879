/*
 * Returns the opportunity id of the AdObject passed as the first argument; any further arguments
 * are ignored.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.unity3d.ads.core.data.model.AdObject;

import java.util.ArrayList;

public final class AdObjectOpportunityIdGetter implements BridgeFunction {
    public final UnityBridge2 owner;

    public AdObjectOpportunityIdGetter(UnityBridge2 owner) {
        this.owner = owner;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeFunction
    public final Object invoke(ArrayList arrayList, CallContext callContext) {
        // An empty list throws IndexOutOfBoundsException, and a first argument of another type
        // throws ClassCastException.
        AdObject adObject = (AdObject) arrayList.get(0);
        owner.getClass();
        return adObject.getOpportunityId();
    }
}
