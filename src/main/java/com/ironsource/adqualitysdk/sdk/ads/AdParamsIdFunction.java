/*
 * Reads the id of a video response: apply casts the first argument to AdParams and returns
 * getId().
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

public final class AdParamsIdFunction implements Function {
    public final AdHandler owner;

    public AdParamsIdFunction(AdHandler owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList arguments, InvocationContext context) {
        // Any entries after index 0 are ignored, and a wrong type at index 0 throws
        // ClassCastException.
        AdParams params = (AdParams) arguments.get(0);
        return params.getId();
    }
}
