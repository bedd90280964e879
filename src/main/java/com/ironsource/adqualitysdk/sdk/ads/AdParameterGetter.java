/*
 * Function that casts the first argument to a FiveAdInterface and returns its ad parameter. The
 * owner registry plays no part beyond the getClass call, which throws if it is null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.five_corp.ad.FiveAdInterface;

import java.util.ArrayList;

public final class AdParameterGetter implements Function {
    public final FiveAdRegistry owner;

    public AdParameterGetter(FiveAdRegistry fiveAdRegistry) {
        this.owner = fiveAdRegistry;
    }

    @Override
    public final Object call(ArrayList arrayList, InvocationContext invocationContext) {
        FiveAdRegistry fiveAdRegistry = this.owner;
        FiveAdInterface fiveAdInterface = (FiveAdInterface) arrayList.get(0);
        fiveAdRegistry.getClass();
        return fiveAdInterface.getAdParameter();
    }
}
