/*
 * Bridge function returning the urls field of the web traffic object given as its first argument,
 * exactly as stored on that object.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.hyprmx.android.sdk.api.data.WebTrafficObject;

import java.util.ArrayList;

public final class TrafficUrlsGetter implements BridgeFunction {

    public final OfferSource target;

    public TrafficUrlsGetter(OfferSource target) {
        this.target = target;
    }

    @Override
    public Object apply(ArrayList args, CallContext context) {
        return ((WebTrafficObject) args.get(0)).urls;
    }
}
