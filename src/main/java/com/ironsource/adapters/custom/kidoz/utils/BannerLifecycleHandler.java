/*
 * Bridges a Dorlebex banner view to an ironSource banner listener. loadAd builds the view on the
 * activity's UI thread, registers this handler as its callback and starts the load, and the
 * callbacks pass load and show results on to the ironSource listener. A loaded banner is handed
 * over in a centered 320x50 dp FrameLayout slot. closeAd closes the view and clears both the view
 * and the activity, after which loadAd and closeAd post nothing.
 */
package com.ironsource.adapters.custom.kidoz.utils;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.ironsource.adapters.custom.kidoz.KidozCustomBanner;
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;
import com.cymevia.general.utils.ScreenUtils;

import net.dorlebex.ads.banner.DorlebexBannerAdCallback;
import net.dorlebex.ads.banner.DorlebexBannerView;
import net.dorlebex.sdk.DorlebexError;

public class BannerLifecycleHandler implements DorlebexBannerAdCallback {

    /**
     * Uses KidozCustomBanner's tag, so this handler's log lines appear under the same tag as the
     * banner class.
     */
    protected final String TAG = KidozCustomBanner.TAG;

    //Keeps the instance of banner, passed to the listener once loaded.
    DorlebexBannerView bannerView;
    //Reference to the activity, used to run the banner calls on its UI thread.
    private Activity mActivity;
    private final BannerAdListener mIronSourceListener;


    public BannerLifecycleHandler( Activity activity, BannerAdListener ironSourceListener) {
        mIronSourceListener = ironSourceListener;
        mActivity = activity;
    }

    public void loadAd() {
        Log.d(TAG, "loadAd");
        // The view is created and loaded inside the posted runnable. With no activity set, nothing
        // runs and no listener callback ever fires.
        runOnUiThread(() -> {
            bannerView = new DorlebexBannerView(mActivity);
            //set layout without showing, so the view won't show
            //but the object is used as a loader.
            bannerView.setLayoutWithoutShowing();
            // The callback must be set before load() is called, or the load result would not reach
            // this handler.
            bannerView.setBannerCallback(this);
            bannerView.load();
        });
    }


    public void closeAd() {
        Log.d(TAG, "closeAd");
        runOnUiThread(() -> {
            // Precondition: loadAd must have run first, because bannerView is dereferenced here
            // without a null check.
            bannerView.close();
            bannerView = null;
            // Clearing the activity turns every later runOnUiThread call into a no-op.
            mActivity = null;
        });
    }

    //Banner implementation.
    @Override
    public void onAdLoaded() {
        Log.d(TAG, "onAdLoaded");

        // Converts 320x50 dp to pixels, and the int cast truncates any fraction.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) ScreenUtils.convertDpToPixel(320), (int) ScreenUtils.convertDpToPixel(50));
        layoutParams.gravity = Gravity.CENTER;
        // Hands over the same view that served as the loader, sized by these layout params.
        mIronSourceListener.onAdLoadSuccess(bannerView, layoutParams);
    }

    @Override
    public void onAdFailedToLoad(DorlebexError error) {
        Log.d(TAG, "onAdFailedToLoad::" + error.toString());
        // Every load failure is reported as no fill, carrying the network's own code and message.
        mIronSourceListener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL, error.getCode(), error.getMessage());
    }

    @Override
    public void onAdShown() {
        Log.d(TAG, "onAdShown");
        mIronSourceListener.onAdOpened();
    }

    @Override
    public void onAdFailedToShow(DorlebexError error) {
        Log.d(TAG, "onAdFailedToShow::" + error.toString());
        mIronSourceListener.onAdShowFailed(error.getCode(), error.getMessage());

    }

    /**
     * Only logged; nothing is forwarded to the ironSource listener.
     */
    @Override
    public void onAdImpression() {
        Log.d(TAG, "onAdImpression");
    }

    @Override
    public void onAdClosed() {
        // Only logged; the ironSource listener gets no close event.
        Log.d(TAG, "Banner onAdClosed");
    }

    //Runs on the activity's UI thread, if an activity is still set
    private void runOnUiThread(Runnable runnable) {
        // Reads the field once, so the null check and the call use the same reference even if
        // closeAd clears the field in between.
        Activity activity = mActivity;
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

}
