/*
 * Receives the interstitial's load and display events; every event after a successful load carries
 * the same DorlebexInterstitialAd, while a load failure has no ad to pass.
 */
package net.dorlebex.ads.fullscreen.interstial;

import net.dorlebex.sdk.DorlebexError;

public interface DorlebexInterstitialAdCallback {
    void onAdLoaded(DorlebexInterstitialAd interstitialAd);

    void onAdFailedToLoad(DorlebexError error);

    void onAdShown(DorlebexInterstitialAd interstitialAd);

    void onAdFailedToShow(DorlebexInterstitialAd interstitialAd, DorlebexError error);

    void onAdImpression(DorlebexInterstitialAd interstitialAd);

    void onAdClosed(DorlebexInterstitialAd interstitialAd);
}
