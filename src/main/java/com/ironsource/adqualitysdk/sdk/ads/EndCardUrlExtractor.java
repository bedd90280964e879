/*
 * Bridge function that casts its first parameter to AdParams and returns its end-card redirect
 * URL.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

public final class EndCardUrlExtractor implements BridgeFunction {

    public final PubnativeAdapter source;

    public EndCardUrlExtractor(PubnativeAdapter source) {
        this.source = source;
    }

    @Override
    public final Object handle(ArrayList params, CallContext ctx) {
        AdParams adParams = (AdParams) params.get(0);
        return adParams.getEndCardRedirectUrl();
    }
}
