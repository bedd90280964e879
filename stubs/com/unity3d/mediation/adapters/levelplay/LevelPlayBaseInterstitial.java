// Stand-in for the LevelPlay mediation SDK's interstitial ad unit base class for bidding networks: an interstitial
// that also hands the SDK its bidding data.
package com.unity3d.mediation.adapters.levelplay;

import android.content.Context;

import com.ironsource.mediationsdk.adunit.adapter.BaseAdapter;
import com.ironsource.mediationsdk.adunit.adapter.BaseInterstitial;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.bidding.BiddingDataCallback;
import com.ironsource.mediationsdk.model.NetworkSettings;

public abstract class LevelPlayBaseInterstitial<NetworkAdapter extends BaseAdapter> extends BaseInterstitial<NetworkAdapter>
{
    public LevelPlayBaseInterstitial(NetworkSettings networkSettings)
    {
        super(networkSettings);
    }

    public abstract void collectBiddingData(AdData adData, Context context, BiddingDataCallback biddingDataCallback);
}
