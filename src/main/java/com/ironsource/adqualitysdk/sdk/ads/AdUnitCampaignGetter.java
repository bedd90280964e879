/*
 * Returns the campaign of the AdPayload.AdUnit passed as the first argument to the bridge
 * function.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.vungle.ads.internal.model.AdPayload;

import java.util.ArrayList;

public final class AdUnitCampaignGetter implements BridgeFunction {
    public final VungleBridge owner;

    public AdUnitCampaignGetter(VungleBridge owner) {
        this.owner = owner;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeFunction
    public final Object invoke(ArrayList arrayList, CallContext callContext) {
        AdPayload.AdUnit adUnit = (AdPayload.AdUnit) arrayList.get(0);
        // This only dereferences owner, so a null VungleBridge fails here before the campaign is
        // read.
        owner.getClass();
        return adUnit.getCampaign();
    }
}
