/*
 * Bridge function that takes an InMobi AdContainer as its first argument and returns that
 * container's data model.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.inmobi.ads.AdContainer;

import java.util.ArrayList;

public final class InMobiDataModelProvider implements BridgeFunction {
    public final AdSetHolder dataModelSource;

    public InMobiDataModelProvider(AdSetHolder adSetHolder) {
        this.dataModelSource = adSetHolder;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeFunction
    public final Object invoke(ArrayList arrayList, CallContext callContext) {
        // getClass() throws NullPointerException when no holder was supplied.
        this.dataModelSource.getClass();
        return ((AdContainer) arrayList.get(0)).getDataModel();
    }
}
