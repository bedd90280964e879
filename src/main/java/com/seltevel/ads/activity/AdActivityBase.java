/*
 * Base activity for full-screen ad screens. onCreate reads the serialized ad model and its
 * tracking links from the launching intent, and subclasses then call trackEvent and handleClick as
 * the ad is shown and tapped. Open and close events go to TutoAds.dispatchEvent. Impressions and
 * clicks go to the model's pulse stats and, when singular_enabled is set, also to per-type
 * third-party links. Flags on the shared AdModel guard impression and click reporting against
 * repeats. onDestroy flushes the performance monitor.
 */
package com.seltevel.ads.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.seltevel.ads.TutoAds;
import com.seltevel.ads.models.AdEventData;
import com.seltevel.ads.models.AdModel;
import com.seltevel.ads.models.vast.TutoPulseStats;
import com.seltevel.ads.models.vast.conversions.ConversionModel;
import com.seltevel.ads.tutopulse.AdsPerformanceMonitorTracker;
import com.seltevel.events.EventDispatcher;
import com.seltevel.tools.providers.TutoAdsPrefsManager;
import com.seltevel.utils.Logger;
import com.seltevel.utils.StoreActivityWrapper;

import java.util.ArrayList;

public class AdActivityBase extends Activity {

    /**
     * Event ids understood by trackEvent; any other id falls into its empty default branch.
     */
    protected static final int CONST_EVENT_OPEN = 2, CONST_EVENT_CLOSE = 3, CONST_EVENT_ERROR = 4;
    public static final int CONST_EVENT_IMPRESSION = 1, CONST_EVENT_CLICK = 5;
    protected static final int KILL_COUNTER = 150, DEFAULT_INTERSTITIAL_TIME = 15000;
    protected boolean is_end_card;
    protected String event_open, event_close, event_error, url_store, referrer;
    protected int  parent_ad_type;
    protected int production_app_id;
    protected String  ad_bundle_id;
    protected String url_web;
    protected AdsPerformanceMonitorTracker adsPerformanceMonitorTracker;
    protected AdModel ad_model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        ad_model = (AdModel) intent.getSerializableExtra("ad_model");
        is_end_card = intent.getBooleanExtra("is_end_card", false);
        // The intent must carry "ad_model", otherwise adType() is called on null and onCreate
        // throws; parent_ad_type falls back to the model's own type when no extra is given.
        parent_ad_type = intent.getIntExtra("parent_ad_type", ad_model.adType());

        adsPerformanceMonitorTracker = new AdsPerformanceMonitorTracker(ad_model);

        // Must run after ad_model is assigned, because each missing extra falls back to a link
        // from the model's tracker.
        setGeneralTrackingEvents(intent);

        try {
            // Surrounding whitespace is trimmed, so " 42 " gives 42; a non-numeric id becomes 0.
            production_app_id = Integer.parseInt(ad_model.getVastModel().getProductionAppId().trim());
        } catch (NumberFormatException e) {
            production_app_id = 0;
        }

        ad_bundle_id = ad_model.getVastModel().getBundleId();
    }

    @Override
    protected void onDestroy() {
        // Sends the collected performance event as the activity is torn down.
        if (adsPerformanceMonitorTracker != null) {
            adsPerformanceMonitorTracker.sendEvent();
        }
        super.onDestroy();
    }

    protected void trackEvent(int eventId, int adType) {
        switch (eventId) {
            case CONST_EVENT_OPEN:
                TutoAds.dispatchEvent(new AdEventData(event_open, adType, eventId));
                break;

            case CONST_EVENT_CLOSE:
                // The model's shown state is cleared before the close link is dispatched.
                ad_model.setIsShownState(false);
                TutoAds.dispatchEvent(new AdEventData(event_close, adType, eventId));
                break;

            case CONST_EVENT_IMPRESSION:
                trackImpressionEvent(adType);
                break;

            case CONST_EVENT_CLICK:
                trackClickEvent(adType);
                break;

            default:
                break;
        }
    }

    private void trackImpressionEvent(int adType) {

        // An impression is reported only once per model; the flag is set only after the pulse
        // stats and third-party links have been sent.
        if (this.ad_model.isImpressionAlreadyTracked()) {
            return;
        }

        ad_model.getTutoPulseStats().trackImpression(adType);

        if(TutoAds.singular_enabled) {
            trackEventsToThirdPartiesV2(CONST_EVENT_IMPRESSION, adType);
        }

        this.ad_model.setIsImpressionAlreadyTracked(true);
    }

    private void trackClickEvent(int adType) {
        // The click flag is not set here; handleClick sets it once the whole click flow has
        // finished.
        if (this.ad_model.isClickAlreadyTracked()) return;

        ad_model.getTutoPulseStats().trackClick(adType);

        if(TutoAds.singular_enabled) {
            trackEventsToThirdPartiesV2(CONST_EVENT_CLICK, adType);
        }
    }

    private void trackEventsToThirdPartiesV2(int eventId, int adType) {
        // Only impressions have links here; for clicks the list stays empty, so nothing is
        // dispatched, and openStore uses the custom click links instead.
        ArrayList<String> links = new ArrayList<>();

        if(eventId == CONST_EVENT_IMPRESSION) {
            links = ad_model.getCustomImpressionEventLinksV2(adType);
        }

        for(int i=0; i<links.size(); i++) {
            TutoAds.dispatchEvent(new AdEventData(links.get(i), adType, eventId));
        }
    }

    /**
     * Opens the url_store (or the first custom click link) as intent, falling back to url_web
     */
    protected void openStore(int adType) {
        String urlToOpen = url_store;

        // The first non-empty custom click link replaces url_store, so links ["", "x"] open "x".
        if (TutoAds.singular_enabled) {
            if (ad_model.isCustomTrackerV2Enabled()) {
                //Get Custom click
                ArrayList<String> clickEventLinks = ad_model.getCustomClickEventLinksV2(adType);

                for (int i = 0; i < clickEventLinks.size(); i++) {

                    if (!clickEventLinks.get(i).isEmpty()) {
                        urlToOpen = clickEventLinks.get(i);
                        break;
                    }
                }
            }
        }

        if (urlToOpen != null && !urlToOpen.isEmpty()) {
            Logger.d("TutoAds", "Opening store with URL: " + urlToOpen);
            // When the wrapper cannot start the store intent, url_web is tried instead; nothing
            // opens when urlToOpen is null or empty.
            if (!StoreActivityWrapper.startActivity(this, new Intent(Intent.ACTION_VIEW,  Uri.parse(urlToOpen)))) {
                if (url_web != null) {
                    StoreActivityWrapper.startActivity(this, new Intent(Intent.ACTION_VIEW, Uri.parse(url_web)));
                }
            }
        }
    }

    /**
     * Handles the click on the ad. It saves the click, tracks it and either
     * opens the store or, for custom promotions, updates the conversion model
     * and finishes the activity.
     * @param adType ad type passed on to the trackers
     */
    protected void handleClick(int adType) {
        TutoPulseStats tutoPulseStats = ad_model.getTutoPulseStats();

        // The click is stored in preferences with the bundle id, referrer and production app id
        // before any tracking runs.
        TutoAdsPrefsManager.setAdClick(getBaseContext(), ad_bundle_id, referrer, production_app_id);
        TutoAdsPrefsManager.setAdClickTutoPulse(
                getBaseContext(), ad_bundle_id, tutoPulseStats.getInstallEventBody(adType) , tutoPulseStats.getEndpoint(), production_app_id);

        // The SDK-level click event fires once per model, independently of the click-tracking
        // flag.
        if (!ad_model.isClickEventSent()) {
            EventDispatcher.sendAdClickEvent(adType);
            ad_model.setClickEventSent(true);
        }

        trackEvent(CONST_EVENT_CLICK, adType);

        // For "Custom" promotions, the conversion model is published through the static field
        // before the update event fires, and the activity finishes instead of opening a store.
        if (ad_model.getPromotionType().equals("Custom")) {
            ConversionModel.last_updated_ad_model = ad_model.getConversionModel(adType);
            finish();
            EventDispatcher.conversionModelUpdate();
        } else {
            openStore(adType);
        }

        ad_model.setIsClickAlreadyTracked(true);
    }

    //region private
    private void setGeneralTrackingEvents(Intent intent) {
        // Intent extras take precedence over the model tracker's links of the matching names.
        event_open =  intent.getStringExtra("event_open");
        event_close = intent.getStringExtra("event_close");
        event_error = intent.getStringExtra("event_error");

        if (event_open == null) {
            event_open = ad_model.getTracker().getEventLink("open");
        }

        if(event_close == null) {
            event_close = ad_model.getTracker().getEventLink("close");
        }

        if(event_error == null) {
            event_error = ad_model.getTracker().getEventLink("base_ad_error");
        }
    }
    //endregion
}
