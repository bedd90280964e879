// Stand-in for the LevelPlay (ironSource) mediation SDK's listener of a network adapter's init.
package com.ironsource.mediationsdk.adunit.adapter.listener;

public interface NetworkInitializationListener
{
    void onInitSuccess();

    void onInitFailed(int errorCode, String errorMessage);
}
