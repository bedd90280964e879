/*
 * Script-callable accessor that casts the first argument to a VPAID AdParams and returns its
 * end-card clicks value.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

public final class EndCardClicksFunction implements Function {
    public final AdHandler source;

    public EndCardClicksFunction(AdHandler source) {
        this.source = source;
    }

    @Override
    public final Object apply(ArrayList list, InvocationContext invocationContext) {
        // A first argument of any other type throws ClassCastException.
        AdParams params = (AdParams)list.get(0);

        return params.getEndCardClicks();
    }
}
