/*
 * Callbacks an app implements to follow a rewarded ad through loading, showing, impression, reward
 * and closing. All but onAdFailedToLoad pass the ad, and the two failure callbacks carry a
 * DorlebexError.
 */
package net.dorlebex.ads.fullscreen.rewarded;

import net.dorlebex.sdk.DorlebexError;

public interface DorlebexRewardedAdCallback {
    void onAdLoaded(DorlebexRewardedAd rewardedAd);

    void onAdFailedToLoad(DorlebexError error);

    void onAdShown(DorlebexRewardedAd rewardedAd);

    void onAdFailedToShow(DorlebexRewardedAd rewardedAd, DorlebexError error);

    void onAdImpression(DorlebexRewardedAd rewardedAd);

    void onRewardReceived(DorlebexRewardedAd rewardedAd);

    void onAdClosed(DorlebexRewardedAd rewardedAd);
}
