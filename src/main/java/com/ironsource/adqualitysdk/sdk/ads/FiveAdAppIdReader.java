/*
 * Function that casts its first argument to FiveAdConfig and reads its public appId field
 * directly, without a getter. Calling getClass on the owner fails fast if the owner is null, and
 * an empty or mistyped argument list throws.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.five_corp.ad.FiveAdConfig;

import java.util.ArrayList;

public final class FiveAdAppIdReader implements Function {
    public final FiveAdRegistry owner;

    public FiveAdAppIdReader(FiveAdRegistry fiveAdRegistry) {
        this.owner = fiveAdRegistry;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.Function
    public final Object invoke(ArrayList arrayList, InvocationContext callContext) {
        FiveAdRegistry fiveAdRegistry = this.owner;
        FiveAdConfig fiveAdConfig = (FiveAdConfig) arrayList.get(0);
        fiveAdRegistry.getClass();
        return fiveAdConfig.appId;
    }
}
