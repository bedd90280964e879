/*
 * Function that casts the first argument to a VastScenario and returns its vastMediaFileScenario
 * field, read directly rather than through a getter. The owner is only checked for null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.video.vast.model.VastScenario;

import java.util.ArrayList;

public final class ScenarioMediaFileGetter implements Function {
    public final AdSource owner;

    public ScenarioMediaFileGetter(AdSource adSource) {
        this.owner = adSource;
    }

    @Override
    public final Object call(ArrayList arrayList, InvocationContext invocationContext) {
        AdSource adSource = this.owner;
        VastScenario vastScenario = (VastScenario) arrayList.get(0);
        adSource.getClass();
        return vastScenario.vastMediaFileScenario;
    }
}
