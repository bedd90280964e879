/*
 * Function that casts its first argument to FairBid.AdsConfig and returns its store field.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.fyber.FairBid;

import java.util.ArrayList;

public final class StoreGetter implements Function {
    public final FairBidAdapter source;

    public StoreGetter(FairBidAdapter source) {
        this.source = source;
    }

    @Override
    public final Object invoke(ArrayList list, InvocationContext context) {
        FairBid.AdsConfig config = (FairBid.AdsConfig) list.get(0);
        return config.store;
    }
}
