/*
 * Function that casts its first argument to a VAST Companion and returns its companion
 * click-through value. Calling getClass on the owner throws NullPointerException when the owner is
 * null, and an empty or mistyped list throws too.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.Companion;

public final class CompanionClickThroughReader implements Function {
    public final AdHandler owner;

    public CompanionClickThroughReader(AdHandler adHandler) {
        this.owner = adHandler;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.Function
    public final Object invoke(ArrayList arrayList, CallContext callContext) {
        AdHandler adHandler = this.owner;
        Companion companion = (Companion) arrayList.get(0);
        adHandler.getClass();
        return companion.getCompanionClickThrough();
    }
}
