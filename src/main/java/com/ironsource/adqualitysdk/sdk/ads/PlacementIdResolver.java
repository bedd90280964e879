/*
 * Function returning the placement ID of the AdView passed as its first argument; the held
 * AdContext and the invocation context are not used.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.facebook.ads.AdView;

import java.util.ArrayList;

public final class PlacementIdResolver implements Function {
    public final AdContext manager;

    public PlacementIdResolver(AdContext adContext) {
        manager = adContext;
    }

    @Override
    public final Object resolve(ArrayList arrayList, InvocationContext context) {
        return ((AdView) arrayList.get(0)).getPlacementId();
    }
}
