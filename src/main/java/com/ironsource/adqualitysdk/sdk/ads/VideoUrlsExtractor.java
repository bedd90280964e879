/*
 * Function that reads the first invocation argument as a vpaid AdParams and returns its list of
 * video file URLs.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

public final class VideoUrlsExtractor implements Function {
    public final AdHandler source;

    public VideoUrlsExtractor(AdHandler source) {
        this.source = source;
    }

    @Override
    public final Object apply(ArrayList args, InvocationContext invocationContext) {
        // Index 0 must hold an AdParams; anything else fails the cast.
        AdParams params = (AdParams) args.get(0);
        return params.getVideoFileUrlsList();
    }
}
