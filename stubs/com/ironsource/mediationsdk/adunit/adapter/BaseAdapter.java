// Stand-in for the LevelPlay (ironSource) mediation SDK's network adapter base class: the SDK creates a network's
// adapter by class name and calls init once before that network's ad units load.
package com.ironsource.mediationsdk.adunit.adapter;

import android.content.Context;

import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;

public abstract class BaseAdapter
{
    public abstract void init(AdData adData, Context context, NetworkInitializationListener listener);

    public abstract String getAdapterVersion();

    /** The network SDK's version, where the adapter knows it. */
    public String getNetworkSDKVersion()
    {
        return "";
    }

    public void setAdapterDebug(boolean enabled)
    {
    }
}
