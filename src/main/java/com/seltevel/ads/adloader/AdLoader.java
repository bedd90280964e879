package com.seltevel.ads.adloader;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.seltevel.ads.capping.Capping;
import com.seltevel.ads.models.AdModel;
import com.seltevel.ads.models.vast.VASTModel;
import com.seltevel.ads.models.vast.VASTParser;
import com.seltevel.events.EventDispatcher;
import com.seltevel.tools.utils.Data;
import com.seltevel.tools.utils.DataStructures.AppData;
import com.seltevel.tools.utils.InstalledAppsUtils;
import com.seltevel.utils.Logger;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

/**
 * ------------------
 * AdLoader class description:
 * Provides an interface to the developer to control the loading,
 * caching and filtering of the Ads.
 * A handler runs all the time for the caching of the ads,
 * while each ad is loaded on its own thread.
 */

public class AdLoader {
    public static final int AD_TYPE_STATIC = 0;
    public static final int AD_TYPE_VIDEO = 1;
    public static final int AD_TYPE_VIDEO_INTERSTITIAL = 2;
    public static final int AD_TYPE_PANEL = 3;
    public static final int AD_TYPE_PLAYABLE= 4;

    public final static String CONNECTION_SLOW = "small";
    public final static String CONNECTION_MEDIUM = "large";
    public final static String CONNECTION_HIGH = "original";

    // Ad_caching
    private static int cache_static_limit = 1;
    private static int cache_video_limit = 1;
    private static int cache_panel_limit = 1;
    private static int cache_playable_limit = 1;
    private static boolean cache_shown_ads = true;
    private static int cached_shown_ads_limit = 1;

    // Caching States
    private static int cache_idle_timer = 0;
    private static int cache_idle_timeout = 20;
    private static int cache_failed_timeout = 60;
    private static boolean auto_cache_static = false;
    private static boolean auto_cache_video = false;
    private static boolean auto_cache_panel = false;

    private static int cache_handle_timer = 0;
    private static int cache_handle_timeout = 5;
    private static boolean is_caching_allowed = false;

    // AdLoader
    private static String vast_load_url = "https://load.example/v3/load/";

    private static Set<String> ad_filters;
    private static String game_id_list = "";
    private static String target_campaign = "";
    private static String target_creatives = "";

    private static String connection_speed = CONNECTION_SLOW;
    private static int connection_timeout = 30000;

    private static ArrayList<AdModel> ad_models;
    private static ArrayList<AdModel> cached_shown_ad_models;

    private static Handler handler;
    private static int shown_cached_ads_counter = 0;
    private static Context context;

    private static boolean installed_apps_tracking = true;

    public static void init(final Context context) {
        AdLoadState.init();
        ad_filters = new HashSet<>();
        ad_models = new ArrayList<>();
        cached_shown_ad_models = new ArrayList<>();

        AdLoader.context = context;

        cache_handle_timer = 0;
        cache_idle_timer = cache_idle_timeout;

        connection_speed = CONNECTION_MEDIUM;
        is_caching_allowed = false;

        generateGameLists(context);

        handler = new Handler();
        handler.post(update);
    }

    /**
     * Generates a list with the AppIDs of the installed games.
     * @param context Context of the activity
     */
    private static void generateGameLists(Context context) {
        ArrayList<AppData> appData = InstalledAppsUtils.getAppList(context);
        List<String> app_ids = new ArrayList<String>();

        for (AppData app : appData) {
            try {
                String appid = app.getAppId();
                if (appid != null) {
                    app_ids.add(appid);
                }
            } catch (Exception ex) {
                Logger.d("Promo", "AdLoader: Failed to get game list.");
            }
        }

        game_id_list = String.join(";", app_ids);
    }

    /**
     * The caching of the ads starts in this handler. All of the ads do their own evaluation and loading.
     * The handler is updated every second.
     */
    static final Runnable update = new Runnable() {
        @Override
        public void run() {
            handleCache(context);

            // Loading ad models whenever the user is in game
            if (is_caching_allowed) {
                cache_idle_timer++;

                if (cache_idle_timer > cache_idle_timeout) {
                    if (auto_cache_static)
                        loadAd(context, AD_TYPE_STATIC);
                    if (auto_cache_video)
                        loadAd(context, AD_TYPE_VIDEO);
                    if (auto_cache_panel)
                        loadAd(context, AD_TYPE_PANEL);

                    // Resets the timer
                    cache_idle_timer = 0;
                }
            }

            handler.postDelayed(this, 1000);
        }
    };


    /**
     * Starts a new thread to load the Ad.
     * On new ad loaded, an ad loaded event is dispatched.
     * @param context Activity's context
     * @param type Ad Type
     */
    public static void loadAd(final Context context, final int type) {
        if (!canLoadAd(type)) {
            Logger.d("Promo", "Cannot load ad: " + AdLoadState.getAdLoadState(type));

            // If there is already one unused Ad then we can send the cached ad
            if (getCachedAdsCount(type) > 0) {
                EventDispatcher.sendAdLoadedEvent(type);
            }

            return;
        }

        AdLoadState.setStateToLoading(type);

        final Thread thread = new Thread(() -> loadVastXmlOnOtherThread(context, type));
        thread.setPriority(Thread.NORM_PRIORITY);
        thread.start();
    }

    /**
     * Loads VAST url on other thread and dispatches events
     * @param context Activity's context
     * @param type AdType
     */
    private static void loadVastXmlOnOtherThread(final Context context, final int type) {
        String url = getAdLoadURL(context, type) + "?" + getURLParameters(context, type);

        if(Logger.print_debug_logs) {
            Logger.d("Promo", "URL:" + url.replace("&", "&\n"));
        }

        try {
            VASTModel vast = getVastModel(url);

            if (vast == null) {
                Logger.d("Promo", "AdType: " + type + " VAST url:" + url + " VAST is null, reason: error occurred in VAST structure");
                EventDispatcher.sendErrorEvent(type, "VAST is null, reason: error occurred in VAST structure");

                AdLoadState.setStateToFailed(type);
            }
            else if (!vast.adFilled()) {
                Logger.d("Promo", "AdType: " + type + " VAST url:" + url + " Server didn't returned an ad");
                EventDispatcher.sendNoFillEvent(type);

                AdLoadState.setStateToFailed(type);
            }
            else {
                AdModel model = new AdModel(context, type, vast, connection_speed);

                if(isAdModelValid(model)) {
                    synchronized (AdLoader.class) {
                        ad_models.add(model);

                        if (cache_shown_ads) {
                            cacheShownAd(model);
                        }
                    }

                    // Capping parameters are updated in here
                    addCappingParams(model.adType(), model.getVastModel().getCreativeId(), model.getVastModel().getCampaignId(), model.getVastModel().getAppId());

                    EventDispatcher.sendAdLoadedEvent(type);
                    Logger.d("Promo", "AdType: " + model.adType() + " CreativeID: " + model.getVastModel().getCreativeId() + " CampaignID: " + model.getVastModel().getCampaignId());

                    AdLoadState.resetState(type);
                }
                else {
                    Logger.d("Promo", "AdType: " + type + " VAST url:" + url + " VAST model is not valid");

                    AdLoadState.setStateToFailed(type);
                }
            }
        } catch (Exception e) {
            String stacktrace = Log.getStackTraceString(e);
            Logger.d("Promo", "AdType: " + type + " VAST url:" + url + " Error while loading an ad");
            Logger.d("Promo", "Stacktrace: \n" + stacktrace);

            EventDispatcher.sendErrorEvent(type, "Error while loading an ad");
            AdLoadState.setStateToFailed(type);
        }
    }

    /**
     * Tries to read the body of the ad returned by the server
     * @param urlString Url of the ad load server with its parameters
     * @return VASTModel object or null
     */
    private static VASTModel getVastModel(String urlString) {
        HttpURLConnection urlConnection = null;

        try {
            Logger.d("Promo", "URL:\n" + urlString);

            URL url = new URL(urlString);

            // Sets the URL Connection
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(connection_timeout);
            urlConnection.setReadTimeout(connection_timeout);
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoInput(true);
            urlConnection.connect();

            // Gets the XML file
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            // Refuses external entities where the parser supports these features
            try {
                dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
            }
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(urlConnection.getInputStream());

            doc.getDocumentElement().normalize();

            // Parses the VAST XML
            return VASTParser.Parse(doc);
        } catch(Exception ex) {
            String stacktrace = Log.getStackTraceString(ex);
            Logger.d("Promo", "Stacktrace: \n" + stacktrace);
            Logger.d("Promo", "AdLoader: Failed to load VAST url: " + urlString);
        }
        finally {
            if(urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return null;
    }

    /**
     * Get AdLoad server based on the AdType
     * @param context Activity's context
     * @param adType Requested Ad Type
     * @return Server url (without parameters)
     */
    private static String getAdLoadURL(Context context, int adType) {
        String load_url = vast_load_url;

        switch(adType) {
            case AdLoader.AD_TYPE_STATIC:
                load_url += "interstitial";
                break;

            case AdLoader.AD_TYPE_VIDEO:
            case AdLoader.AD_TYPE_VIDEO_INTERSTITIAL:
                load_url += "video";
                break;

            case AdLoader.AD_TYPE_PANEL:
                load_url += "panel";
                break;

            case AdLoader.AD_TYPE_PLAYABLE:
                load_url += "playable";
                break;
        }

        // we need to make sure that the url is at most 2000 characters
        if(load_url.length() > 2000)
            load_url = load_url.substring(0, 2000);

        return load_url;
    }

    /**
     * Gets list of the parameters that the server needs to return the correct ad
     * @param context Activity's context
     * @param adType Requested Ad Type
     * @return List of string parameters
     */
    private static String getURLParameters(Context context, int adType) {
        String game_list = getGameList(adType);

        StringBuilder url_params = new StringBuilder();

        url_params
                .append("platform=").append(Data.getPlatformName())
                .append("&app_id=").append(Data.getAppId(context))
                .append("&app_version=").append(encodeParam(Data.getAppVersion(context)))
                .append("&sdk_minor_v=0")
                .append("&android_version=").append(Build.VERSION.RELEASE)
                .append("&android_api_level=").append(Build.VERSION.SDK_INT)
                .append("&memory=").append(Data.getTotalRAM())
                .append("&opengl_v=").append(Data.getOpenGLVersion(context))
                .append("&screen_h=").append(Data.getScreenHeight(context))
                .append("&screen_w=").append(Data.getScreenWidth(context))
                .append("&screen_dpi=").append(Data.getScreenDPI(context))
                .append(Capping.getCreativeList(adType))
                .append(Capping.getCampaignList(adType));

        if(!game_list.isEmpty())
            url_params.append("&app_ids=").append(game_list);

        if(!ad_filters.isEmpty())
            url_params.append("&ad_filters=").append(getAdFilterParameters());

        if(target_campaign != null && !target_campaign.isEmpty())
            url_params.append("&get_campaign_by_id=").append(encodeParam(target_campaign));

        if(target_creatives != null && !target_creatives.isEmpty())
            url_params.append("&ad_creative_ids=").append(encodeParam(target_creatives));

        return url_params.toString();
    }

    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            return String.valueOf(value);
        }
    }

    /**
     * Combines "list of games" with "posted games" and returns the list
     * @param adType  requested ad type
     * @return Combined game list
     */
    private static String getGameList(int adType) {
        String game_list = Capping.getGameList(adType);

        if(installed_apps_tracking && !game_id_list.isEmpty()) {
            if(game_list.isEmpty())
                game_list = game_id_list;
            else
                game_list = game_id_list + ";" + game_list;
        }

        return game_list;
    }

    /**
     * ------------------
     * Cache related functions:
     * These functions control the applications caching state.
     * The amount of ads that can be stored at the same time is controlled in here.
     */

    /**
     * Checks if the AdLoader is in right state and also if we haven't reached the ad caching limits.
     * @param adType Ad Type
     * @return true if ad can be loaded for the type, false otherwise
     */
    private static boolean canLoadAd(int adType) {
        int cached_ads = getCachedAdsCount(adType);

        if(cached_ads < 0)
            return false;

        switch (adType) {
            case AD_TYPE_STATIC: {
                if(AdLoadState.getAdLoadState(adType) == AdLoadState.NONE) {
                    if(cached_ads < cache_static_limit) {
                        return true;
                    }
                }
                break;
            }
            case AD_TYPE_VIDEO_INTERSTITIAL:
            case AD_TYPE_VIDEO: {
                if(AdLoadState.getAdLoadState(adType) == AdLoadState.NONE) {
                    if(cached_ads < cache_video_limit) {
                        return true;
                    }
                }
                break;
            }
            case AD_TYPE_PANEL: {
                if(AdLoadState.getAdLoadState(adType) == AdLoadState.NONE) {
                    if(cached_ads < cache_panel_limit) {
                        return true;
                    }
                }
                break;
            }

            case AD_TYPE_PLAYABLE: {
                if(AdLoadState.getAdLoadState(adType) == AdLoadState.NONE) {
                    if(cached_ads < cache_playable_limit) {
                        return true;
                    }
                }
                break;
            }
        }

        return false;
    }

    /**
     * Checks that the resources and click links of the ad are in place
     * @param model Ad model
     * @return True if AdModel is valid, False otherwise
     */
    private static boolean isAdModelValid(AdModel model) {
        if(model == null)
            return false;

        int adType = model.adType();

        switch(adType) {
            case AD_TYPE_VIDEO_INTERSTITIAL:
            case AD_TYPE_VIDEO: {
                if(!fileExists(model.getVideoLink())) {
                    EventDispatcher.sendErrorEvent(adType, "AdLoader: AdType: " + adType + " Ad Video files doesn't exist");
                    return false;
                }

                if(model.getClickThroughVideoLink() == null || model.getClickThroughVideoLink().equals("")) {
                    if(model.getClickThroughVideoInterstitialLink() == null || model.getClickThroughVideoInterstitialLink().equals("")) {
                        EventDispatcher.sendErrorEvent(adType, "AdLoader: AdType: " + adType + " Ad click links is null or empty");
                        return false;
                    }
                }
                break;
            }
            case AD_TYPE_PANEL: {
                if(!isValidClickThrough(model))
                    return false;

                if(!fileExists(model.getImageLink()) && !fileExists(model.getVideoLink())) {
                    EventDispatcher.sendErrorEvent(adType, "AdLoader: AdType: " + adType + " Ad Panel files don't exist");
                    return false;
                }
                break;
            }
            case AD_TYPE_PLAYABLE: {
                if(!isValidClickThrough(model))
                    return false;

                if(!fileExists(model.getPlayableLink())) {
                    EventDispatcher.sendErrorEvent(adType, "AdLoader: AdType: " + adType + " Ad Playable files doesn't exist");
                    return false;
                }
                break;
            }
            // Static ads and any other type are checked as static ads
            default: {
                if(!isValidClickThrough(model) || !fileExists(model.getImageLink())) {
                    EventDispatcher.sendErrorEvent(model.adType(), "AdLoader: AdType: " + model.adType() + " Ad static resources are missing.");
                    return false;
                }
                break;
            }
        }

        return true;
    }

    /**
     * Checks if file exist on local storage
     * @param filename Name of the file
     * @return True if file exists, is not empty and it is not a directory, False otherwise
     */
    private static Boolean fileExists(String filename) {
        if(filename == null)
            return false;

        File file = new File(filename);
        return file.length() > 0 && !file.isDirectory();
    }

    private static Boolean isValidClickThrough(AdModel model) {
        String imageClick = model.getClickThroughLink();
        String urlClick = model.getClickThroughAlternativeLink();
        int adType = model.adType();

        if((imageClick != null && !imageClick.equals("")) || (urlClick != null && !urlClick.equals(""))) {
            return true;
        }
        else {
            EventDispatcher.sendErrorEvent(adType, "AdLoader: AdType: " + adType + " Ad click links is null or empty");
            return false;
        }
    }

    /**
     *
     * @param id Specific ad campaign id that needs to be taken from the server
     */
    public static void setTargetAdCampaign(String id) {
        target_campaign = id;
    }

    public static String getTargetAdCampaign() { return target_campaign; }

    /**
     *
     * @param ids Specific ad creative ids that needs to be taken from the server
     */
    public static void setTargetAdCreatives(String ids) {
        target_creatives = ids;
    }

    public static String getTargetAdCreatives() { return target_creatives; }

    /**
     * Adds specific filter to the list of filters
     * @param filter Name of the tag/label that the videos will be filtered by
     */
    public static void addFilter(String filter) {
        ad_filters.add(filter);
    }

    /**
     * Removes filter
     * @param filter Name of the tag/label that the videos will be filtered by
     */
    public static void removeFilter(String filter) {
        ad_filters.remove(filter);
    }

    public static Set<String> getFilters() {
        return ad_filters;
    }

    /**
     * Generates string representing all of the active filters
     * @return String list of all filters: "tag;tag"
     */
    private static String getAdFilterParameters() {
        if(ad_filters.isEmpty()) {
            return "";
        }

        StringBuilder filters = new StringBuilder();

        for(String filter: ad_filters) {
            filters.append(encodeParam(filter)).append(";");
        }

        return filters.substring(0, filters.length() - 1);
    }

    /**
     * Updates capping parameters
     * @param adType Ad Type of currently loaded Ad
     * @param creativeId Currently loaded ad model creativeID
     * @param campaignId Currently loaded ad model campaignID
     * @param gameId Currently loaded ad model gameID
     */
    private static void addCappingParams(int adType, int creativeId, int campaignId, String gameId) {
        Capping.addCreative(creativeId, adType);
        Capping.addCampaign(campaignId, adType);
        Capping.addGame(gameId, adType);
    }

    public static int getCachedAdsCount(int type) {
        return getCachedAdsCount(ad_models, type);
    }
    private static int getCachedShownAdsCount(int type) {
        return getCachedAdsCount(cached_shown_ad_models, type);
    }

    private static synchronized int getCachedAdsCount(ArrayList<AdModel> collection, int adType) {
        int count = 0;

        try {
            for (int i = 0; i < collection.size(); i++) {
                switch (adType) {
                    case AdLoader.AD_TYPE_STATIC: {
                        if (collection.get(i).adType() == AdLoader.AD_TYPE_STATIC) {
                            count++;
                        }
                        break;
                    }
                    case AdLoader.AD_TYPE_VIDEO_INTERSTITIAL:
                    case AdLoader.AD_TYPE_VIDEO: {
                        if (collection.get(i).adType() == AdLoader.AD_TYPE_VIDEO || collection.get(i).adType() == AdLoader.AD_TYPE_VIDEO_INTERSTITIAL) {
                            count++;
                        }
                        break;
                    }
                    case AdLoader.AD_TYPE_PANEL: {
                        if (collection.get(i).adType() == AdLoader.AD_TYPE_PANEL) {
                            count++;
                        }
                        break;
                    }
                    case AdLoader.AD_TYPE_PLAYABLE: {
                        if (collection.get(i).adType() == AdLoader.AD_TYPE_PLAYABLE) {
                            count++;
                        }
                        break;
                    }
                }
            }
        } catch(Exception ex) {
            return -1;
        }

        return count;
    }

    /**
     * Gets the first ad index for the correct ad type in the collection
     * @param adType Ad Type
     * @param collection List of AdModels
     * @return First encountered ad index or -1 (if no ad of that type was found)
     */
    private static int getFirstAdIndexInCollection(ArrayList<AdModel> collection, int adType) {
        for(int i = 0; i < collection.size(); i++) {
            switch (adType) {
                case AdLoader.AD_TYPE_STATIC: {
                    if (collection.get(i).adType() == AdLoader.AD_TYPE_STATIC) {
                        return i;
                    }
                    break;
                }
                case AdLoader.AD_TYPE_VIDEO_INTERSTITIAL:
                case AdLoader.AD_TYPE_VIDEO: {
                    if (collection.get(i).adType() == AdLoader.AD_TYPE_VIDEO || collection.get(i).adType() == AdLoader.AD_TYPE_VIDEO_INTERSTITIAL) {
                        return i;
                    }
                    break;
                }
                case AdLoader.AD_TYPE_PANEL: {
                    if (collection.get(i).adType() == AdLoader.AD_TYPE_PANEL) {
                        return i;
                    }
                    break;
                }
                case AdLoader.AD_TYPE_PLAYABLE: {
                    if (collection.get(i).adType() == AdLoader.AD_TYPE_PLAYABLE) {
                        return i;
                    }
                    break;
                }
            }
        }

        return -1;
    }

    /**
     * Returns the next adModel depending on the requested type
     * @param type Ad Type
     * @return AdModel object or null, if there are no matching models
     */
    public static synchronized AdModel getAdModel(int type) {
        if(ad_models == null) {
            Logger.d("Promo", "AdLoader::getAdModel ad_models ArrayList is null");
            return null;
        }

        removeInvalidAdModels(ad_models);

        AdModel model = null;

        // Returns the most recently loaded ad
        switch(type) {
            case AdLoader.AD_TYPE_STATIC: {
                model = selectFirstAdModelByTypes(ad_models, type);
                break;
            }
            case AdLoader.AD_TYPE_VIDEO_INTERSTITIAL:
            case AdLoader.AD_TYPE_VIDEO: {
                // gets video and video interstitials
                // it mixes the ads which might not be ok, since they look different.
                model = selectFirstAdModelByTypes(ad_models, AdLoader.AD_TYPE_VIDEO, AdLoader.AD_TYPE_VIDEO_INTERSTITIAL);
                break;
            }
            case AdLoader.AD_TYPE_PANEL:
            case AdLoader.AD_TYPE_PLAYABLE: {
                model = selectFirstAdModelByTypes(ad_models, type);
                break;
            }
        }

        if(model != null) {
            ad_models.remove(model);

            // Marks the model as shown
            model.setIsShownState(true);
            return model;
        }

        return null;
    }

    /**
     * Gets the next AdModel object in cached shown ad models ArrayList
     * @param adType Ad Type (see static properties of AdLoader class)
     * @return AdModel object, or null if no ad is found
     */
    public static synchronized AdModel getCachedShownAdModel(int adType) {
        if(cached_shown_ad_models == null) {
            Logger.d("Promo", "AdLoader::getCachedAdModel cached_ad_models ArrayList is null");
            return null;
        }

        removeInvalidAdModels(cached_shown_ad_models);

        ArrayList<AdModel> ad_collection = null;

        switch (adType) {
            case AdLoader.AD_TYPE_STATIC: {
                ad_collection = selectAdModelsByTypes(cached_shown_ad_models, adType);
                break;
            }
            case AdLoader.AD_TYPE_VIDEO_INTERSTITIAL:
            case AdLoader.AD_TYPE_VIDEO: {
                // gets videos and video interstitials
                // it mixes the ads which might not be ok, since they look different.
                ad_collection = selectAdModelsByTypes(cached_shown_ad_models, AdLoader.AD_TYPE_VIDEO, AdLoader.AD_TYPE_VIDEO_INTERSTITIAL);
                break;
            }
            case AdLoader.AD_TYPE_PANEL:
            case AdLoader.AD_TYPE_PLAYABLE: {
                ad_collection = selectAdModelsByTypes(cached_shown_ad_models, adType);
                break;
            }
        }

        // Selects the ad based on the shown_cached_ads counter
        if(ad_collection != null && ad_collection.size() != 0) {
            return ad_collection.get(shown_cached_ads_counter++ % ad_collection.size());
        }

        return null;
    }

    /**
     * Gets one AdModel from the collection based on the specified types.
     * @param collection ArrayList of AdModels
     * @param adTypes list of Ad Types
     * @return Last added AdModel of the types specified in the method parameters
     */
    private static AdModel selectFirstAdModelByTypes(ArrayList<AdModel> collection, int... adTypes) {
        for(int i = collection.size() - 1; i >= 0; i--) {
            AdModel model = collection.get(i);

            for(int adType : adTypes) {
                if(model.adType() == adType) {
                    return model;
                }
            }
        }

        return null;
    }

    /**
     * Looks for all AdModels in the collection and collects all of them
     * @param collection ArrayList of AdModels
     * @param adTypes list of Ad Types
     * @return ArrayList of all available AdModels of the types specified in the method parameters
     */
    private static ArrayList<AdModel> selectAdModelsByTypes(ArrayList<AdModel> collection, int... adTypes) {
        ArrayList<AdModel> selectedAdModels = new ArrayList<>();
        for(int i = collection.size() - 1; i >= 0; i--) {
            AdModel model = collection.get(i);
            for(int adType : adTypes) {
                if(model.adType() == adType) {
                    selectedAdModels.add(model);
                }
            }
        }

        return selectedAdModels;
    }

    /**
     * Goes through the collection of AdModels and removes invalid ones
     * @param collection ArrayList of AdModels that will be checked
     */
    private static void removeInvalidAdModels(ArrayList<AdModel> collection) {
        for(int i = collection.size() - 1; i >= 0; i--) {
            if(!isAdModelValid(collection.get(i))) {
                collection.remove(i);
            }
        }
    }

    /**
     * Adds shown Ads to the playback queue
     * @param model AdModel that will be put into the cached shown Ads queue
     */
    private static void cacheShownAd(AdModel model) {
        int type = model.adType();
        int cached_ads = getCachedShownAdsCount(type);

        if(cached_ads >= cached_shown_ads_limit) {
            int index = getFirstAdIndexInCollection(cached_shown_ad_models, type);

            if(index >= 0) {
                AdModel removedModel = cached_shown_ad_models.remove(index);

                if (removedModel.getIsShownState()) {
                    removedModel.setShouldDeleteFilesAfterClosingAd(true);
                } else {
                    removedModel.deleteAllMediaFiles();
                }
            }
        }

        model.setShouldDeleteFilesAfterClosingAd(false);
        cached_shown_ad_models.add(model);
        EventDispatcher.sendAdCachedEvent(type);
    }

    /**
     * Returns the period of time that must pass for a new AdLoading
     * to be invoked after the previous load has failed.
     * @return time in seconds
     */
    public static int getLoadFailedTimeout() {
        return cache_failed_timeout;
    }

    /**
     * Is auto caching static ads allowed
     * @return true if allowed, false otherwise
     */
    public static boolean canAutoCacheStatic() { return auto_cache_static; }

    /**
     * Is auto caching video ads allowed
     * @return true if allowed, false otherwise
     */
    public static boolean canAutoCacheVideo() { return auto_cache_video; }

    /**
     * Is auto caching panel ads allowed
     * @return true if allowed, false otherwise
     */
    public static boolean canAutoCachePanel() { return auto_cache_panel; }

    /**
     * Handles the ad caching if one can do so
     * @param context Activity's context
     */
    public static void handleCache(Context context) {
        cache_handle_timer++;

        if(cache_handle_timer >= cache_handle_timeout) {
            if (Data.inForeground(context)) {
                is_caching_allowed = true;
            }
            else
                is_caching_allowed = false;
        }
    }

    /**
     * Sets cache limits
     * Amount of ads that can be cached at the same time
     */
    public static void setCacheStaticLimit(int limit) {
        cache_static_limit = limit;
    }
    public static void setCacheVideoLimit(int limit) {
        cache_video_limit = limit;
    }
    public static void setCachePanelLimit(int limit) {
        cache_panel_limit = limit;
    }

    /**
     * Sets the limit of maximum Ad models that can be kept in cached_shown_ad_models ArrayList
     * @param limit Maximum amount of AdModels
     */
    public static void setCachedAdsQueueLimit(int limit) {
        cached_shown_ads_limit = limit;
    }

    /**
     * Allows setting connection timeout
     * @param seconds Time in seconds
     */
    public static void setConnectionTimeout(int seconds) {
        connection_timeout = seconds*1000;
    }

    /**
     * Set vast_load_url for ad loader
     * @param url string path of AdLoader server
     */
    public static void setVastUrl(String url) {
        vast_load_url = url;
    }

    /**
     * Sets the timeout (idle) after which, we start to cache new ads
     * @param timeout Time period in seconds
     */
    public static void setCacheIdleTimeout(int timeout) {
        cache_idle_timeout = timeout;
    }

    /**
     * Allows setting the period of time that needs to pass when
     * the AdLoading fails, before a new request is made.
     * @param timeout_seconds Time in seconds
     */
    public static void setCacheFailedTimeout(int timeout_seconds) {
        cache_failed_timeout = timeout_seconds;
    }

    /**
     * Sets the cache handle timeout
     * @param timeout Time period in seconds
     */
    public static void setCacheHandleTimeout(int timeout) {
        cache_handle_timeout = timeout;
    }

    public static void setAutoCacheStaticState(boolean state) {
        auto_cache_static = state;
    }
    public static void setAutoCacheVideoState(boolean state) {
        auto_cache_video = state;
    }
    public static void setAutoCachePanelState(boolean state) {
        auto_cache_panel = state;
    }

    /**
     * Disables/enables the possibility to cache shown ads
     * @param state New cached ads state
     */
    public static void setCachedAdsQueueState(boolean state) {
        cache_shown_ads = state;
    }

    /**
     * Enables/disable installed apps tracking
     * @param track true if tracking is supported, false otherwise
     */
    public static void setInstalledAppsTracking(boolean track) {
        installed_apps_tracking = track;
    }
}
