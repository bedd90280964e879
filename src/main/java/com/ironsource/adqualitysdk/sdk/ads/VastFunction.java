/*
 * Bridge function that returns getVast() of the Pubnative Ad passed as argument 0.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;
import java.util.Objects;

import net.pubnative.lite.sdk.models.Ad;

public final class VastFunction implements BridgeFunction {
    public final PubnativeAdapter handler;

    public VastFunction(PubnativeAdapter handler) {
        this.handler = handler;
    }

    @Override
    public final Object invoke(ArrayList args, CallContext context) {
        PubnativeAdapter adapter = this.handler;
        Ad ad = (Ad)args.get(0);
        // Throws NullPointerException when the adapter is null, before the ad is read.
        Objects.requireNonNull(adapter);
        return ad.getVast();
    }
}
