package com.cymevia.sdk.ads.internal.banner;

import com.cymevia.sdk.KPError;

/** What a banner's presenter reports to its view. */
public interface KPBannerListener {
    void onBannerReady();

    void onBannerLoadFailed(KPError error);

    void onBannerShowSuccess();

    void onBannerShowFailed(KPError error);

    void onBannerImpression();

    void onBannerClose();
}
