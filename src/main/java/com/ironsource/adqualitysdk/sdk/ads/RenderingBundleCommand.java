/*
 * Bridge function that returns the rendering bundle of the Amazon DTBAdResponse passed at argument
 * index 0.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;

public final class RenderingBundleCommand implements BridgeFunction {
    public final ApsAdHelper bridge;

    public RenderingBundleCommand(ApsAdHelper bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object execute(ArrayList list, CallContext context) {
        ApsAdHelper bridge = this.bridge;
        DTBAdResponse response = (DTBAdResponse) list.get(0);
        // Throws NullPointerException when bridge is null; bridge is not otherwise used.
        bridge.getClass();
        return response.getRenderingBundle();
    }
}
