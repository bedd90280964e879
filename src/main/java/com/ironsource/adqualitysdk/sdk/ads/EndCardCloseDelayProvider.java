/*
 * Returns the end-card close delay of the Smaato Ad passed as argument 0. The getClass call only
 * null-checks adSource, so a null source throws before the delay is read.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

public final class EndCardCloseDelayProvider implements Function {

    public final AdSource adSource;

    public EndCardCloseDelayProvider(AdSource adSource) {
        this.adSource = adSource;
    }

    @Override
    public final Object invoke(ArrayList arrayList, InvocationContext invocationContext) {
        AdSource adSource = this.adSource;
        Ad ad = (Ad) arrayList.get(0);
        adSource.getClass();
        return ad.getEndCardCloseDelay();
    }
}
