/*
 * Bridge function that reads the public vastScenario field from the VastParsingResult given as the
 * first argument, the first step before CompanionScenarioGetter.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.video.ad.VastParsingResult;

import java.util.ArrayList;

public final class VastScenarioGetter
        implements BridgeFunction
{
    public final AdSource owner;

    public VastScenarioGetter( AdSource adSource )
    {
        owner = adSource;
    }

    @Override
    public final Object apply( ArrayList<Object> args, InvocationContext schema )
    {
        owner.getClass();
        VastParsingResult result = (VastParsingResult) args.get( 0 );
        // A null scenario field is returned as is, with no check.
        return result.vastScenario;
    }
}
