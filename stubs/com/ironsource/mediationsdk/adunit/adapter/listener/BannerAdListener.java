// Stand-in for the LevelPlay (ironSource) mediation SDK's listener of a banner ad unit: a loaded banner hands the
// SDK its view and layout.
package com.ironsource.mediationsdk.adunit.adapter.listener;

import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

public interface BannerAdListener
{
    void onAdLoadSuccess(View adView, FrameLayout.LayoutParams layoutParams);

    void onAdLoadFailed(AdapterErrorType errorType, int errorCode, String errorMessage);

    void onAdOpened();

    void onAdShowFailed(int errorCode, String errorMessage);
}
