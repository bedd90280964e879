/*
 * Function that reads the first invocation argument as a Smaato Ad and returns its VAST data.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

public final class VastExtractor implements Function {
    public final AdSource source;

    public VastExtractor(AdSource source) {
        this.source = source;
    }

    @Override
    public final Object extract(ArrayList args, InvocationContext invocationContext) {
        // An empty list or a first argument that is not an Ad throws before getVast is reached.
        Ad ad = (Ad) args.get(0);
        return ad.getVast();
    }
}
