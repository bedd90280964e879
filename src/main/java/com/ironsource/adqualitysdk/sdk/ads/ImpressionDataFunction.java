/*
 * Bridge function that returns the full data map from the ImpressionData passed as the first
 * argument, after dereferencing its owner.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.mediationsdk.impressionData.ImpressionData;

import java.util.ArrayList;

public final class ImpressionDataFunction implements BridgeFunction {
    public final ImpressionOwner owner;

    public ImpressionDataFunction(ImpressionOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList list, CallContext callContext) {
        ImpressionOwner owner = this.owner;
        ImpressionData impressionData = (ImpressionData) list.get(0);
        owner.getClass();
        return impressionData.getAllData();
    }
}
