/*
 * BridgeFunction that returns the staticResources field of the Smaato VastScenarioResourceData
 * passed as its first argument, as is.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.video.vast.model.VastScenarioResourceData;

import java.util.ArrayList;

public final class StaticResourcesHandler implements BridgeFunction {
    public final CreativeBridge owner;

    public StaticResourcesHandler(CreativeBridge owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(ArrayList args, CallContext callContext) {
        // Throws if the list is empty or its first item is not a VastScenarioResourceData.
        VastScenarioResourceData data = (VastScenarioResourceData) args.get(0);
        return data.staticResources;
    }
}
