/*
 * Bridge function that ignores its arguments and call context, dereferences its owner, and returns
 * the DTBFetchFactory instance from getInstance().
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.amazon.device.ads.DTBFetchFactory;

import java.util.ArrayList;

public final class AmazonFetchFunction implements BridgeFunction {
    public final ApsAdHelper owner;

    public AmazonFetchFunction(ApsAdHelper owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList list, CallContext callContext) {
        this.owner.getClass();
        return DTBFetchFactory.getInstance();
    }
}
