/*
 * Bridge function that returns an Ad's asset URL. Argument 0 must be the Ad and argument 1 the
 * String key passed to getAssetUrl.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

public final class GetAssetUrlFunction implements BridgeFunction {
    public final CreativeBridge owner;

    public GetAssetUrlFunction(CreativeBridge bridge) {
        owner = bridge;
    }

    @Override
    public final Object apply(ArrayList arrayList, CallContext callContext) {
        // A list with fewer than two items, or with items of other types, throws here instead of
        // returning null.
        return ((Ad) arrayList.get(0)).getAssetUrl((String) arrayList.get(1));
    }
}
