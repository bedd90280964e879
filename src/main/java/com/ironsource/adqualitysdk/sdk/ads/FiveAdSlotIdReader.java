/*
 * Function that casts its first argument to FiveAdInterface and returns that ad's slot id. Calling
 * getClass on the owner throws NullPointerException for a null owner, and an empty or mistyped
 * argument list throws before any value is read.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.five_corp.ad.FiveAdInterface;

import java.util.ArrayList;

public final class FiveAdSlotIdReader implements Function {
    public final FiveAdRegistry owner;

    public FiveAdSlotIdReader(FiveAdRegistry fiveAdRegistry) {
        this.owner = fiveAdRegistry;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.Function
    public final Object invoke(ArrayList arrayList, InvocationContext callContext) {
        FiveAdRegistry fiveAdRegistry = this.owner;
        FiveAdInterface fiveAdInterface = (FiveAdInterface) arrayList.get(0);
        fiveAdRegistry.getClass();
        return fiveAdInterface.getSlotId();
    }
}
