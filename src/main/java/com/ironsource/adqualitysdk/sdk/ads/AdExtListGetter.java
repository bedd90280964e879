/*
 * Function that takes an Ad as the first argument and returns its ext proto list. Calling getClass
 * on the owner only throws if the owner is null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

public final class AdExtListGetter implements Function {
    public final AdHolder owner;

    public AdExtListGetter(AdHolder adHolder) {
        this.owner = adHolder;
    }

    @Override
    public final Object call(ArrayList arrayList, InvocationContext invocationContext) {
        AdHolder adHolder = this.owner;
        Ad ad = (Ad) arrayList.get(0);
        adHolder.getClass();
        return ad.getExtProtoList();
    }
}
