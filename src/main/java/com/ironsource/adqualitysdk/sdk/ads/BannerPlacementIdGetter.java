/*
 * Returns the placement id of the BannerView passed as the first argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.unity3d.services.banners.BannerView;

import java.util.ArrayList;

public final class BannerPlacementIdGetter implements BridgeFunction {
    public final UnityBridge2 owner;

    public BannerPlacementIdGetter(UnityBridge2 owner) {
        this.owner = owner;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeFunction
    public final Object invoke(ArrayList arrayList, CallContext callContext) {
        BannerView banner = (BannerView) arrayList.get(0);
        // Throws NullPointerException when owner is null, before the banner is queried.
        owner.getClass();
        return banner.getPlacementId();
    }
}
