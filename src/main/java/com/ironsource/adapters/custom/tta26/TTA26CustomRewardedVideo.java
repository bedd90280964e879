/*
 * Connects a mediation rewarded-video ad unit to the shared TutoAds video-interstitial loader.
 * Every constructed instance joins a static list, and one static SDK listener fans each event out
 * to the instances whose flags match: is_loading for load results, and is_show_starting or
 * is_showing for show events. A load claims a cached video through TTA26CustomAdapter under its
 * LOAD_LOCK, or starts or waits for a shared load. A show calls releaseVideoAd, checks that an
 * unclaimed ad is cached, then calls TutoAds.showVideo. A destroy that arrives mid-show is held
 * until the show ends.
 */
package com.ironsource.adapters.custom.tta26;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ironsource.mediationsdk.adunit.adapter.BaseRewardedVideo;
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;
import com.ironsource.mediationsdk.model.NetworkSettings;
import com.seltevel.ads.TutoAds;
import com.seltevel.ads.adloader.AdLoadState;
import com.seltevel.ads.adloader.AdLoader;
import com.seltevel.events.EventDispatcher;
import com.seltevel.events.IVideoAdEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TTA26CustomRewardedVideo extends BaseRewardedVideo<TTA26CustomAdapter> {

    /**
     * Every live instance, fanned out to by the static event handlers. A copy-on-write list lets a
     * loop keep iterating its snapshot while finishShow or finishDestroy removes the current
     * instance.
     */
    private static final List<TTA26CustomRewardedVideo> instances = new CopyOnWriteArrayList<>();
    /**
     * Created and registered with EventDispatcher by the first constructor only, so all instances
     * share one listener.
     */
    private static IVideoAdEventListener tutoads_listener;

    private volatile boolean is_loading;
    /**
     * True only while TutoAds.showVideo is running synchronously, so a videoError raised in that
     * window counts as a show failure rather than a load failure.
     */
    private volatile boolean is_show_starting;
    private volatile boolean is_showing;
    /**
     * Set when destroyAd arrives while showing; finishShow then completes the destroy.
     */
    private boolean destroy_requested;

    private RewardedVideoAdListener load_listener;
    private RewardedVideoAdListener show_listener;

    public TTA26CustomRewardedVideo(NetworkSettings adapterNetworkSettings) {
        super(adapterNetworkSettings);
        instances.add(this);

        if (tutoads_listener == null) {
            tutoads_listener = new TutoAdsListener();
            EventDispatcher.addListener(tutoads_listener);
        }
        // Its loads are video interstitial loads, reported through the interstitial's listener
        TTA26CustomInterstitial.addTutoAdsListener();
    }

    @Override
    public void showAd(AdData adData, Activity activity, RewardedVideoAdListener adListener) {
        Log.d("TTA26", "Rewarded show requested");

        // is_showing is set before the checks so that failShow, through finishShow, always resets
        // it and clears the listener.
        show_listener = adListener;
        is_showing = true;

        if (!TutoAds.initialized) {
            failShow("TutoAds not initialized");
            return;
        }

        // The rewarded format's video is released before the cached-ad check below.
        TTA26CustomAdapter.releaseVideoAd(TTA26CustomAdapter.VIDEO_FORMAT_REWARDED);

        if (!TTA26CustomAdapter.hasUnclaimedVideoAdForShow(TTA26CustomAdapter.VIDEO_FORMAT_REWARDED)) {
            failShow("No TutoAds video ad cached for this format");
            return;
        }

        is_show_starting = true;
        // The finally block clears is_show_starting even if showVideo throws, so a later
        // videoError is not taken as a show failure.
        try {
            TutoAds.showVideo(activity);
        }
        finally {
            is_show_starting = false;
        }
    }

    @Override
    public boolean isAdAvailable(AdData adData) {
        // Answers from the shared per-format cache state, not from anything this instance holds.
        return TTA26CustomAdapter.hasVideoAd(TTA26CustomAdapter.VIDEO_FORMAT_REWARDED);
    }

    @Override
    public void loadAd(AdData adData, Context context, RewardedVideoAdListener adListener) {
        Log.d("TTA26", "Rewarded load requested (showing: " + is_showing + ")");

        load_listener = adListener;
        is_loading = true;

        if (!TutoAds.initialized) {
            failLoad(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, "TutoAds not initialized");
            return;
        }

        // Only the application context is passed on to the load.
        tryLoad(context.getApplicationContext());
    }

    private void tryLoad(Context context) {
        // Checks and claims run under the adapter's shared LOAD_LOCK. is_loading is checked again
        // because destroyAd or an earlier event may have ended this load.
        synchronized (TTA26CustomAdapter.LOAD_LOCK) {
            if (!is_loading) return;

            // A video already cached and claimable finishes the load at once, with no SDK request.
            if (TTA26CustomAdapter.claimVideoAd(TTA26CustomAdapter.VIDEO_FORMAT_REWARDED)) {
                completeLoad();
                return;
            }

            // FAILED is the timeout after a failed load; LOADING needs no action here
            switch (AdLoadState.getAdLoadState(AdLoader.AD_TYPE_VIDEO_INTERSTITIAL)) {
                case AdLoadState.LOADING :
                    break;

                case AdLoadState.FAILED :
                    failLoad(AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL, "TutoAds load is on timeout after failed load");
                    break;

                default :
                    TutoAds.loadVideoInterstitial(context);
                    break;
            }
        }
    }

    /**
     * Clearing is_loading and load_listener first makes every later load event skip this instance.
     */
    @Override
    public void destroyAd(AdData adData) {
        Log.d("TTA26", "Rewarded destroy (showing: " + is_showing + ")");

        is_loading = false;
        load_listener = null;

        if (is_showing) {
            destroy_requested = true;
        }
        else {
            finishDestroy();
        }
    }

    private void finishDestroy() {
        // Once removed from instances, no event handler reaches this object again.
        destroy_requested = false;
        instances.remove(this);
    }

    private void completeLoad() {
        Log.d("TTA26", "Rewarded loaded");

        is_loading = false;

        // The field is read once into a local because destroyAd can null it between the check and
        // the call.
        RewardedVideoAdListener listener = load_listener;
        if (listener != null) {
            listener.onAdLoadSuccess();
        }
    }

    private void failLoad(AdapterErrorType error_type, String error_message) {
        Log.w("TTA26", "Rewarded load failed: " + error_message);

        is_loading = false;

        RewardedVideoAdListener listener = load_listener;
        if (listener != null) {
            listener.onAdLoadFailed(error_type, 0, error_message);
        }
    }

    private void failShow(String error_message) {
        Log.w("TTA26", "Rewarded show failed: " + error_message);

        RewardedVideoAdListener listener = show_listener;
        if (listener != null) {
            // Show failures always report error code 1000.
            listener.onAdShowFailed(1000, error_message);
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
     * Each loading instance tries its own claim. For example, with two loading instances, the one
     * whose claim succeeds gets onAdLoadSuccess; if the other's claim fails, it gets NO_FILL.
     */
    static void onSharedVideoLoaded() {
        for (TTA26CustomRewardedVideo instance : instances) {
            if (!instance.is_loading) continue;

            if (TTA26CustomAdapter.claimVideoAd(TTA26CustomAdapter.VIDEO_FORMAT_REWARDED)) {
                instance.completeLoad();
            }
            else {
                instance.failLoad(AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL, "Loaded ad was taken by other format");
            }
        }
    }

    static void onSharedVideoLoadFailed(AdapterErrorType error_type, String error_message) {
        for (TTA26CustomRewardedVideo instance : instances) {
            if (instance.is_loading) {
                instance.failLoad(error_type, error_message);
            }
        }
    }

    /**
     * Returns true if at least one showing instance with a listener got onAdClicked; videoClicked
     * uses this to decide whether the interstitial should get the click instead.
     */
    static boolean forwardClick() {
        boolean handled = false;

        for (TTA26CustomRewardedVideo instance : instances) {
            if (!instance.is_showing) continue;

            RewardedVideoAdListener listener = instance.show_listener;
            if (listener == null) continue;

            listener.onAdClicked();
            handled = true;
        }

        return handled;
    }

    private static class TutoAdsListener implements IVideoAdEventListener {

        @Override
        public void videoCached() {}

        @Override
        public void videoLoaded() {
            onSharedVideoLoaded();
        }

        @Override
        public void videoOpened() {
            Log.d("TTA26", "Rewarded opened");

            for (TTA26CustomRewardedVideo instance : instances) {
                if (instance.is_showing && instance.show_listener != null) {
                    instance.show_listener.onAdOpened();
                }
            }
        }

        /**
         * onAdClosed is sent before finishShow, which may run a deferred destroy and remove the
         * instance while the loop is still iterating.
         */
        @Override
        public void videoClosed() {
            Log.d("TTA26", "Rewarded closed");

            for (TTA26CustomRewardedVideo instance : instances) {
                if (!instance.is_showing) continue;

                if (instance.show_listener != null) {
                    instance.show_listener.onAdClosed();
                }

                instance.finishShow();
            }
        }

        /**
         * The reward is granted only on completion, right after onAdEnded, to every showing
         * instance that has a listener.
         */
        @Override
        public void videoCompleted() {
            Log.d("TTA26", "Rewarded completed");

            for (TTA26CustomRewardedVideo instance : instances) {
                if (!instance.is_showing || instance.show_listener == null) continue;

                instance.show_listener.onAdEnded();
                instance.show_listener.onAdRewarded();
            }
        }

        @Override
        public void videoClicked() {
            if (!forwardClick()) {
                TTA26CustomInterstitial.forwardClick();
            }
        }

        @Override
        public void videoNoFill() {
            for (TTA26CustomRewardedVideo instance : instances) {
                if (instance.is_loading) {
                    instance.failLoad(AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL, "No fill");
                }
            }
        }

        /**
         * Errors during a show start take precedence: if any instance has is_show_starting set,
         * only those instances get failShow, and loading instances are left waiting. Loading
         * instances fail with INTERNAL only when no show was starting.
         */
        @Override
        public void videoError(String error_message) {
            boolean has_show_error = false;

            for (TTA26CustomRewardedVideo instance : instances) {
                if (instance.is_show_starting) {
                    instance.failShow(error_message);
                    has_show_error = true;
                }
            }

            if (!has_show_error) {
                for (TTA26CustomRewardedVideo instance : instances) {
                    if (instance.is_loading) {
                        instance.failLoad(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, error_message);
                    }
                }
            }
        }
    }
}
