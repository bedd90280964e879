/*
 * Script-callable accessor that casts the first argument to a Smaato Ad and returns its creative
 * id.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

public final class CreativeIdFunction implements Function {
    public final AdSource source;

    public CreativeIdFunction(AdSource source) {
        this.source = source;
    }

    @Override
    public final Object call(ArrayList list, InvocationContext invocationContext) {
        Ad ad = (Ad)list.get(0);

        return ad.getCreativeId();
    }
}
