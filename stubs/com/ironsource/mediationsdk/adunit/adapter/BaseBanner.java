// Stand-in for the ironSource LevelPlay mediation SDK: the base of a custom network's banner, which the mediation SDK creates by
// class name (com.ironsource.adapters.custom.<net>.<Net>CustomBanner) with the network's settings.
package com.ironsource.mediationsdk.adunit.adapter;

import android.app.Activity;

import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.model.NetworkSettings;

public abstract class BaseBanner
{
    public BaseBanner(NetworkSettings networkSettings)
    {
    }

    public abstract void loadAd(AdData adData, Activity activity, BannerAdListener listener);

    public abstract void destroyAd(AdData adData);
}
