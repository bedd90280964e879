package com.cymevia.sdk.ads.banner;

import com.cymevia.sdk.KPError;

/** What a banner view reports to the app. */
public interface BannerAdCallback {
    void onAdLoaded();

    void onAdFailedToLoad(KPError error);

    void onAdShown();

    void onAdFailedToShow(KPError error);

    void onAdImpression();

    void onAdClosed();
}
