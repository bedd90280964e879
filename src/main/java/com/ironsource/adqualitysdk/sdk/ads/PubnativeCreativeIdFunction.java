/*
 * Bridge function that returns the creative id of the Ad passed as the first argument, after
 * dereferencing its owner.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

public final class PubnativeCreativeIdFunction implements BridgeFunction {
    public final PubnativeAdapter owner;

    public PubnativeCreativeIdFunction(PubnativeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList list, CallContext callContext) {
        PubnativeAdapter pubnativeAdapter = this.owner;
        // An empty list or a first element of another type throws before getCreativeId is reached.
        Ad ad = (Ad) list.get(0);
        pubnativeAdapter.getClass();
        return ad.getCreativeId();
    }
}
