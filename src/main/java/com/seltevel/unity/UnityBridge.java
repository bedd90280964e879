/*
 * Exposes the ad SDK to Unity scripts as a flat set of static methods, each forwarding its
 * arguments to TutoAds, AdLoader, Capping, Logger or EventDispatcher. init must run first. It
 * takes the activity Unity currently hosts, keeps that activity's application context for
 * getContext, and initialises TutoAds with the activity. The cache, filter and capping setters
 * only change configuration held in those classes. The load and show methods act on the Context
 * the caller passes, not on the stored one. Panel show and hide go through the UI thread of the
 * current Unity activity, while every other method runs on the calling thread.
 */
package com.seltevel.unity;

import android.app.Activity;
import android.content.Context;

import com.seltevel.ads.TutoAds;
import com.seltevel.ads.adloader.AdLoader;
import com.seltevel.ads.capping.Capping;
import com.seltevel.ads.models.AdOffset;
import com.seltevel.ads.models.vast.conversions.ConversionModel;
import com.seltevel.events.EventDispatcher;
import com.seltevel.events.IOnConversionModelUpdate;
import com.seltevel.events.IPanelAdEventListener;
import com.seltevel.events.IPlayableAdEventListener;
import com.seltevel.events.IStaticAdEventListener;
import com.seltevel.events.IVideoAdEventListener;
import com.seltevel.events.IVideoInterstitialAdEventListener;
import com.seltevel.utils.ILoggerListener;
import com.seltevel.utils.Logger;
import com.unity3d.player.UnityPlayer;

public final class UnityBridge {
    /**
     * Static, so it is shared by every caller. It holds the application context rather than the
     * activity itself.
     */
    private static Context application_context;

    public static void init(){
        // Reads UnityPlayer.currentActivity at call time, so Unity must already have an activity.
        // A null activity would throw at getApplicationContext, before TutoAds is initialised.
        Activity activity = UnityPlayer.currentActivity;
        application_context = activity.getApplicationContext();
        TutoAds.init(activity);
    }

    public static void setDebugMode(boolean print_debug_logs) {
        // Writes the Logger flag directly rather than through a setter, so it can be changed at
        // any time, before or after init.
        Logger.print_debug_logs = print_debug_logs;
    }

    public static void setCacheIdleTimeout(int seconds) {
        AdLoader.setCacheIdleTimeout(seconds);
    }

    public static void setCacheFailedTimeout(int seconds) {
        AdLoader.setCacheFailedTimeout(seconds);
    }

    public static void setCacheHandleTimeout(int seconds) {
        AdLoader.setCacheHandleTimeout(seconds);
    }

    public static void setConnectionTimeout(int seconds) {
        AdLoader.setConnectionTimeout(seconds);
    }

    public static void setVastUrl(String url){
        // Appends the path segment with no separator check, so "base/" becomes "base/v6/" while
        // "base" would become "basev6/". The base is therefore expected to end in a slash.
        AdLoader.setVastUrl(url + "v6/");
    }

    public static void setTargetAdCampaign(String campaign_id) {
        AdLoader.setTargetAdCampaign(campaign_id);
    }

    public static String getTargetAdCampaign() {
        return AdLoader.getTargetAdCampaign();
    }

    public static void addFilter(String filter) {
        AdLoader.addFilter(filter);
    }

    public static void removeFilter(String filter) {
        AdLoader.removeFilter(filter);
    }

    public static String[] getFilters() {
        // Collection.toArray with a zero-length array returns a new array of the right size, so
        // Unity receives a plain String[] and not the live collection.
        return AdLoader.getFilters().toArray(new String[0]);
    }

    public static String getConversionModelJson() {
        // Returns null both when no model has arrived yet and when the latest one is empty, so
        // Unity sees a single no-data value for both cases.
        if(ConversionModel.last_updated_ad_model != null && !ConversionModel.last_updated_ad_model.isEmpty())
            return ConversionModel.last_updated_ad_model.getJson();

        return null;
    }

    public static void setCacheStaticLimit(int amount) {
        AdLoader.setCacheStaticLimit(amount);
    }

    public static void setCacheVideoLimit(int amount) {
        AdLoader.setCacheVideoLimit(amount);
    }

    public static void setCachePanelLimit(int amount) {
        AdLoader.setCachePanelLimit(amount);
    }

    public static void setCachedAdsQueueLimit(int amount) {
        AdLoader.setCachedAdsQueueLimit(amount);
    }

    public static void setAutoCacheStaticState(boolean enabled) {
        AdLoader.setAutoCacheStaticState(enabled);
    }

    public static void setAutoCacheVideoState(boolean enabled) {
        AdLoader.setAutoCacheVideoState(enabled);
    }

    public static void setAutoCachePanelState(boolean enabled) {
        AdLoader.setAutoCachePanelState(enabled);
    }

    public static void setCachedAdsQueueState(boolean enabled) {
        AdLoader.setCachedAdsQueueState(enabled);
    }

    public static void setInstallAppTracking(boolean enabled) {
        // Forwards to setInstalledAppsTracking; the bridge name and the AdLoader name differ.
        AdLoader.setInstalledAppsTracking(enabled);
    }

    public static void loadInterstitial(Context context) {
        // This and the other load and show methods use the Context supplied by the caller, not the
        // application context stored by init.
        TutoAds.loadStatic(context);
    }

    public static void showInterstitial(Context context) {
        TutoAds.showStatic(context);
    }

    public static void showCachedInterstitial(Context context) {
        TutoAds.showCachedStatic(context);
    }

    public static void loadInterstitialVideo(Context context) {
        TutoAds.loadVideoInterstitial(context);
    }

    public static void showInterstitialVideo(Context context) {
        TutoAds.showVideoInterstitial(context);
    }

    public static void showCachedInterstitialVideo(Context context) {
        TutoAds.showCachedVideoInterstitial(context);
    }

    public static void interstitialVideoDuration(int seconds) {
        // Has no set prefix, but it only forwards the duration in seconds to
        // TutoAds.setInterstitialVideoDuration.
        TutoAds.setInterstitialVideoDuration(seconds);
    }

    public static void loadRewardedVideo(Context context) {
        TutoAds.loadVideo(context);
    }

    public static void showRewardedVideo(Context context) {
        TutoAds.showVideo(context);
    }

    public static void showCachedRewardedVideo(Context context) {
        TutoAds.showCachedVideo(context);
    }

    public static void setCloseableVideo(boolean closeable) {
        TutoAds.setCloseableVideo(closeable);
    }

    public static void loadPlayable(Context context) {
        TutoAds.loadPlayable(context);
    }

    public static void showPlayable(Context context) {
        TutoAds.showPlayable(context);
    }

    public static void showCachedPlayable(Context context) {
        TutoAds.showCachedPlayable(context);
    }

    public static void loadPanel(Activity activity, Context context) {
        TutoAds.loadPanel(activity, context);
    }

    public static void showPanel(Activity activity, Context context, boolean animated, AdOffset offset) {
        // runOnUiThread runs the Runnable immediately when already on the UI thread. From any
        // other thread it is queued, so this returns before the panel is shown. The captured
        // parameters are used as they were at call time.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TutoAds.showPanel(activity, context, animated, offset);
            }
        });
    }

    public static void hidePanel(Activity activity, Context context, boolean animated) {
        // Uses the same hand-off as showPanel. Show and hide calls made from the same non-UI
        // thread run on the UI thread in the order they were made.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TutoAds.hidePanel(activity, context, animated);
            }
        });
    }

    public static void setCampaignCappingState(boolean enabled) {
        // The capping methods map one to one onto Capping, often under different names; for
        // example, setCampaignMaxLoadsCappingState calls setMaxCampaignsPerSessionCappingEnabled.
        Capping.setCampaignCappingEnabled(enabled);
    }

    public static void setCreativeCappingState(boolean enabled) {
        Capping.setCreativeCappingEnabled(enabled);
    }

    public static void setGameCappingState(boolean enabled) {
        Capping.setGameCappingEnabled(enabled);
    }

    public static void setCampaignInRowCappingState(boolean enabled) {
        Capping.setCampaignsInRowCappingEnabled(enabled);
    }

    public static void setCreativeInRowCappingState(boolean enabled) {
        Capping.setCreativeInARowCappingEnabled(enabled);
    }

    public static void setGameInRowCappingState(boolean enabled) {
        Capping.setGameInARowCappingEnabled(enabled);
    }

    public static void setCampaignMaxLoadsCappingState(boolean enabled) {
        Capping.setMaxCampaignsPerSessionCappingEnabled(enabled);
    }

    public static void setCreativeMaxLoadsCappingState(boolean enabled) {
        Capping.setMaxCreativePerSessionCappingEnabled(enabled);
    }

    public static void setGameMaxLoadsCappingState(boolean enabled) {
        Capping.setMaxGamePerSessionCappingEnabled(enabled);
    }

    public static void setCampaignsCappedByAdType(boolean enabled) {
        Capping.setCampaignsCappedByAdType(enabled);
    }

    public static void setCreativeCappedByAdType(boolean enabled) {
        Capping.setCreativesCappedByAdType(enabled);
    }

    public static void setGamesCappedByAdType(boolean enabled) {
        Capping.setGamesCappedByAdType(enabled);
    }

    public static void setCampaignsInRowLimit(int amount) {
        // These amounts go to the Capping in-a-row setters, whose on/off states are set by the
        // InRow state methods above.
        Capping.setCampaignInARow(amount);
    }

    public static void setCreativeInRowLimit(int amount) {
        Capping.setCreativeInARow(amount);
    }

    public static void setGameInRowLimit(int amount) {
        Capping.setGamesInARow(amount);
    }

    public static void setCappingPerCampaign(int amount) {
        // These amounts go to the Capping max-load setters, whose on/off states are set by the
        // MaxLoads state methods above.
        Capping.setMaxCampaignLoads(amount);
    }

    public static void setCappingPerCreative(int amount) {
        Capping.setMaxCreativeLoads(amount);
    }

    public static void setCappingPerGame(int amount) {
        Capping.setMaxGameLoads(amount);
    }

    public static void print(String tag, String message) {
        // Lets Unity scripts write through the SDK's Logger at debug level, under the tag they
        // supply.
        Logger.d(tag, message);
    }

    public static void setInstallTrackingUrl(String tracking_url) {
        TutoAds.setTrackingUrl(tracking_url);
    }

    public static void setSingularEnabled(boolean enabled) {
        // Writes the TutoAds static field directly with no init check, so it can be set before or
        // after init.
        TutoAds.singular_enabled = enabled;
    }

    public static void setLoggerListener(ILoggerListener logger_listener) {
        Logger.setListener(logger_listener);
    }

    public static void setConversionModelListener(IOnConversionModelUpdate onConversionModelUpdate) {
        // Takes a single listener through a setter, while ad-event listeners are registered
        // through the addListener methods below.
        EventDispatcher.setConversionModelUpdateListener(onConversionModelUpdate);
    }

    public static void addPanelAdListener(IPanelAdEventListener adEventListener){
        // Each of the five add methods calls the EventDispatcher.addListener overload chosen at
        // compile time by the parameter's interface type. Unity must therefore call the method
        // that matches the interface its listener implements.
        EventDispatcher.addListener(adEventListener);
    }

    public static void addPlayableAdListener(IPlayableAdEventListener adEventListener){
        EventDispatcher.addListener(adEventListener);
    }

    public static void addStaticAdListener(IStaticAdEventListener adEventListener){
        EventDispatcher.addListener(adEventListener);
    }

    public static void addVideoAdListener(IVideoAdEventListener adEventListener){
        EventDispatcher.addListener(adEventListener);
    }

    public static void addVideoInterstitialAdListener(IVideoInterstitialAdEventListener adEventListener){
        EventDispatcher.addListener(adEventListener);
    }

    public static Context getContext() {
        // Returns the application context stored by init, or null if init has not run yet.
        return application_context;
    }
}
