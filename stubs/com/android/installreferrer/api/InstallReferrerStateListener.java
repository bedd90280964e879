// Stand-in for the Play Install Referrer library (com.android.installreferrer:installreferrer).
package com.android.installreferrer.api;

public interface InstallReferrerStateListener
{
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
