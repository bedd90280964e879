// Stand-in for the LevelPlay (ironSource) mediation SDK's interstitial ad unit base class: the SDK creates it by
// class name with the network's settings, then calls loadAd, isAdAvailable, showAd and destroyAd.
package com.ironsource.mediationsdk.adunit.adapter;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.model.NetworkSettings;

public abstract class BaseInterstitial<Adapter extends BaseAdapter>
{
    public BaseInterstitial(NetworkSettings networkSettings)
    {
    }

    public abstract void loadAd(AdData adData, Context context, InterstitialAdListener listener);

    public abstract void showAd(AdData adData, Activity activity, InterstitialAdListener listener);

    public abstract boolean isAdAvailable(AdData adData);

    public abstract void destroyAd(AdData adData);
}
