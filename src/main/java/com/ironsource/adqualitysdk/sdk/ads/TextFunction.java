package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.StaticResource;

public final class TextFunction implements Function {
    public final AdHandler holder;

    public TextFunction(AdHandler adHandler) {
        this.holder = adHandler;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.Function
    public final Object apply(ArrayList arrayList, InvocationContext invocationContext) {
        AdHandler adHandler = this.holder;
        StaticResource staticResource = (StaticResource) arrayList.get(0);
        adHandler.getClass();
        return staticResource.getText();
    }
}
