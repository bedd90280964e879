/*
 * Function adapter that takes a DTBAdResponse as its first argument and returns the ads it
 * carries.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;

public final class DtbAdsExtractor implements Function {
    public final ApsAdHelper owner;

    public DtbAdsExtractor(ApsAdHelper owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, InvocationContext tracker) {
        // args needs a first element that is a DTBAdResponse; otherwise get or the cast throws.
        DTBAdResponse response = (DTBAdResponse) args.get(0);
        return response.getDTBAds();
    }
}
