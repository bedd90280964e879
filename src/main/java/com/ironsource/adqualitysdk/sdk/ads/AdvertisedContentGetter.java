/*
 * Bridge function that returns the advertised content of the ContextData given as the first
 * argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.inmobi.media.ads.network.common.model.ContextData;

import java.util.ArrayList;

public final class AdvertisedContentGetter implements BridgeFunction {
    public final AdSetHolder helper;

    public AdvertisedContentGetter(final AdSetHolder helper) {
        this.helper = helper;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeFunction
    public final Object invoke(final ArrayList list, final InvocationContext invocationContext) {
        // An empty list throws IndexOutOfBoundsException, and a first element of another type
        // throws ClassCastException.
        return ((ContextData) list.get(0)).getAdvertisedContent();
    }
}
