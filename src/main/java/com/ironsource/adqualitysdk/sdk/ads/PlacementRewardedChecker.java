/*
 * Reports whether the Placement passed as the first argument is a rewarded video, as given by
 * isRewardedVideo.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.vungle.ads.internal.model.Placement;

import java.util.ArrayList;

public final class PlacementRewardedChecker implements BridgeFunction {
    public final VungleBridge owner;

    public PlacementRewardedChecker(VungleBridge owner) {
        this.owner = owner;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeFunction
    public final Object invoke(ArrayList arrayList, CallContext callContext) {
        Placement placement = (Placement) arrayList.get(0);
        owner.getClass();
        // The flag comes back typed as Object, so callers must cast it to read it.
        return placement.isRewardedVideo();
    }
}
