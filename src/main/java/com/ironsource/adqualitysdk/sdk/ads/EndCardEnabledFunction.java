/*
 * Reports whether the Ad passed as the first argument has its end card enabled. The AdSource is
 * only dereferenced, so a null one throws, and the context is not read.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

// 读取 Ad.isEndCardEnabled()
public final class EndCardEnabledFunction implements Function {

    public final AdSource source;

    public EndCardEnabledFunction(AdSource source) {
        this.source = source;
    }

    @Override
    public final Object invoke(ArrayList args, InvocationContext context) {
        AdSource adSource = source;
        Ad ad = (Ad) args.get(0);
        adSource.getClass();
        return ad.isEndCardEnabled();
    }
}
