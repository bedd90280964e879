/*
 * Bridge function that returns the click URL of the Smaato AdResponse given as argument 0.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.ArrayList;
import java.util.Objects;

public final class TrackerClickUrlFunction implements BridgeFunction {
    public final CreativeBridge tracker;

    public TrackerClickUrlFunction(CreativeBridge tracker) {
        this.tracker = tracker;
    }

    @Override
    public final Object invoke(ArrayList args, CallContext context) {
        CreativeBridge bridge = this.tracker;
        AdResponse response = (AdResponse)args.get(0);
        // A null bridge throws NullPointerException; otherwise the bridge does not shape the
        // result.
        Objects.requireNonNull(bridge);
        return response.getClickUrl();
    }
}
