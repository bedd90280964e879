/*
 * Bridge function returning the videoClicks field of the VastMediaFileScenario at args[0]. The
 * field is read directly as a public field, not through a getter.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.video.vast.model.VastMediaFileScenario;

import java.util.ArrayList;

public final class SmaatoVastScenarioVideoClicksGetter implements BridgeFunction {
    public final CreativeBridge helper;

    public SmaatoVastScenarioVideoClicksGetter(CreativeBridge helper) {
        this.helper = helper;
    }

    @Override
    public Object invoke(ArrayList<?> args, CallContext context) {
        VastMediaFileScenario obj = (VastMediaFileScenario) args.get(0);
        return obj.videoClicks;
    }
}
