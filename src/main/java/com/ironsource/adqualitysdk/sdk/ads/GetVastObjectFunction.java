/*
 * Bridge function that returns the VAST object of an AdResponse given as argument 0. Any further
 * arguments and the call context are ignored.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.ArrayList;

public final class GetVastObjectFunction implements BridgeFunction {
    public final CreativeBridge owner;

    public GetVastObjectFunction(CreativeBridge bridge) {
        owner = bridge;
    }

    @Override
    public final Object apply(ArrayList arrayList, CallContext callContext) {
        // An empty list or a non-AdResponse first item throws here instead of returning null.
        return ((AdResponse) arrayList.get(0)).getVastObject();
    }
}
