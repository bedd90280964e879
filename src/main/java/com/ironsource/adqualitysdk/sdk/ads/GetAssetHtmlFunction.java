/*
 * Bridge function that returns an Ad's asset HTML. Argument 0 must be the Ad and argument 1 the
 * String key passed to getAssetHtml.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

public final class GetAssetHtmlFunction implements BridgeFunction {
    public final CreativeBridge owner;

    public GetAssetHtmlFunction(CreativeBridge bridge) {
        owner = bridge;
    }

    @Override
    public final Object apply(ArrayList arrayList, CallContext callContext) {
        // A list with fewer than two items, or with items of other types, throws here instead of
        // returning null.
        return ((Ad) arrayList.get(0)).getAssetHtml((String) arrayList.get(1));
    }
}
