/*
 * Holds one parsed ad response as public fields, mostly raw strings, plus lists of media files,
 * tracking events and conversion models, a settings map keyed by string, a tracker and the stats
 * collector. Most getters return their field untouched, including the live lists and map, so a
 * caller that changes them changes the model. The monitoring and info_app_id getters convert their
 * string fields to numbers on demand, and only getMonitoringValueSchemaID tolerates text that is
 * not a number.
 */
package com.seltevel.ads.models.vast;

import com.seltevel.ads.models.TrackerModel;
import com.seltevel.ads.models.vast.conversions.ConversionModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class VASTModel implements Serializable {
    /**
     * Every string field starts as null until something assigns it, and the getters below
     * substitute no defaults.
     */
    public String
            app_id,
            production_app_id,
            error_url,
            impression_url,
            impression_video_url,
            impression_video_interstitial_url,
            ad_title,
            referrer,
            referrer_video,
            referrer_video_interstitial,
            creative_title,
            creative_layout_keyword,
            campaign_title,
            click_through,
            click_through_video,
            click_through_video_interstitial,
            click_tracking_url,
            click_tracking_video_url,
            click_tracking_video_interstitial_url,
            click_through_alternative,
            click_through_alternative_video,
            click_through_alternative_video_interstitial,
            ad_bundle_id,
            cta_button_text,
            data_string,
            promotion_type,
            monitoring_id,
            monitoring_enabled,
            monitoring_value_schema,
            monitoring_value_schema_id,
            monitoring_platform_id,
            monitoring_creative_id,
            monitoring_tracking_endpoint,
            info_country,
            info_app_id;
    public int
            campaign_id, campaign_priority,
            creative_id;
    /**
     * The collections, tracker and stats object are created with the instance, so a fresh model
     * exposes empty lists and an empty map rather than null.
     */
    public ArrayList<MediaFile> media_files = new ArrayList<>();
    public ArrayList<TrackingEvent> tracking_events = new ArrayList<>();
    public ArrayList<ConversionModel> conversion_models = new ArrayList<>();
    /**
     * Each value also carries its own Key field, and nothing here checks that it equals the map
     * key it is stored under.
     */
    public Map<String, AdCampaignConfigurationSetting> campaign_configuration_settings = new HashMap<>();
    public boolean has_ad_to_fill;
    public TrackerModel tracker = new TrackerModel();
    public TutoPulseStats tuto_pulse_stats = new TutoPulseStats();

    /**
     * Only the exact string "1" enables monitoring; null, "true" or " 1" all give false, and
     * Objects.equals avoids a NullPointerException when the field is unset.
     */
    public boolean getMonitoringEnabled() {
        return Objects.equals(this.monitoring_enabled, "1");
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty or non-numeric text such as
     * "12a", so this and the other int monitoring getters need the field to hold a plain integer
     * like "12".
     */
    public int getMonitoringId() {
        return Integer.parseInt(this.monitoring_id);
    }

    public String getMonitoringValueSchema() {
        return this.monitoring_value_schema;
    }

    /**
     * Unlike the int getters, this reports failure as null instead of throwing: "7" gives 7, while
     * null or "x" give null, so callers must check before unboxing.
     */
    public Integer getMonitoringValueSchemaID() {
        try {
            return Integer.parseInt(this.monitoring_value_schema_id);
        } catch (NumberFormatException ignored) {}
        return null;
    }

    public int getMonitoringCreativeId() {
        return Integer.parseInt(this.monitoring_creative_id);
    }

    public int getMonitoringPlatformId() {
        return Integer.parseInt(this.monitoring_platform_id);
    }

    public String getMonitoringTrackingEndpoint() { return this.monitoring_tracking_endpoint; }

    public String getClickThroughLink() {
        return click_through;
    }

    public String getClickThroughVideoLink() { return click_through_video; }

    public String getClickThroughVideoInterstitialLink() { return click_through_video_interstitial; }

    public String getClickThroughAlternativeLink() {
        return click_through_alternative;
    }

    public String getClickThroughAlternativeVideoLink() { return click_through_alternative_video; }

    public String getClickThroughAlternativeVideoInterstitialLink() { return click_through_alternative_video_interstitial; }

    /**
     * Returns the list object itself, not a copy.
     */
    public ArrayList<MediaFile> getMediaFiles() {
        return media_files;
    }

    public ArrayList<TrackingEvent> getTrackingEvents() {
        return tracking_events;
    }

    public Map<String, AdCampaignConfigurationSetting> getAdCampaignConfigurationSettings() {
        return campaign_configuration_settings;
    }

    /**
     * Reads has_ad_to_fill, which defaults to false, so a model whose flag was never set reports
     * no fill.
     */
    public boolean adFilled() { return has_ad_to_fill; }

    public String getVastString() { return data_string; }

    public TrackerModel getEventTracker() { return tracker; }

    public String getCampaignTitle() {
        return campaign_title;
    }

    public int getCampaignId() {
        return campaign_id;
    }

    public int getCampaignPriority() { return campaign_priority; }

    public String getCreativeTitle() {
        return creative_title;
    }

    public int getCreativeId() {
        return creative_id;
    }

    public String getCreativeLayoutKeyword() {
        return creative_layout_keyword;
    }

    public String getProductionAppId() { return production_app_id; }

    public String getAppId() { return app_id; }

    public String getAdTitle() {
        return ad_title;
    }

    public String getErrorLink() { return error_url; }

    public String getImpressionLink() {
        return impression_url;
    }

    public String getImpressionVideoLink() {
        return impression_video_url;
    }

    public String getImpressionVideoInterstitialLink() {
        return impression_video_interstitial_url;
    }

    public String getReferrer() {
        return referrer;
    }

    public String getReferrerVideo() { return referrer_video; }

    public String getReferrerVideoInterstitial() { return referrer_video_interstitial; }

    public String getClickTrackingLink() {
        return click_tracking_url;
    }

    public String getClickVideoTrackingLink() {
        return click_tracking_video_url;
    }

    public String getClickVideoInterstitialTrackingLink() {
        return click_tracking_video_interstitial_url;
    }

    public String getBundleId() {
        return ad_bundle_id;
    }

    public String getCTAButtonText()
    {
        return this.cta_button_text;
    }

    public String getInfoCountry() { return info_country; }

    /**
     * Follows the same parsing rule as the monitoring ids: a null or non-numeric info_app_id
     * throws NumberFormatException, whereas getAppId returns its raw string.
     */
    public int getInfoAppId() {
        return Integer.parseInt(info_app_id);
    }
}
