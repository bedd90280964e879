/*
 * Bridge function that reads the vastCompanionScenario field from the VastScenario given as the
 * first argument, linking a scenario to the companion that CompanionClickThroughGetter reads.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.video.vast.model.VastScenario;

import java.util.ArrayList;

public final class CompanionScenarioGetter
        implements BridgeFunction
{
    public final AdSource owner;

    public CompanionScenarioGetter( AdSource adSource )
    {
        owner = adSource;
    }

    @Override
    public final Object apply( ArrayList<Object> args, InvocationContext schema )
    {
        owner.getClass();
        VastScenario scenario = (VastScenario) args.get( 0 );
        // A null companion field is returned as null.
        return scenario.vastCompanionScenario;
    }
}
