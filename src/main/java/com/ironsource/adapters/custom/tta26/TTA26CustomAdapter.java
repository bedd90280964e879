/*
 * Initializes the TutoAds SDK for ironSource mediation and keeps the bookkeeping that lets the
 * interstitial and rewarded formats share one cache of video ads. init runs on the main thread,
 * reposting itself when called from elsewhere. It takes the production ID from "appID" while the
 * ID still reads "0", then copies the app config into the static AdLoader, TutoAds and Capping
 * settings. All state is static and shared by every instance. Per-format claim flags, guarded by
 * one lock, reserve cached videos: a format may claim only while the cache holds more videos than
 * the other format has claimed.
 */
package com.ironsource.adapters.custom.tta26;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.math.MathUtils;

import com.ironsource.adapters.custom.tta26.data.AppConfigSettings;
import com.ironsource.mediationsdk.adunit.adapter.BaseAdapter;
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.seltevel.ads.TutoAds;
import com.seltevel.ads.adloader.AdLoader;
import com.seltevel.ads.capping.Capping;
import com.seltevel.tools.utils.Data;
import com.seltevel.utils.Logger;

public class TTA26CustomAdapter extends BaseAdapter {
    static final String LOG_TAG = "TTA26";
    /**
     * Format values double as indexes into video_ad_claimed. The claim methods use 1 - format for
     * the other format, so only 0 and 1 are valid.
     */
    static final int VIDEO_FORMAT_INTERSTITIAL = 0;
    static final int VIDEO_FORMAT_REWARDED = 1;
    /**
     * Shared lock; the interstitial holds it while deciding whether to claim a video or start a
     * TutoAds load.
     */
    static final Object LOAD_LOCK = new Object();
    /**
     * Floor for the configured video cache limit; a limit of 2 lets both formats hold a claimed
     * video at the same time.
     */
    private static final int MIN_CACHE_VIDEO_LIMIT = 2;
    /**
     * One flag per format, true while that format has reserved one cached video.
     */
    private static final boolean[] video_ad_claimed = new boolean[2];

    private static final int ADAPTER_VERSION_MAJOR = 2;
    private static final int ADAPTER_VERSION_MINOR = 0;
    private static final int ADAPTER_VERSION_BUILD = 0;
    /**
     * Set by setAdapterDebug and ORed with the config's debug flag when settings are applied.
     */
    private static boolean adapter_debug;
    /**
     * Set only after a successful init, so a failed init leaves it false and the next call
     * retries.
     */
    private static boolean initialized;

    /**
     * Initializes TutoAds once, on the main thread, and applies the app config settings.
     *
     * @param adData   Data of the network, may contain the "appID"
     * @param context  Context used to initialize TutoAds
     * @param listener Notified when the init succeeds or fails
     */
    @Override
    public void init(AdData adData, final Context context, final NetworkInitializationListener listener) {
        try {
            if (!initialized) {
                // Off the main thread, init reposts itself and returns, so the listener is
                // notified by the reposted call.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    new Handler(Looper.getMainLooper()).post(() -> init(adData, context, listener));
                    return;
                }
                // The production ID is replaced only while it still reads "0". A null or empty
                // appID leaves it unchanged.
                if ("0".equals(Data.getProductionID())) {
                    String adData_app_id = adData.getString("appID");
                    if (adData_app_id != null && !adData_app_id.isEmpty()) {
                        Data.setProductionID(adData_app_id);
                    }
                }
                AppConfigSettings appConfigSettings = AppConfigSettings.getInstance(context);
                // A null config skips the tracking URL and all settings, but TutoAds is still
                // initialized and success is reported.
                if (appConfigSettings != null) {
                    TutoAds.setTrackingUrl(appConfigSettings.tuto_ads_install_tracking_url);
                }
                TutoAds.init(context.getApplicationContext());
                initTutoAdsSettings(appConfigSettings);
                if (listener != null) {
                    // The listener is notified before the flag is set. If onInitSuccess throws,
                    // the catch reports a failure and initialized stays false.
                    listener.onInitSuccess();
                }
                initialized = true;
            } else if (listener != null) {
                listener.onInitSuccess();
            }
        } catch (Throwable thr) {
            Log.e(LOG_TAG, "TutoAds init failed", thr);
            if (listener != null) {
                listener.onInitFailed(1000, "TutoAds failed initializing due to unexpected errors: " + thr);
            }
        }
    }

    private void initTutoAdsSettings(AppConfigSettings appConfigSettings) {
        if (appConfigSettings == null) {
            return;
        }
        // Logger
        Logger.print_debug_logs = adapter_debug || appConfigSettings.tuto_ads_debug_enabled;
        // Ad Loader Timeouts
        AdLoader.setCacheIdleTimeout(appConfigSettings.tuto_ads_cache_idle_timeout);
        AdLoader.setCacheFailedTimeout(appConfigSettings.tuto_ads_cache_failed_timeout);
        AdLoader.setCacheHandleTimeout(appConfigSettings.tuto_ads_cache_handle_timeout);
        AdLoader.setConnectionTimeout(appConfigSettings.tuto_ads_connection_timeout);
        // Ad Loader Cache Settings
        AdLoader.setVastUrl(appConfigSettings.tuto_ads_get_vast_url + "v6/");
        AdLoader.setCacheStaticLimit(appConfigSettings.tuto_ads_cache_static_limit);
        // Raises the video cache limit to at least 2: a config of 0 becomes 2, while 5 stays 5.
        AdLoader.setCacheVideoLimit(Math.max(appConfigSettings.tuto_ads_cache_video_limit, MIN_CACHE_VIDEO_LIMIT));
        AdLoader.setCachePanelLimit(appConfigSettings.tuto_ads_cache_panel_limit);
        AdLoader.setCachedAdsQueueLimit(appConfigSettings.tuto_ads_queue_limit);
        AdLoader.setAutoCacheStaticState(appConfigSettings.tuto_ads_auto_cache_static_enabled);
        AdLoader.setAutoCacheVideoState(appConfigSettings.tuto_ads_auto_cache_video_enabled);
        AdLoader.setAutoCachePanelState(appConfigSettings.tuto_ads_auto_cache_panel_enabled);
        // The cached-ads queue is always disabled, even though its limit is configured just above.
        AdLoader.setCachedAdsQueueState(false);
        // TutoAds Settings
        TutoAds.setCloseableVideo(appConfigSettings.tuto_ads_closable_video_enabled);
        TutoAds.setInterstitialVideoDuration(appConfigSettings.tuto_ads_video_interstitial_duration);
        TutoAds.singular_enabled = appConfigSettings.tuto_ads_singular_enabled;
        // TutoAds Capping Settings
        Capping.setCampaignCappingEnabled(appConfigSettings.tuto_ads_capping_campaign_capping_enabled);
        Capping.setCreativeCappingEnabled(appConfigSettings.tuto_ads_capping_creative_capping_enabled);
        Capping.setGameCappingEnabled(appConfigSettings.tuto_ads_capping_game_capping_enabled);
        Capping.setCampaignsInRowCappingEnabled(appConfigSettings.tuto_ads_campaigns_in_a_row_capping_enabled);
        Capping.setCreativeInARowCappingEnabled(appConfigSettings.tuto_ads_capping_creative_in_a_row_capping_enabled);
        Capping.setGameInARowCappingEnabled(appConfigSettings.tuto_ads_capping_game_in_a_row_capping_enabled);
        Capping.setMaxCampaignsPerSessionCappingEnabled(appConfigSettings.tuto_ads_capping_max_campaigns_per_session_capping_enabled);
        Capping.setMaxCreativePerSessionCappingEnabled(appConfigSettings.tuto_ads_capping_max_creatives_per_session_capping_enabled);
        Capping.setMaxGamePerSessionCappingEnabled(appConfigSettings.tuto_ads_capping_max_game_per_session_capping_enabled);
        Capping.setCampaignsCappedByAdType(appConfigSettings.tuto_ads_capping_campaigns_capped_by_ad_type);
        Capping.setCreativesCappedByAdType(appConfigSettings.tuto_ads_capping_creatives_capped_by_ad_type);
        Capping.setGamesCappedByAdType(appConfigSettings.tuto_ads_capping_games_by_ad_type);
        // Each in-a-row and max-load limit is clamped to at least 1, so a config of 0 or -3
        // becomes 1.
        Capping.setCampaignInARow(MathUtils.clamp(appConfigSettings.tuto_ads_capping_limit_campaigns_in_a_row, 1, Integer.MAX_VALUE));
        Capping.setCreativeInARow(MathUtils.clamp(appConfigSettings.tuto_ads_capping_limit_creatives_in_a_row, 1, Integer.MAX_VALUE));
        Capping.setGamesInARow(MathUtils.clamp(appConfigSettings.tuto_ads_capping_limit_games_in_row, 1, Integer.MAX_VALUE));
        Capping.setMaxCampaignLoads(MathUtils.clamp(appConfigSettings.tuto_ads_capping_by_campaign_limit, 1, Integer.MAX_VALUE));
        Capping.setMaxCreativeLoads(MathUtils.clamp(appConfigSettings.tuto_ads_capping_by_creative_limit, 1, Integer.MAX_VALUE));
        Capping.setMaxGameLoads(MathUtils.clamp(appConfigSettings.tuto_ads_capping_by_game_limit, 1, Integer.MAX_VALUE));
        // Installed app tracking
        AdLoader.setInstalledAppsTracking(appConfigSettings.tuto_ads_installed_apps_tracking_enabled);
    }

    @Override
    public String getAdapterVersion() {
        // Yields "2.0.0".
        return ADAPTER_VERSION_MAJOR + "." + ADAPTER_VERSION_MINOR + "." + ADAPTER_VERSION_BUILD;
    }

    static int getCachedVideoAdsCount() {
        // Any negative count from AdLoader is treated as 0.
        return Math.max(AdLoader.getCachedAdsCount(AdLoader.AD_TYPE_VIDEO), 0);
    }

    // Both formats share the same cached videos; a claim reserves one of them for a format
    static boolean claimVideoAd(int format) {
        synchronized (video_ad_claimed) {
            // When the format already holds a claim, no new claim is taken. The result only says
            // whether the cache still covers all claims.
            if (video_ad_claimed[format]) {
                return hasVideoAd(format);
            }
            // Example: if the other format holds a claim and one video is cached, 1 > 1 fails;
            // with two cached, the claim succeeds.
            int claimed_others = video_ad_claimed[1 - format] ? 1 : 0;
            if (getCachedVideoAdsCount() > claimed_others) {
                video_ad_claimed[format] = true;
                return true;
            }
            return false;
        }
    }

    static boolean hasVideoAd(int format) {
        synchronized (video_ad_claimed) {
            // Counts claims from both formats. With both claimed and one video cached, 1 >= 2
            // fails for either format.
            int claimed_count = (video_ad_claimed[0] ? 1 : 0) + (video_ad_claimed[1] ? 1 : 0);
            return video_ad_claimed[format] && getCachedVideoAdsCount() >= claimed_count;
        }
    }

    static boolean hasUnclaimedVideoAdForShow(int format) {
        synchronized (video_ad_claimed) {
            // Ignores this format's own claim. With one video cached and the other format
            // unclaimed, 1 > 0 is true.
            int claimed_others = video_ad_claimed[1 - format] ? 1 : 0;
            return getCachedVideoAdsCount() > claimed_others;
        }
    }

    static void releaseVideoAd(int format) {
        synchronized (video_ad_claimed) {
            // Only the flag is cleared; the cached video count is not touched.
            video_ad_claimed[format] = false;
        }
    }

    @Override
    public String getNetworkSDKVersion() {
        // Formats as major.minor from the TutoAds constants.
        return String.format("%d.%d", TutoAds.MAJOR_VERSION, TutoAds.MINOR_VERSION);
    }

    @Override
    public void setAdapterDebug(boolean enabled) {
        // Takes effect on the Logger at once; the config flag is combined with it again only when
        // init applies the settings.
        adapter_debug = enabled;
        Logger.print_debug_logs = enabled;
    }

}
