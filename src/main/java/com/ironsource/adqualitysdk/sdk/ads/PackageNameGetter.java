/*
 * Bridge function that returns the package name of the CampaignEx given as the first argument, for
 * example one obtained through CampaignGetter.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

public final class PackageNameGetter
        implements BridgeFunction
{
    public final CampaignHolder owner;

    public PackageNameGetter( CampaignHolder holder )
    {
        owner = holder;
    }

    @Override
    public final Object apply( ArrayList<Object> args, InvocationContext schema )
    {
        owner.getClass();
        // The first argument must be a CampaignEx; otherwise ClassCastException is thrown.
        CampaignEx item = (CampaignEx) args.get( 0 );
        return item.getPackageName();
    }
}
