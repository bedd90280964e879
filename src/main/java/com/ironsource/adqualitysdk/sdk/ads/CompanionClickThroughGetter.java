/*
 * Bridge function that returns the public companionClickThrough field of the VastCompanionScenario
 * given as the first argument, reading the field directly.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.video.vast.model.VastCompanionScenario;

import java.util.ArrayList;

public final class CompanionClickThroughGetter
        implements BridgeFunction
{
    public final AdSource owner;

    public CompanionClickThroughGetter( AdSource adSource )
    {
        owner = adSource;
    }

    @Override
    public final Object apply( ArrayList<Object> args, InvocationContext schema )
    {
        owner.getClass();
        VastCompanionScenario scenario = (VastCompanionScenario) args.get( 0 );
        // The field's value, null included, is returned as is, with no copy or check.
        return scenario.companionClickThrough;
    }
}
