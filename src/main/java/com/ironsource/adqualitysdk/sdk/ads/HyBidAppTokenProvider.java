/*
 * Ignores its arguments and returns the app token from the static HyBid accessor; the adapter is
 * touched only by getClass(), which throws when it is null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.HyBid;

public final class HyBidAppTokenProvider implements BridgeFunction {
    public final PubnativeAdapter adapter;

    public HyBidAppTokenProvider(PubnativeAdapter pubnativeAdapter) {
        this.adapter = pubnativeAdapter;
    }

    @Override
    public final Object apply(ArrayList arrayList, CallContext callContext) {
        this.adapter.getClass();
        return HyBid.getAppToken();
    }
}
