/*
 * Bridge function that takes an MTGRewardVideoActivity from the first argument and returns the
 * campaign object that the activity exposes through getCampaignEx.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;

import java.util.ArrayList;

public final class CampaignGetter
        implements BridgeFunction
{
    public final CampaignHolder owner;

    public CampaignGetter( CampaignHolder holder )
    {
        owner = holder;
    }

    @Override
    public final Object apply( ArrayList<Object> args, InvocationContext schema )
    {
        owner.getClass();
        // A wrong type in the first argument throws ClassCastException back to the caller.
        MTGRewardVideoActivity activity = (MTGRewardVideoActivity) args.get( 0 );
        return activity.getCampaignEx();
    }
}
