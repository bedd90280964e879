/*
 * Returns the URL of the AdPayload.CacheableReplacement passed as the first argument to the bridge
 * function.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.vungle.ads.internal.model.AdPayload;

import java.util.ArrayList;

public final class ReplacementUrlGetter implements BridgeFunction {
    public final VungleBridge owner;

    public ReplacementUrlGetter(VungleBridge owner) {
        this.owner = owner;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeFunction
    public final Object invoke(ArrayList arrayList, CallContext callContext) {
        // The cast throws ClassCastException if the first element is some other payload type.
        AdPayload.CacheableReplacement cacheableReplacement = (AdPayload.CacheableReplacement) arrayList.get(0);
        owner.getClass();
        return cacheableReplacement.getUrl();
    }
}
