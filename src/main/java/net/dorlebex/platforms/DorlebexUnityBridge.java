/*
 * Connects the ad SDK to a Unity-facing base bridge. initialize records the target game object,
 * tags the SDK with the Unity extension version and starts SDK initialization, whose outcome is
 * relayed to the base class. The base class calls the load hooks for interstitial, rewarded and
 * banner ads. Each hook passes an anonymous callback whose events log and forward to matching
 * base-class handlers, and loaded ads are kept in inherited fields. The banner view is created
 * once and reused.
 */
package net.dorlebex.platforms;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.cymevia.sdk.platforms.BaseUnityBridge;

import net.dorlebex.ads.banner.DorlebexBannerAdCallback;
import net.dorlebex.ads.banner.DorlebexBannerView;
import net.dorlebex.ads.fullscreen.interstial.DorlebexInterstitialAd;
import net.dorlebex.ads.fullscreen.interstial.DorlebexInterstitialAdCallback;
import net.dorlebex.ads.fullscreen.rewarded.DorlebexRewardedAd;
import net.dorlebex.ads.fullscreen.rewarded.DorlebexRewardedAdCallback;
import net.dorlebex.sdk.Dorlebex;
import net.dorlebex.sdk.DorlebexError;
import net.dorlebex.sdk.DorlebexInitializationListener;

public final class DorlebexUnityBridge extends BaseUnityBridge {
    private static String TAG = "DorlebexUnityBridge";

    public DorlebexUnityBridge(Context context) {
        super(context);
    }

    /**
     * Returns a fresh bridge on each call rather than a cached one, so every caller gets its own
     * state.
     */
    public static DorlebexUnityBridge getInstance(Context context) {
        return new DorlebexUnityBridge(context);
    }

    public void initialize(Activity activity, String publisherId, String appToken, String extensionVersion, String gameObject) {
        this.mGameObject = gameObject;

        // Runs before initialization, so the extension tag is in place by the time initialize
        // executes.
        Dorlebex.Companion.setExtension("unity", extensionVersion);
        Dorlebex.Companion.initialize(activity, publisherId, appToken, new DorlebexInitializationListener() {
			@Override
			public void onInitSuccess() {
				onSDKInitSuccess();
			}

			@Override
			public void onInitError(DorlebexError dorlebexError) {
				// Only the error's message text, not the error object, is passed on.
				onSDKInitError(dorlebexError.getMessage());
			}
		});
    }

    @Override
    public String getSDKVersion() {
        return Dorlebex.Companion.getSDKVersion();
    }

    @Override
    public boolean isInitialised() {
        // Both queries delegate straight to the SDK's companion object, so they reflect its
        // current state.
        return Dorlebex.Companion.isInitialized();
    }

    @Override
    protected void loadInterstitialAd_() {
		// Uses the inherited mActivity, which initialize does not assign.
		DorlebexInterstitialAd.Companion.load(mActivity, new DorlebexInterstitialAdCallback() {
			// Interstitial ad is loaded.
			@Override
			public void onAdLoaded(DorlebexInterstitialAd interstitialAd) {
				Log.d(TAG, "onAdLoaded");
				// The loaded ad is stored before onInterstitialLoaded runs, so that handler
				// already sees the new ad in mInterstitialAd.
				mInterstitialAd = interstitialAd;
				onInterstitialLoaded();
			}

			// Interstitial ad failed to load.
			@Override
			public void onAdFailedToLoad(DorlebexError dorlebexError) {
				// Failures log the full error string but forward only its message.
				Log.e(TAG, "onAdFailedToLoad::" + dorlebexError.toString());
				onInterstitialFailedToLoad(dorlebexError.getMessage());
			}

			// Interstitial ad is shown.
			@Override
			public void onAdShown(DorlebexInterstitialAd interstitialAd) {
				Log.d(TAG, "onAdShown");
				onInterstitialShown();
			}

			// Interstitial ad failed to show.
			@Override
			public void onAdFailedToShow(DorlebexInterstitialAd interstitialAd, DorlebexError dorlebexError) {
				Log.e(TAG, "onAdFailedToShow::" + dorlebexError.toString());
				onInterstitialFailedToShow(dorlebexError.getMessage());
			}

			// Fires the first time the ad appears on screen.
			@Override
			public void onAdImpression(DorlebexInterstitialAd interstitialAd) {
				Log.d(TAG, "onAdImpression");
				onInterstitialImpression();
			}

			// Fires when the ad is closed.
			@Override
			public void onAdClosed(DorlebexInterstitialAd interstitialAd) {
				Log.d(TAG, "onAdClosed");
				onInterstitialClosed();
			}
		});
    }

    @Override
    protected void loadRewardedAd_() {
		DorlebexRewardedAd.Companion.load(mActivity, new DorlebexRewardedAdCallback() {
			// Rewarded ad is loaded.
			@Override
			public void onAdLoaded(DorlebexRewardedAd rewardedAd) {
				Log.d(TAG, "onAdLoaded");
				// As with interstitials, the ad is stored before the loaded handler runs.
				mRewardedAd = rewardedAd;
				onRewardedLoaded();
			}

			// Rewarded ad failed to load.
			@Override
			public void onAdFailedToLoad(DorlebexError dorlebexError) {
				Log.e(TAG, "onAdFailedToLoad::" + dorlebexError.toString());
				onRewardedFailedToLoad(dorlebexError.getMessage());
			}

			// Rewarded ad is shown.
			@Override
			public void onAdShown(DorlebexRewardedAd rewardedAd) {
				Log.d(TAG, "onAdShown");
				onRewardedShown();
			}

			// Rewarded ad failed to show.
			@Override
			public void onAdFailedToShow(DorlebexRewardedAd rewardedAd, DorlebexError dorlebexError) {
				Log.e(TAG, "onAdFailedToShow::" + dorlebexError.toString());
				onRewardedFailedToShow(dorlebexError.getMessage());
			}

			// Fires the first time the ad appears on screen.
			@Override
			public void onAdImpression(DorlebexRewardedAd rewardedAd) {
				Log.d(TAG, "onAdImpression");
				onRewardedImpression();
			}

			// Callback to grant the reward to the user.
			@Override
			public void onRewardReceived(DorlebexRewardedAd rewardedAd) {
				// Reward and close events forward without logging, unlike the other rewarded
				// events.
				onRewardedReceived();
			}

			// Fires when the ad is closed.
			@Override
			public void onAdClosed(DorlebexRewardedAd rewardedAd) {
				onRewardedClosed();
			}
		});

    }

    @Override
    protected void loadBannerAd_() {
        // The banner view is built once and laid out without showing; later loads reuse it and
        // only replace its callback.
        if (mBannerView == null) {
            mBannerView = new DorlebexBannerView(mActivity);
            mBannerView.setLayoutWithoutShowing();
        }

        ((DorlebexBannerView) mBannerView).setBannerCallback(new DorlebexBannerAdCallback() {

			@Override
			public void onAdLoaded() {
				onBannerLoaded();

				// With auto-show on, a successful load shows the banner right after the loaded
				// handler runs.
				if (mAutoShowBanner) {
					showBannerAd();
				}
			}

			@Override
			public void onAdFailedToLoad(DorlebexError dorlebexError) {
				onBannerFailedToLoad(dorlebexError.getMessage());
			}

			@Override
			public void onAdShown() {
				onBannerShown();
			}

			@Override
			public void onAdFailedToShow(DorlebexError dorlebexError) {
				onBannerFailedToShow(dorlebexError.getMessage());
			}

			@Override
			public void onAdImpression() {
				onBannerImpression();
			}

			@Override
			public void onAdClosed() {
				onBannerClosed();
			}
		});
    }
}
