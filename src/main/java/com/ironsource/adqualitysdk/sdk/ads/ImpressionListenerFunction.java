/*
 * Bridge function that registers the ImpressionDataListener given as its first argument with
 * IronSource.addImpressionDataListener and always returns null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

import java.util.ArrayList;

public final class ImpressionListenerFunction implements BridgeFunction {
    public final ImpressionOwner owner;

    public ImpressionListenerFunction(ImpressionOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList list, CallContext callContext) {
        ImpressionOwner impressionOwner = this.owner;
        // A first argument of another type throws ClassCastException before anything is
        // registered.
        ImpressionDataListener impressionDataListener = (ImpressionDataListener) list.get(0);
        impressionOwner.getClass();
        IronSource.addImpressionDataListener(impressionDataListener);
        return null;
    }
}
