/*
 * Returns the app id held by the AppNode passed as the first argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.vungle.ads.internal.model.AppNode;

import java.util.ArrayList;

public final class AppIdResolver implements BridgeFunction {
    public final VungleBridge owner;

    public AppIdResolver(VungleBridge owner) {
        this.owner = owner;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeFunction
    public final Object invoke(ArrayList arrayList, CallContext callContext) {
        // Only index 0 is read; the CallContext parameter is never consulted.
        AppNode appNode = (AppNode) arrayList.get(0);
        owner.getClass();
        return appNode.getAppId();
    }
}
