// Stand-in for the LevelPlay mediation SDK's rewarded video ad unit base class for bidding networks: a rewarded video
// that also hands the SDK its bidding data.
package com.unity3d.mediation.adapters.levelplay;

import android.content.Context;

import com.ironsource.mediationsdk.adunit.adapter.BaseAdapter;
import com.ironsource.mediationsdk.adunit.adapter.BaseRewardedVideo;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.bidding.BiddingDataCallback;
import com.ironsource.mediationsdk.model.NetworkSettings;

public abstract class LevelPlayBaseRewardedVideo<NetworkAdapter extends BaseAdapter> extends BaseRewardedVideo<NetworkAdapter>
{
    public LevelPlayBaseRewardedVideo(NetworkSettings networkSettings)
    {
        super(networkSettings);
    }

    public abstract void collectBiddingData(AdData adData, Context context, BiddingDataCallback biddingDataCallback);
}
