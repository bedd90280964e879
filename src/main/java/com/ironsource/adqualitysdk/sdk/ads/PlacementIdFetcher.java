/*
 * Bridge function that returns the placement id of the AdResponse passed as the first argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.inmobi.media.ads.network.common.model.AdResponse;

import java.util.ArrayList;

public final class PlacementIdFetcher implements BridgeFunction {
    public final AdSetHolder responseSource;

    public PlacementIdFetcher(AdSetHolder adSetHolder) {
        this.responseSource = adSetHolder;
    }

    @Override
    public final Object apply(ArrayList arrayList,
                              CallContext callContext) {
        // An empty list throws IndexOutOfBoundsException, and a non-AdResponse first element
        // throws ClassCastException.
        AdResponse adResponse = (AdResponse) arrayList.get(0);
        return adResponse.getPlacementId();
    }
}
