/*
 * Bridge function that returns the creatives of the VastAdSource passed as the first argument; the
 * call context and stored adapter are unused.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.VastAdSource;

public final class CreativesFetcher implements BridgeFunction {

    public final PubnativeAdapter adSource;

    public CreativesFetcher(final PubnativeAdapter adSource) {
        this.adSource = adSource;
    }

    @Override
    public final Object invoke(final ArrayList arrayList, final CallContext callContext) {
        // An empty argument list throws IndexOutOfBoundsException, and a first argument of another
        // type fails the cast.
        final VastAdSource source = (VastAdSource) arrayList.get(0);
        return source.getCreatives();
    }
}
