/*
 * Bridge function that returns getCrid() of the Amazon DTBAdResponse passed as argument 0.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;
import java.util.Objects;

public final class CridFunction implements BridgeFunction {
    public final ApsAdHelper handler;

    public CridFunction(ApsAdHelper handler) {
        this.handler = handler;
    }

    @Override
    public final Object invoke(ArrayList args, CallContext context) {
        ApsAdHelper helper = this.handler;
        DTBAdResponse response = (DTBAdResponse)args.get(0);
        // A null helper throws NullPointerException before the response is read; an argument of
        // another type fails the cast first.
        Objects.requireNonNull(helper);
        return response.getCrid();
    }
}
