/*
 * Reads the TutoAds tuning settings from a JSON file in the app's external files directory and
 * turns its "settings" object into public fields. getInstance parses the file on the first call
 * and caches the result. Any failure makes loadConfigFromFile log and return null: a missing file,
 * bad JSON, a missing "settings" object, or a number that cannot be parsed. getInstance then
 * returns null and reads the file again on the next call. Boolean settings are stored as integer
 * strings, and any value of 1 or more counts as enabled.
 */
package com.ironsource.adapters.custom.tta26.data;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Serializable;

import org.json.JSONObject;

public class AppConfigSettings implements Serializable {

    private static final String APP_CONFIG_FILE_NAME = "app_config.json";

    /**
     * Stays null until a parse succeeds, so failed loads are not cached.
     */
    private static AppConfigSettings instance;

    /**
     * The three auto-cache switches default to off when their key is absent.
     */
    public boolean tuto_ads_auto_cache_panel_enabled;
    public boolean tuto_ads_auto_cache_static_enabled;
    public boolean tuto_ads_auto_cache_video_enabled;
    /**
     * Failed, handle and idle cache timeouts default to 60, 5 and 20. Their unit is set by
     * whatever reads them.
     */
    public int tuto_ads_cache_failed_timeout;
    public int tuto_ads_cache_handle_timeout;
    public int tuto_ads_cache_idle_timeout;
    /**
     * The panel, static and video cache limits each default to 1.
     */
    public int tuto_ads_cache_panel_limit;
    public int tuto_ads_cache_static_limit;
    public int tuto_ads_cache_video_limit;
    public boolean tuto_ads_campaigns_in_a_row_capping_enabled;
    /**
     * The campaign and creative capping limits default to 2; the game limit defaults to 3.
     */
    public int tuto_ads_capping_by_campaign_limit;
    public int tuto_ads_capping_by_creative_limit;
    public int tuto_ads_capping_by_game_limit;
    public boolean tuto_ads_capping_campaign_capping_enabled;
    public boolean tuto_ads_capping_campaigns_capped_by_ad_type;
    public boolean tuto_ads_capping_creative_capping_enabled;
    public boolean tuto_ads_capping_creative_in_a_row_capping_enabled;
    public boolean tuto_ads_capping_creatives_capped_by_ad_type;
    public boolean tuto_ads_capping_game_capping_enabled;
    public boolean tuto_ads_capping_game_in_a_row_capping_enabled;
    public boolean tuto_ads_capping_games_by_ad_type;
    /**
     * The in-a-row limits for campaigns, creatives and games default to 1.
     */
    public int tuto_ads_capping_limit_campaigns_in_a_row;
    public int tuto_ads_capping_limit_creatives_in_a_row;
    public int tuto_ads_capping_limit_games_in_row;
    public boolean tuto_ads_capping_max_campaigns_per_session_capping_enabled;
    public boolean tuto_ads_capping_max_creatives_per_session_capping_enabled;
    public boolean tuto_ads_capping_max_game_per_session_capping_enabled;
    public boolean tuto_ads_closable_video_enabled;
    public int tuto_ads_connection_timeout;
    public boolean tuto_ads_debug_enabled;
    public boolean tuto_ads_installed_apps_tracking_enabled;
    public String tuto_ads_install_tracking_url;
    public boolean tuto_ads_queue_enabled;
    public int tuto_ads_queue_limit;
    public boolean tuto_ads_singular_enabled;
    public String tuto_ads_get_vast_url;
    public int tuto_ads_video_interstitial_duration;

    /**
     * A null return means the file could not be read or parsed; callers must handle it.
     */
    public static AppConfigSettings getInstance(Context context) {
        if (instance == null) {
            instance = loadConfigFromFile(context);
        }

        return instance;
    }

    private static AppConfigSettings loadConfigFromFile(Context context) {
        // A missing file makes FileReader throw FileNotFoundException, which the catch below turns
        // into null.
        File file = new File(context.getExternalFilesDir(null), APP_CONFIG_FILE_NAME);

        // try-with-resources closes the FileReader, and with it the BufferedReader wrapping it, on
        // both success and failure.
        try (FileReader fileReader = new FileReader(file)) {
            BufferedReader reader = new BufferedReader(fileReader);

            StringBuilder result = new StringBuilder();

            String line;
            // Lines are concatenated without their line terminators before parsing.
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }

            AppConfigSettings config = new AppConfigSettings();

            JSONObject root = new JSONObject(result.toString());
            // getJSONObject throws JSONException when "settings" is absent or is not an object, so
            // the whole load returns null.
            JSONObject settings = root.getJSONObject("settings");

            // Boolean pattern: optString supplies the fallback only when the key is absent, and
            // the value is parsed as an int and compared with 1. For example, "2" gives true,
            // while "0" or "-1" gives false. "true" throws NumberFormatException and discards the
            // whole configuration.
            config.tuto_ads_auto_cache_panel_enabled =
                    Integer.parseInt(settings.optString("tuto_ads_auto_cache_panel_enabled", "0")) >= 1;

            config.tuto_ads_auto_cache_static_enabled =
                    Integer.parseInt(settings.optString("tuto_ads_auto_cache_static_enabled", "0")) >= 1;

            config.tuto_ads_auto_cache_video_enabled =
                    Integer.parseInt(settings.optString("tuto_ads_auto_cache_video_enabled", "0")) >= 1;

            // Integer settings use the same rule: a present but non-integer value fails the entire
            // load instead of falling back to the default.
            config.tuto_ads_cache_failed_timeout =
                    Integer.parseInt(settings.optString("tuto_ads_cache_failed_timeout", "60"));

            config.tuto_ads_cache_handle_timeout =
                    Integer.parseInt(settings.optString("tuto_ads_cache_handle_timeout", "5"));

            config.tuto_ads_cache_idle_timeout =
                    Integer.parseInt(settings.optString("tuto_ads_cache_idle_timeout", "20"));

            config.tuto_ads_cache_panel_limit =
                    Integer.parseInt(settings.optString("tuto_ads_cache_panel_limit", "1"));

            config.tuto_ads_cache_static_limit =
                    Integer.parseInt(settings.optString("tuto_ads_cache_static_limit", "1"));

            config.tuto_ads_cache_video_limit =
                    Integer.parseInt(settings.optString("tuto_ads_cache_video_limit", "1"));

            // Unlike the auto-cache switches, the capping and queue switches default to enabled.
            config.tuto_ads_campaigns_in_a_row_capping_enabled =
                    Integer.parseInt(settings.optString("tuto_ads_campaigns_in_a_row_capping_enabled", "1")) >= 1;

            config.tuto_ads_capping_by_campaign_limit =
                    Integer.parseInt(settings.optString("tuto_ads_capping_by_campaign_limit", "2"));

            config.tuto_ads_capping_by_creative_limit =
                    Integer.parseInt(settings.optString("tuto_ads_capping_by_creative_limit", "2"));

            config.tuto_ads_capping_by_game_limit =
                    Integer.parseInt(settings.optString("tuto_ads_capping_by_game_limit", "3"));

            config.tuto_ads_capping_campaign_capping_enabled =
                    Integer.parseInt(settings.optString("tuto_ads_capping_campaign_capping_enabled", "1")) >= 1;

            config.tuto_ads_capping_campaigns_capped_by_ad_type =
                    Integer.parseInt(settings.optString("tuto_ads_capping_campaigns_capped_by_ad_type", "1")) >= 1;

            config.tuto_ads_capping_creative_capping_enabled =
                    Integer.parseInt(settings.optString("tuto_ads_capping_creative_capping_enabled", "1")) >= 1;

            config.tuto_ads_capping_creative_in_a_row_capping_enabled =
                    Integer.parseInt(settings.optString("tuto_ads_capping_creative_in_a_row_capping_enabled", "1")) >= 1;

            config.tuto_ads_capping_creatives_capped_by_ad_type =
                    Integer.parseInt(settings.optString("tuto_ads_capping_creatives_capped_by_ad_type", "1")) >= 1;

            config.tuto_ads_capping_game_capping_enabled =
                    Integer.parseInt(settings.optString("tuto_ads_capping_game_capping_enabled", "1")) >= 1;

            config.tuto_ads_capping_game_in_a_row_capping_enabled =
                    Integer.parseInt(settings.optString("tuto_ads_capping_game_in_a_row_capping_enabled", "1")) >= 1;

            config.tuto_ads_capping_games_by_ad_type =
                    Integer.parseInt(settings.optString("tuto_ads_capping_games_by_ad_type", "1")) >= 1;

            config.tuto_ads_capping_limit_campaigns_in_a_row =
                    Integer.parseInt(settings.optString("tuto_ads_capping_limit_campaigns_in_a_row", "1"));

            config.tuto_ads_capping_limit_creatives_in_a_row =
                    Integer.parseInt(settings.optString("tuto_ads_capping_limit_creatives_in_a_row", "1"));

            config.tuto_ads_capping_limit_games_in_row =
                    Integer.parseInt(settings.optString("tuto_ads_capping_limit_games_in_row", "1"));

            config.tuto_ads_capping_max_campaigns_per_session_capping_enabled =
                    Integer.parseInt(settings.optString("tuto_ads_capping_max_campaigns_per_session_capping_enabled", "1")) >= 1;

            config.tuto_ads_capping_max_creatives_per_session_capping_enabled =
                    Integer.parseInt(settings.optString("tuto_ads_capping_max_creatives_per_session_capping_enabled", "1")) >= 1;

            config.tuto_ads_capping_max_game_per_session_capping_enabled =
                    Integer.parseInt(settings.optString("tuto_ads_capping_max_game_per_session_capping_enabled", "1")) >= 1;

            // Closable video defaults to disabled.
            config.tuto_ads_closable_video_enabled =
                    Integer.parseInt(settings.optString("tuto_ads_closable_video_enabled", "0")) >= 1;

            // Defaults to 30000 when absent.
            config.tuto_ads_connection_timeout =
                    Integer.parseInt(settings.optString("tuto_ads_connection_timeout", "30000"));

            config.tuto_ads_debug_enabled =
                    Integer.parseInt(settings.optString("tuto_ads_debug_enabled", "0")) >= 1;

            config.tuto_ads_installed_apps_tracking_enabled =
                    Integer.parseInt(settings.optString("tuto_ads_installed_apps_tracking_enabled", "1")) >= 1;

            // String settings are taken as they are, with no parsing, so any string value is
            // accepted and only an absent key uses the fallback.
            config.tuto_ads_install_tracking_url =
                    settings.optString("tuto_ads_install_tracking_url", "https://install-tracker.example/v3/install?");

            config.tuto_ads_queue_enabled =
                    Integer.parseInt(settings.optString("tuto_ads_queue_enabled", "1")) >= 1;

            // Queue limit defaults to 1.
            config.tuto_ads_queue_limit =
                    Integer.parseInt(settings.optString("tuto_ads_queue_limit", "1"));

            config.tuto_ads_singular_enabled =
                    Integer.parseInt(settings.optString("tuto_ads_singular_enabled", "0")) >= 1;

            config.tuto_ads_get_vast_url =
                    settings.optString("tuto_ads_get_vast_url", "https://ad-server.example/api/");

            // Defaults to 5000 when absent.
            config.tuto_ads_video_interstitial_duration =
                    Integer.parseInt(settings.optString("tuto_ads_video_interstitial_duration", "5000"));

            // Returned only after every field has been parsed, so callers never get a partly
            // filled configuration.
            return config;
        }
        catch (Exception e) {
            // Only the exception message is logged, under the "TUTOADS" tag, and null is returned
            // so getInstance keeps its cache empty.
            Log.d("TUTOADS", "Failed to parse settings. " + e.getMessage());
            return null;
        }
    }

}
