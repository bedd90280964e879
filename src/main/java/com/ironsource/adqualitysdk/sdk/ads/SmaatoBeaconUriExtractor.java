/*
 * Returns the public uri field of the VastBeacon at index 0; the bridge is only dereferenced
 * through getClass(), so a null bridge throws before the read.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.video.vast.model.VastBeacon;

import java.util.ArrayList;

public final class SmaatoBeaconUriExtractor implements BridgeFunction {
    public final CreativeBridge bridge;

    public SmaatoBeaconUriExtractor(CreativeBridge creativeBridge) {
        this.bridge = creativeBridge;
    }

    @Override
    public final Object apply(ArrayList arrayList, CallContext callContext) {
        CreativeBridge creativeBridge = this.bridge;
        creativeBridge.getClass();
        return ((VastBeacon) arrayList.get(0)).uri;
    }
}
