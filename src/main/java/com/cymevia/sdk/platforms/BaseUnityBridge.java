/*
 * Subclasses supply the SDK version, the init state and three load hooks. Each public call is
 * handed to mActivity's UI thread, so the game may call from any thread. Show and hide read
 * mInterstitialAd, mRewardedAd and mBannerView, which this class never assigns, and they report a
 * failure to the game when the needed one is null. The protected on* methods are for subclasses,
 * and each sends one UnitySendMessage to mGameObject, which this class also never assigns.
 */
package com.cymevia.sdk.platforms;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.cymevia.sdk.ads.banner.KPBannerView;
import com.unity3d.player.UnityPlayer;

import net.dorlebex.ads.fullscreen.interstial.DorlebexInterstitialAd;
import net.dorlebex.ads.fullscreen.rewarded.DorlebexRewardedAd;

/**
 * What the game's C# scripts call: load and show the ads on the game's UI thread; each result goes to the game object
 * through UnitySendMessage, under the name of the method that reports it (onInterstitialLoaded, ...).
 */
public abstract class BaseUnityBridge {
    protected String mGameObject;
    protected Activity mActivity;
    protected DorlebexInterstitialAd mInterstitialAd;
    protected DorlebexRewardedAd mRewardedAd;
    protected KPBannerView mBannerView;
    protected boolean mAutoShowBanner = false;
    /**
     * Kept here so that a position chosen before any banner exists is applied when loadBannerAd
     * runs.
     */
    private KPBannerView.Position mBannerPosition = KPBannerView.Position.BOTTOM_CENTER;

    public BaseUnityBridge(Context context) {
        // Falls back to the Unity player's current activity when the context is not an Activity;
        // all UI work is posted to this one activity.
        mActivity = context instanceof Activity ? (Activity) context : UnityPlayer.currentActivity;
    }

    public abstract String getSDKVersion();

    public abstract boolean isInitialised();

    protected abstract void loadInterstitialAd_();

    protected abstract void loadRewardedAd_();

    protected abstract void loadBannerAd_();

    public void loadInterstitialAd() {
        // Off the UI thread this returns before the hook runs; on the UI thread the hook runs at
        // once.
        mActivity.runOnUiThread(this::loadInterstitialAd_);
    }

    public void showInterstitialAd() {
        mActivity.runOnUiThread(() -> {
            // Null when no ad was stored; the game then gets onInterstitialFailedToShow with this
            // text rather than a crash.
            if (mInterstitialAd == null) {
                onInterstitialFailedToShow("Interstitial ad is not loaded");
                return;
            }
            mInterstitialAd.show();
        });
    }

    public void loadRewardedAd() {
        mActivity.runOnUiThread(this::loadRewardedAd_);
    }

    public void showRewardedAd() {
        mActivity.runOnUiThread(() -> {
            // The same check as for interstitials, answered with onRewardedFailedToShow.
            if (mRewardedAd == null) {
                onRewardedFailedToShow("Rewarded ad is not loaded");
                return;
            }
            mRewardedAd.show();
        });
    }

    public void loadBannerAd() {
        mActivity.runOnUiThread(() -> {
            // The hook must leave mBannerView non-null, because the next two lines use it
            // unchecked; the saved position is set before load.
            loadBannerAd_();
            mBannerView.setBannerPosition(mBannerPosition);
            mBannerView.load();
        });
    }

    /** Puts the banner over the game at its position and shows it. */
    public void showBannerAd() {
        mActivity.runOnUiThread(() -> {
            if (mBannerView == null) {
                onBannerFailedToShow("Banner ad is not loaded");
                return;
            }
            // Attached only while it has no parent, because adding a view that already has one
            // throws. After hideBannerAd detaches it, the next show attaches it again, filling the
            // content area.
            if (mBannerView.getParent() == null) {
                mActivity.addContentView(mBannerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            mBannerView.show();
        });
    }

    public void hideBannerAd() {
        mActivity.runOnUiThread(() -> {
            // Hiding before any banner exists does nothing and sends no message.
            if (mBannerView == null) {
                return;
            }
            // The field keeps the view after it is detached, so showBannerAd can attach the same
            // view again.
            mBannerView.close();
            if (mBannerView.getParent() != null) {
                ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
            }
        });
    }

    /** One of KPBannerView.Position's names: TOP_LEFT, TOP_CENTER, TOP_RIGHT, CENTER, BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT. */
    public void setBannerPosition(String position) {
        // Parsed on the calling thread. A name that matches no constant throws
        // IllegalArgumentException to the caller, and null throws NullPointerException, and either
        // way the old position stays. A valid position waits for loadBannerAd when no banner
        // exists yet.
        mBannerPosition = KPBannerView.Position.valueOf(position);
        mActivity.runOnUiThread(() -> {
            if (mBannerView != null) {
                mBannerView.setBannerPosition(mBannerPosition);
            }
        });
    }

    public void setAutoShowBanner(boolean autoShow) {
        mAutoShowBanner = autoShow;
    }

    private void sendMessage(String method, String message) {
        // A null message goes out as an empty string; the method name picks the receiving method
        // on the game object.
        UnityPlayer.UnitySendMessage(mGameObject, method, message == null ? "" : message);
    }

    protected void onSDKInitSuccess() {
        sendMessage("onSDKInitSuccess", "");
    }

    protected void onSDKInitError(String message) {
        sendMessage("onSDKInitError", message);
    }

    protected void onInterstitialLoaded() {
        sendMessage("onInterstitialLoaded", "");
    }

    protected void onInterstitialFailedToLoad(String message) {
        sendMessage("onInterstitialFailedToLoad", message);
    }

    protected void onInterstitialShown() {
        sendMessage("onInterstitialShown", "");
    }

    protected void onInterstitialFailedToShow(String message) {
        sendMessage("onInterstitialFailedToShow", message);
    }

    protected void onInterstitialImpression() {
        sendMessage("onInterstitialImpression", "");
    }

    protected void onInterstitialClosed() {
        sendMessage("onInterstitialClosed", "");
    }

    protected void onRewardedLoaded() {
        sendMessage("onRewardedLoaded", "");
    }

    protected void onRewardedFailedToLoad(String message) {
        sendMessage("onRewardedFailedToLoad", message);
    }

    protected void onRewardedShown() {
        sendMessage("onRewardedShown", "");
    }

    protected void onRewardedFailedToShow(String message) {
        sendMessage("onRewardedFailedToShow", message);
    }

    protected void onRewardedImpression() {
        sendMessage("onRewardedImpression", "");
    }

    protected void onRewardedReceived() {
        sendMessage("onRewardedReceived", "");
    }

    protected void onRewardedClosed() {
        sendMessage("onRewardedClosed", "");
    }

    protected void onBannerLoaded() {
        sendMessage("onBannerLoaded", "");
    }

    protected void onBannerFailedToLoad(String message) {
        sendMessage("onBannerFailedToLoad", message);
    }

    protected void onBannerShown() {
        sendMessage("onBannerShown", "");
    }

    protected void onBannerFailedToShow(String message) {
        sendMessage("onBannerFailedToShow", message);
    }

    protected void onBannerImpression() {
        sendMessage("onBannerImpression", "");
    }

    protected void onBannerClosed() {
        sendMessage("onBannerClosed", "");
    }
}
