/*
 * Implements ironSource's interstitial on top of TutoAds video interstitials, whose events arrive
 * through one global listener. Every live instance sits in a static list, and the shared
 * TutoAdsListener passes each event to the instances whose loading, showing or show-starting flag
 * matches. Load results, failures and unclaimed clicks are also passed to
 * TTA26CustomRewardedVideo. A load succeeds by claiming a cached video for the interstitial format
 * through TTA26CustomAdapter; otherwise it starts a TutoAds load or waits for one already running.
 * Closing or a show failure ends the show and completes any destroy that arrived during it.
 */
package com.ironsource.adapters.custom.tta26;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ironsource.mediationsdk.adunit.adapter.BaseInterstitial;
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;
import com.ironsource.mediationsdk.model.NetworkSettings;
import com.seltevel.ads.TutoAds;
import com.seltevel.ads.adloader.AdLoadState;
import com.seltevel.ads.adloader.AdLoader;
import com.seltevel.events.EventDispatcher;
import com.seltevel.events.IVideoInterstitialAdEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TTA26CustomInterstitial extends BaseInterstitial<TTA26CustomAdapter> {

    /**
     * A copy-on-write list lets the event loops iterate safely while finishShow's deferred destroy
     * removes an instance in the middle of a loop.
     */
    private static final List<TTA26CustomInterstitial> instances = new CopyOnWriteArrayList<>();
    /**
     * One listener for all instances, registered with the EventDispatcher the first time an
     * instance is built.
     */
    private static IVideoInterstitialAdEventListener tutoads_listener;
    private InterstitialAdListener load_listener;
    private InterstitialAdListener show_listener;
    /**
     * True from showAd until finishShow; it routes opened, closed, completed and click events to
     * this instance.
     */
    private volatile boolean is_showing;
    /**
     * True only during the synchronous showVideoInterstitial call, so an error dispatched inside
     * it counts as a show failure.
     */
    private volatile boolean is_show_starting;
    /**
     * True from loadAd until completeLoad, failLoad or destroyAd.
     */
    private volatile boolean is_loading;
    /**
     * Set when destroyAd arrives during a show; finishShow then completes the destroy.
     */
    private boolean destroy_requested;

    /**
     * Registers the instance and, once, the shared TutoAds listener
     *
     * @param adapterNetworkSettings Contains all relevant network settings
     */
    public TTA26CustomInterstitial(NetworkSettings adapterNetworkSettings) {
        super(adapterNetworkSettings);
        instances.add(this);
        addTutoAdsListener();
    }

    static void addTutoAdsListener() {
        if (tutoads_listener == null) {
            tutoads_listener = new TutoAdsListener();
            EventDispatcher.addListener(tutoads_listener);
        }
    }

    /**
     * Show the interstitial ad
     *
     * @param adData   All the relevant data for the ad
     * @param activity The activity from which we display the ad
     * @param listener The interstitial ad event listener that will provide the callback to the user
     */
    @Override
    public void showAd(AdData adData, Activity activity, InterstitialAdListener listener) {
        Log.d(TTA26CustomAdapter.LOG_TAG, "Interstitial show requested");
        show_listener = listener;
        // Set before any check, so the finishShow called from failShow always has a show to end.
        is_showing = true;
        if (!TutoAds.initialized) {
            failShow("TutoAds not initialized");
            return;
        }
        // Releases this format's claim first, so the video it reserved counts as free. Example:
        // with one video cached and no rewarded claim, the check is 1 > 0, which passes.
        TTA26CustomAdapter.releaseVideoAd(TTA26CustomAdapter.VIDEO_FORMAT_INTERSTITIAL);
        if (!TTA26CustomAdapter.hasUnclaimedVideoAdForShow(TTA26CustomAdapter.VIDEO_FORMAT_INTERSTITIAL)) {
            failShow("No TutoAds video ad cached for this format");
            return;
        }
        is_show_starting = true;
        try {
            // If this call dispatches an error synchronously, videoInterstitialError sees
            // is_show_starting and fails the show.
            TutoAds.showVideoInterstitial(activity);
        } finally {
            // The finally block clears the flag even if TutoAds throws, so later errors are
            // treated as load failures.
            is_show_starting = false;
        }
    }

    /**
     * Is ad available to show
     *
     * @param adData All the relevant data for the ad
     * @return true if the ad can be shown, otherwise false
     */
    @Override
    public boolean isAdAvailable(AdData adData) {
        // Available only while the interstitial holds a claim and the cache still covers all
        // claims.
        return TTA26CustomAdapter.hasVideoAd(TTA26CustomAdapter.VIDEO_FORMAT_INTERSTITIAL);
    }

    /**
     * Load an interstitial ad which later will be shown by showAd method after successfully loading
     *
     * @param adData   All the relevant data for the ad
     * @param context  The loadAd context
     * @param listener The interstitial ad event listener that will provide the callback to the user
     */
    @Override
    public void loadAd(AdData adData, Context context, InterstitialAdListener listener) {
        Log.d(TTA26CustomAdapter.LOG_TAG, "Interstitial load requested (showing: " + is_showing + ")");
        load_listener = listener;
        is_loading = true;
        if (!TutoAds.initialized) {
            failLoad(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, "TutoAds not initialized");
            return;
        }
        tryLoad(context.getApplicationContext());
    }

    private void tryLoad(Context context) {
        synchronized (TTA26CustomAdapter.LOAD_LOCK) {
            // A destroyAd that ran before this point has cleared is_loading, so the attempt is
            // dropped.
            if (!is_loading) {
                return;
            }
            // Succeeds at once when a cached video can be claimed for this format.
            if (TTA26CustomAdapter.claimVideoAd(TTA26CustomAdapter.VIDEO_FORMAT_INTERSTITIAL)) {
                completeLoad();
                return;
            }
            // Otherwise the TutoAds load state decides. FAILED reports no fill now. LOADING waits
            // for the listener's event. Any other state starts a load whose result comes back
            // through TutoAdsListener.
            switch (AdLoadState.getAdLoadState(AdLoader.AD_TYPE_VIDEO_INTERSTITIAL)) {
                // on timeout after a failed load
                case AdLoadState.FAILED:
                    failLoad(AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL, "TutoAds load is on timeout after failed load");
                    break;
                // wait for the pending load
                case AdLoadState.LOADING:
                    break;
                default:
                    TutoAds.loadVideoInterstitial(context);
                    break;
            }
        }
    }

    /**
     * Destroy the current adapter ad object, delayed until a running show finishes
     *
     * @param adData All the relevant data for the ad
     */
    @Override
    public void destroyAd(AdData adData) {
        Log.d(TTA26CustomAdapter.LOG_TAG, "Interstitial destroy (showing: " + is_showing + ")");
        // Clearing both fields makes later shared load events skip this instance.
        is_loading = false;
        load_listener = null;
        // A destroy during a show is deferred, so close and failure events can still reach the
        // show listener.
        if (is_showing) {
            destroy_requested = true;
            return;
        }
        finishDestroy();
    }

    private void finishDestroy() {
        destroy_requested = false;
        // Once removed, the instance receives no more TutoAds events.
        instances.remove(this);
    }

    private void completeLoad() {
        Log.d(TTA26CustomAdapter.LOG_TAG, "Interstitial loaded");
        // Cleared before the callback, so shared events that arrive later do not report this load
        // twice.
        is_loading = false;
        InterstitialAdListener listener = load_listener;
        if (listener != null) {
            listener.onAdLoadSuccess();
        }
    }

    private void failLoad(AdapterErrorType errorType, String reason) {
        Log.w(TTA26CustomAdapter.LOG_TAG, "Interstitial load failed: " + reason);
        is_loading = false;
        InterstitialAdListener listener = load_listener;
        if (listener != null) {
            // Load failures always carry error code 0, with the reason as the message.
            listener.onAdLoadFailed(errorType, 0, reason);
        }
    }

    private void failShow(String reason) {
        Log.w(TTA26CustomAdapter.LOG_TAG, "Interstitial show failed: " + reason);
        InterstitialAdListener listener = show_listener;
        if (listener != null) {
            // Show failures always use code 1000.
            listener.onAdShowFailed(1000, reason);
        }
        finishShow();
    }

    private void finishShow() {
        is_showing = false;
        show_listener = null;
        if (destroy_requested) {
            finishDestroy();
        }
    }

    /**
     * Claims are per format, not per instance. After the first instance claims, claimVideoAd
     * returns true for later instances while the cache still covers the claims, so they share the
     * reserved video.
     */
    static void onSharedVideoLoaded() {
        for (TTA26CustomInterstitial instance : instances) {
            if (!instance.is_loading) {
                continue;
            }
            if (TTA26CustomAdapter.claimVideoAd(TTA26CustomAdapter.VIDEO_FORMAT_INTERSTITIAL)) {
                instance.completeLoad();
            } else {
                // Reached when the cache cannot cover a claim, for example when the rewarded
                // format holds the only cached video.
                instance.failLoad(AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL, "Loaded ad was taken by other format");
            }
        }
    }

    static void onSharedVideoLoadFailed(AdapterErrorType errorType, String reason) {
        for (TTA26CustomInterstitial instance : instances) {
            if (instance.is_loading) {
                instance.failLoad(errorType, reason);
            }
        }
    }

    /**
     * Returns false when no showing instance has a listener, so the caller can pass the click on
     * to the rewarded format.
     */
    static boolean forwardClick() {
        boolean notified = false;
        for (TTA26CustomInterstitial instance : instances) {
            if (instance.is_showing) {
                InterstitialAdListener listener = instance.show_listener;
                if (listener != null) {
                    listener.onAdClicked();
                    notified = true;
                }
            }
        }
        return notified;
    }

    private static class TutoAdsListener implements IVideoInterstitialAdEventListener {
        @Override
        public void videoInterstitialLoaded() {
            Log.d(TTA26CustomAdapter.LOG_TAG, "Shared video loaded");
            // Interstitial instances claim first, so with one cached video a loading interstitial
            // takes it before the rewarded class is asked.
            onSharedVideoLoaded();
            TTA26CustomRewardedVideo.onSharedVideoLoaded();
        }

        @Override
        public void videoInterstitialCached() {
            //Not used: loads are reported through videoInterstitialLoaded
        }

        @Override
        public void videoInterstitialOpened() {
            Log.d(TTA26CustomAdapter.LOG_TAG, "Interstitial opened");
            for (TTA26CustomInterstitial instance : instances) {
                if (instance.is_showing && instance.show_listener != null) {
                    instance.show_listener.onAdOpened();
                }
            }
        }

        @Override
        public void videoInterstitialClosed() {
            Log.d(TTA26CustomAdapter.LOG_TAG, "Interstitial closed");
            for (TTA26CustomInterstitial instance : instances) {
                if (instance.is_showing) {
                    if (instance.show_listener != null) {
                        instance.show_listener.onAdClosed();
                    }
                    // finishShow may complete a deferred destroy and remove the instance while the
                    // loop is still running over the list.
                    instance.finishShow();
                }
            }
        }

        @Override
        public void videoInterstitialCompleted() {
            Log.d(TTA26CustomAdapter.LOG_TAG, "Interstitial completed");
            for (TTA26CustomInterstitial instance : instances) {
                if (instance.is_showing && instance.show_listener != null) {
                    instance.show_listener.onAdEnded();
                }
            }
        }

        @Override
        public void videoInterstitialClicked() {
            // A click reaches the rewarded format only when no showing interstitial took it.
            if (!forwardClick()) {
                TTA26CustomRewardedVideo.forwardClick();
            }
        }

        @Override
        public void videoInterstitialNoFill() {
            // No fill fails every loading instance of both formats.
            onSharedVideoLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL, "No fill");
            TTA26CustomRewardedVideo.onSharedVideoLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL, "No fill");
        }

        @Override
        public void videoInterstitialError(String error) {
            boolean handled = false;
            for (TTA26CustomInterstitial instance : instances) {
                // An error raised while a show is starting is reported only as a show failure.
                // Otherwise it is treated as a load failure for both formats.
                if (instance.is_show_starting) {
                    instance.failShow(error);
                    handled = true;
                }
            }
            if (handled) {
                return;
            }
            onSharedVideoLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, error);
            TTA26CustomRewardedVideo.onSharedVideoLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, error);
        }
    }

}
