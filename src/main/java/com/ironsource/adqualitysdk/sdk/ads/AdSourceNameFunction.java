/*
 * Reads the source name of an ad: apply casts the first argument to Ad and returns
 * getAdSourceName().
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

public final class AdSourceNameFunction implements Function {
    public final AdSource owner;

    public AdSourceNameFunction(AdSource owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList arguments, InvocationContext context) {
        // The cast fails with ClassCastException if argument 0 is not an Ad.
        Ad ad = (Ad) arguments.get(0);
        return ad.getAdSourceName();
    }
}
