/*
 * Bridge function that returns the context data of the Ad given as the first list element, after
 * dereferencing its owner.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.inmobi.media.ads.network.common.model.Ad;

import java.util.ArrayList;

public final class InMobiContextDataFunction implements BridgeFunction {
    public final AdSetHolder owner;

    public InMobiContextDataFunction(AdSetHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList list, CallContext callContext) {
        AdSetHolder adSetHolder = this.owner;
        Ad ad = (Ad) list.get(0);
        adSetHolder.getClass();
        return ad.getContextData();
    }
}
