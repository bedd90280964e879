package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.Wrapper;

public final class CreativesFunction implements Function {
    public final AdHandler holder;

    public CreativesFunction(AdHandler adHandler) {
        this.holder = adHandler;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.Function
    public final Object apply(ArrayList arrayList, InvocationContext invocationContext) {
        AdHandler adHandler = this.holder;
        Wrapper wrapper = (Wrapper) arrayList.get(0);
        adHandler.getClass();
        return wrapper.getCreatives();
    }
}
