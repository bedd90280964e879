/*
 * Bridge function that ignores all its arguments and returns the SDK instance supplied by
 * MIntegralSDKFactory.getMIntegralSDK.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.mintegral.msdk.out.MIntegralSDKFactory;

import java.util.ArrayList;

public final class SdkGetter
        implements BridgeFunction
{
    public final CampaignHolder owner;

    public SdkGetter( CampaignHolder holder )
    {
        owner = holder;
    }

    @Override
    public final Object apply( ArrayList<Object> args, InvocationContext schema )
    {
        owner.getClass();
        // Works even with an empty argument list, since args is never read.
        return MIntegralSDKFactory.getMIntegralSDK();
    }
}
