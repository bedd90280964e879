/*
 * Each loadAd builds a new BannerLifecycleHandler from the activity and the mediation listener,
 * then loads through it; destroyAd closes that handler and clears it. The listener goes only to
 * the handler, so load results reach the mediation SDK from there and not from this class.
 */
package com.ironsource.adapters.custom.kidoz;

import android.app.Activity;

import com.ironsource.adapters.custom.kidoz.utils.BannerLifecycleHandler;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.adunit.adapter.BaseAdapter;
import com.ironsource.mediationsdk.adunit.adapter.BaseBanner;
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.model.NetworkSettings;

/** The mediation SDK's custom banner of the kids' ad SDK: a 320x50 dp DorlebexBannerView loaded by a BannerLifecycleHandler. */
public class KidozCustomBanner extends BaseBanner<BaseAdapter> {
    public static final String TAG = "KidozCustomBanner";

    private BannerLifecycleHandler mBannerLifecycleHandler;

    public KidozCustomBanner(NetworkSettings networkSettings) {
        super(networkSettings);
    }

    @Override
    public void loadAd(AdData adData, Activity activity, ISBannerSize size, BannerAdListener listener) {
        mBannerLifecycleHandler = new BannerLifecycleHandler(activity, listener);
        mBannerLifecycleHandler.loadAd();
    }

    @Override
    public void destroyAd(AdData adData) {
        // A destroyAd before any load, or a second destroyAd, finds null and does nothing.
        if (mBannerLifecycleHandler != null) {
            mBannerLifecycleHandler.closeAd();
            mBannerLifecycleHandler = null;
        }
    }
}
