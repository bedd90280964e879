// Stand-in for the LevelPlay (ironSource) mediation SDK's listener of a rewarded video ad unit.
package com.ironsource.mediationsdk.adunit.adapter.listener;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

public interface RewardedVideoAdListener
{
    void onAdLoadSuccess();

    void onAdLoadFailed(AdapterErrorType errorType, int errorCode, String errorMessage);

    void onAdOpened();

    void onAdShowFailed(int errorCode, String errorMessage);

    void onAdClicked();

    void onAdEnded();

    void onAdRewarded();

    void onAdClosed();
}
