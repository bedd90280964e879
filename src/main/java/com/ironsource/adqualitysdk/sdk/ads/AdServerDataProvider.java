/*
 * A bridge function that returns the server data of the mediation AdData passed to it.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;

import java.util.ArrayList;

public final class AdServerDataProvider implements BridgeFunction {
    public final ImpressionOwner placementHelper;

    public AdServerDataProvider(ImpressionOwner placementHelper) {
        this.placementHelper = placementHelper;
    }

    @Override
    public final Object invoke(ArrayList<Object> args, CallContext context) {
        // The first argument must be an AdData. An empty list throws, and so does any other type.
        return ((AdData) args.get(0)).getServerData();
    }
}
