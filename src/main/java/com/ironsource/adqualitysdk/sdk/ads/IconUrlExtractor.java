/*
 * Bridge function that casts its first parameter to Ad and returns that ad's content-info icon
 * URL.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

public final class IconUrlExtractor implements BridgeFunction {

    public final CreativeBridge source;

    public IconUrlExtractor(CreativeBridge source) {
        this.source = source;
    }

    @Override
    public final Object invoke(ArrayList params, CallContext ctx) {
        Ad ad = (Ad) params.get(0);
        return ad.getContentInfoIconUrl();
    }
}
