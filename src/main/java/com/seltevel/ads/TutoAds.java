package com.seltevel.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.seltevel.ads.activity.panel.Panel;
import com.seltevel.ads.activityfactory.InterstitialVideoFactory;
import com.seltevel.ads.activityfactory.PanelFactory;
import com.seltevel.ads.activityfactory.PlayableFactory;
import com.seltevel.ads.activityfactory.RewardedVideoFactory;
import com.seltevel.ads.activityfactory.StaticFactory;
import com.seltevel.ads.adloader.AdLoader;
import com.seltevel.ads.models.AdEventData;
import com.seltevel.ads.models.AdModel;
import com.seltevel.ads.models.AdOffset;
import com.seltevel.ads.models.ITrackEvent;
import com.seltevel.events.EventDispatcher;
import com.seltevel.tools.events.InstallTracker;
import com.seltevel.tools.utils.FileUtils;

public class TutoAds {

    public final static int MAJOR_VERSION = 6;
    public final static int MINOR_VERSION = 0;

    public static boolean singular_enabled = false;

    private static Panel panel_controller;
    public static ITrackEvent tracker;
    public static boolean initialized = false;
    public static Boolean is_video_closeable = false;
    public static int video_interstitial_duration = 5 * 1000;

    private static String tracking_url = "https://tracking.example/v3/install?";

    public TutoAds() {}

    /**
     * Init method for TutoADS ads
     * @param context application Context
     */
    public static void init(Context context) {
        init(context, new TrackEvent());
    }

    /**
     * Init method for TutoADS ads
     * @param context application Context
     * @param _tracker custom tracker
     */
    public static void init(Context context, ITrackEvent _tracker) {
        tracker = _tracker;
        FileUtils.deleteRecursive(context.getExternalCacheDir(), "TutoAds", "TutoAds:init", "TutoAds");
        AdLoader.init(context);

        initialized = true;

        InstallTracker.track(context, tracking_url, InstallTracker.UTMSource.TutoADS);
    }

    /**
     * Start the ad fetch process for static ads
     * This call is useful you need to fire the ad load process.
     * Note that this call doesn't open the ad banner. After the ad is loaded you might want to call
     * showStatic.
     * @param context Application context
     */
    public static void loadStatic(Context context) {
        if (!initialized) return;
        AdLoader.loadAd(context, AdLoader.AD_TYPE_STATIC);
    }

    /**
     * Start the ad fetch process for rewarded videos
     * This call is useful you need to fire the ad load process.
     * Note that this call doesn't open the video ad. After the ad is loaded you might want to call
     * showVideo.
     * @param context Application context
     */
    public static void loadVideo(Context context) {
        if (!initialized) return;
        AdLoader.loadAd(context, AdLoader.AD_TYPE_VIDEO);
    }

    /**
     * Start the ad fetch process for panel video ads
     * @param activity Current activity
     * @param context Application context
     */
    public static void loadPanel(Activity activity, Context context) {
        if (!initialized) return;
        AdLoader.loadAd(context, AdLoader.AD_TYPE_PANEL);
    }

    /**
     * Start the ad fetch process for video interstitial
     * @param context Application Context
     */
    public static void loadVideoInterstitial(Context context) {
        if (!initialized) return;
        AdLoader.loadAd(context, AdLoader.AD_TYPE_VIDEO_INTERSTITIAL);
    }

    /**
     * Start the ad fetch process for playable ads
     * This call is useful you need to fire the ad load process.
     * Note that this call doesn't open the playable ad. After the ad is loaded you might want to call
     * showPlayable.
     * @param context Application context
     */
    public static void loadPlayable(Context context) {
        if (!initialized) return;
        AdLoader.loadAd(context, AdLoader.AD_TYPE_PLAYABLE);
    }

    /**
     * Show method for interstitial ads
     * @param context Application context
     */
    public static AdModel showStatic(Context context) {
        if (!initialized) return null;
        AdModel ad_model = AdLoader.getAdModel(AdLoader.AD_TYPE_STATIC);
        if (ad_model == null) {
            EventDispatcher.staticError("Interstitial not loaded");
            return null;
        }
        context.startActivity(StaticFactory.getActivityIntent(context, ad_model));
        EventDispatcher.staticOpened();

        if (AdLoader.canAutoCacheStatic()) {
            AdLoader.loadAd(context, AdLoader.AD_TYPE_STATIC);
        }

        return ad_model;
    }

    /**
     * Shows the last previously cached static interstitial.
     * @param context The current activity context
     */
    public static void showCachedStatic(Context context) {
        if (!initialized) return;
        AdModel ad_model = AdLoader.getCachedShownAdModel(AdLoader.AD_TYPE_STATIC);

        if (ad_model == null) {
            EventDispatcher.staticError("Interstitial not cached");
            return;
        }

        context.startActivity(StaticFactory.getActivityIntent(context, ad_model));
        EventDispatcher.staticOpened();
    }

    /**
     * Show method for video interstitial
     * @param context Application Context
     */
    public static AdModel showVideoInterstitial(Context context) {

        if (!initialized) return null;
        AdModel ad_model = AdLoader.getAdModel(AdLoader.AD_TYPE_VIDEO_INTERSTITIAL);
        if (ad_model == null) {
            EventDispatcher.videoInterstitialError("Interstitial video not loaded");
            return null;
        }

        context.startActivity(InterstitialVideoFactory.getActivityIntent(context, ad_model));
        EventDispatcher.videoInterstitialOpened();

        if (AdLoader.canAutoCacheVideo()) {
            AdLoader.loadAd(context, AdLoader.AD_TYPE_VIDEO_INTERSTITIAL);
        }

        return ad_model;
    }

    /**
     * Shows the last previously cached video interstitial.
     * @param context The current activity context
     */
    public static void showCachedVideoInterstitial(Context context) {
        if (!initialized) return;

        AdModel ad_model = AdLoader.getCachedShownAdModel(AdLoader.AD_TYPE_VIDEO_INTERSTITIAL);

        if (ad_model == null) {
            EventDispatcher.videoInterstitialError("Interstitial video not cached");
            return;
        }

        context.startActivity(InterstitialVideoFactory.getActivityIntent(context, ad_model));
        EventDispatcher.videoInterstitialOpened();
    }

    /**
     * Show method for rewarded video ads
     * @param context Application context
     */
    public static AdModel showVideo(Context context) {

        if (!initialized) return null;
        AdModel ad_model = AdLoader.getAdModel(AdLoader.AD_TYPE_VIDEO);
        if (ad_model == null) {
            EventDispatcher.videoError("Rewarded video not loaded");
            return null;
        }

        Intent intent = RewardedVideoFactory.getActivityIntent(context, ad_model);
        EventDispatcher.videoOpened();
        context.startActivity(intent);

        if (AdLoader.canAutoCacheVideo()) {
            AdLoader.loadAd(context, AdLoader.AD_TYPE_VIDEO);
        }

        return ad_model;
    }

    /**
     * Shows the last previously cached video.
     * @param context The current activity context
     */
    public static void showCachedVideo(Context context) {
        if (!initialized) return;
        AdModel ad_model = AdLoader.getCachedShownAdModel(AdLoader.AD_TYPE_VIDEO);

        if (ad_model == null) {
            EventDispatcher.videoError("Rewarded video not cached");
            return;
        }

        Intent intent = RewardedVideoFactory.getActivityIntent(context, ad_model);
        EventDispatcher.videoOpened();
        context.startActivity(intent);
    }

    /**
     * Show method for playable ads
     * This call shows the playable ad loaded with loadPlayable
     * @param context Application context
     */
    public static AdModel showPlayable(Context context) {

        if (!initialized) return null;
        AdModel ad_model = AdLoader.getAdModel(AdLoader.AD_TYPE_PLAYABLE);
        if (ad_model == null) {
            EventDispatcher.playableError("Playable ad not loaded");
            return null;
        }

        Intent intent = PlayableFactory.getActivityIntent(context, ad_model);
        EventDispatcher.playableOpened();
        context.startActivity(intent);

        return ad_model;
    }

    /**
     * Shows the last previously cached playable.
     * @param context The current activity context
     */
    public static void showCachedPlayable(Context context) {
        if (!initialized) return;
        AdModel ad_model = AdLoader.getCachedShownAdModel(AdLoader.AD_TYPE_PLAYABLE);

        if (ad_model == null) {
            EventDispatcher.playableError("Playable ad not cached");
            return;
        }

        Intent intent = PlayableFactory.getActivityIntent(context, ad_model);
        EventDispatcher.playableOpened();
        context.startActivity(intent);
    }

    /**
     * Show method for panel video ads
     * @param activity Current activity
     * @param context Application context
     */
    public static void showPanel(Activity activity, Context context, boolean animated, AdOffset adOffset) {
        if (!initialized) return;
        if (panel_controller == null || panel_controller.state == Panel.State.CLOSED) {
            AdModel ad_model = AdLoader.getAdModel(AdLoader.AD_TYPE_PANEL);
            if (ad_model == null) {
                EventDispatcher.panelError("Panel ad not loaded");
                return;
            }

            panel_controller = PanelFactory.GetController(activity, ad_model);
        }

        panel_controller.setOffset(adOffset);

        panel_controller.showAd(animated);
    }

    /**
     * Hide method for panel video ads
     * @param activity Current activity
     * @param context Application context
     */
    public static void hidePanel(Activity activity, Context context, boolean animated) {
        if (!initialized) return;
        if (panel_controller != null) {
            panel_controller.hideAd(animated);
        }
    }

    /**
     * Sets the duration of video interstitial ads
     * @param duration The desired time in seconds to show a video interstitial
     */
    public static void setInterstitialVideoDuration(int duration) {
        video_interstitial_duration = duration * 1000;
    }

    /**
     * Enables or disables the video interstitial skip button.
     * @param closeable whether the video can be closed
     */
    public static void setCloseableVideo(Boolean closeable) {
        is_video_closeable = closeable;
    }

    /**
     * Set an url for custom tracking
     * @param url service url for trackings
     */
    public static void setTrackingUrl(String url) {
        tracking_url = url;
    }

    /**
     * Dispatches the event to the tracker, creating the default tracker if none is set.
     * @param event event data
     */
    public static void dispatchEvent(AdEventData event) {
        if (tracker == null) {
            tracker = new TrackEvent();
        }
        tracker.dispatchEvent(event);
    }
}
