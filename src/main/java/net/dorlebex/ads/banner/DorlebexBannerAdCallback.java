/*
 * Lists the banner lifecycle events that DorlebexBannerView forwards, with errors given as
 * DorlebexError.
 */
package net.dorlebex.ads.banner;

import net.dorlebex.sdk.DorlebexError;

public interface DorlebexBannerAdCallback {
    void onAdLoaded();

    void onAdFailedToLoad(DorlebexError error);

    void onAdShown();

    void onAdFailedToShow(DorlebexError error);

    void onAdImpression();

    void onAdClosed();
}
