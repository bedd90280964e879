/*
 * Collects an ad's tracking links as a list of TrackingEvent pairs, each tagging one link with an
 * event name. Init sets up the list, and it must run before any add or lookup method because they
 * all use the list directly. The add methods append one event per call in call order. Lookups scan
 * that list by exact event name and return either the first matching link or every match.
 */
package com.seltevel.ads.models;

import com.seltevel.ads.models.vast.TrackingEvent;
import com.seltevel.utils.Logger;

import java.io.Serializable;
import java.util.ArrayList;

public class TrackerModel implements Serializable {

    /**
     * Stays null until Init is called; holds events in insertion order with duplicates allowed,
     * and that order decides which link getEventLink returns.
     */
    private ArrayList<TrackingEvent> tracking_events;

    /**
     * Tracking macros
     */
    public static final String BASE_AD_IMPRESSION = "base_ad_impression";
    /**
     * Lookups compare these names with TrackingEvent.getEvent() using case-sensitive equals, so
     * getEventLinks(AD_VIDEO_START) finds only events named exactly start.
     */
    public static final String BASE_AD_CLICK = "base_ad_click";
    public static final String BASE_AD_ERROR = "base_ad_error";
    public static final String AD_LOAD = "ad_loaded";
    public static final String AD_OPEN = "open";
    public static final String AD_CLOSE = "close";
    public static final String AD_INSTALL = "ad_install";
    public static final String AD_VIDEO_START = "start";
    public static final String AD_VIDEO_FIRST_QUARTILE = "firstQuartile";
    public static final String AD_VIDEO_MIDPOINT = "midpoint";
    public static final String AD_VIDEO_THIRD_QUARTILE = "thirdQuartile";
    public static final String AD_VIDEO_COMPLETED = "complete";
    public static final String AD_VIDEO_PAUSE = "pause";
    public static final String AD_VIDEO_MUTE = "mute";
    public static final String AD_VIDEO_FULLSCREEN = "fullscreen";
    public static final String AD_VIDEO_IMPRESSION = "ad_video_impression";
    public static final String AD_VIDEO_CLICK = "ad_video_click";
    public static final String AD_VIDEO_INTERSTITIAL_IMPRESSION = "ad_video_interstitial_impression";
    public static final String AD_VIDEO_INTERSTITIAL_CLICK = "ad_video_interstitial_click";
    public static final String CUSTOM_LINK_GENERIC_V2 = "custom_link_generic_v2";
    public static final String CUSTOM_LINK_IMPRESSION_V2 = "custom_link_impression_v2";
    public static final String CUSTOM_LINK_CLICK_V2 = "custom_link_click_v2";
    public static final String CUSTOM_LINK_IMPRESSION_VIDEO_V2 = "custom_link_open_video_v2";
    public static final String CUSTOM_LINK_CLICK_VIDEO_V2 = "custom_link_click_video_v2";
    public static final String CUSTOM_LINK_IMPRESSION_INTERSTITIAL_VIDEO_V2 = "custom_link_impression_interstitial_video_v2";
    public static final String CUSTOM_LINK_CLICK_INTERSTITIAL_VIDEO_V2 = "custom_link_click_interstitial_video_v2";
    public static final String CUSTOM_LINK_INTERSTITIAL_VIDEO_V2 = "custom_link_interstitial_video_v2";
    public static final String CUSTOM_LINK_VIDEO_V2 = "custom_link_video_v2";


    /**
     * Init tracker model.
     *
     * @param _tracking_events Tracking events.
     */
    public void Init(ArrayList<TrackingEvent> _tracking_events) {
        // Keeps the caller's list itself, not a copy, so the add methods below write into the
        // caller's list and its later changes show up here.
        tracking_events = _tracking_events;
        // A null argument yields an empty list so later calls work on it instead of failing;
        // calling Init again drops the events collected so far.
        if (tracking_events == null) {
            tracking_events = new ArrayList<>();
        }
    }

    /**
     * Add Video interstitial impression event.
     *
     * @param impression_link Link to tracking.
     */
    public void addVideoInterstitialImpressionEvent(String impression_link) {
        // The link is stored unchecked, so null or repeated links are appended like any other, one
        // entry per call.
        TrackingEvent ev = new TrackingEvent();
        ev.setTrackingLink(impression_link);
        ev.setEvent(AD_VIDEO_INTERSTITIAL_IMPRESSION);
        tracking_events.add(ev);
    }

    /**
     * Add Video Impression event.
     *
     * @param impression_link Link to tracking.
     */
    public void addVideoImpressionEvent(String impression_link) {
        TrackingEvent ev = new TrackingEvent();
        ev.setTrackingLink(impression_link);
        ev.setEvent(AD_VIDEO_IMPRESSION);
        tracking_events.add(ev);
    }

    /**
     * Add Banner impression event
     *
     * @param impression_link Link to tracking.
     */
    public void addImpressionEvent(String impression_link) {
        // Banner and video events use different names, so an impression added here is found only
        // by BASE_AD_IMPRESSION, not by AD_VIDEO_IMPRESSION.
        TrackingEvent ev = new TrackingEvent();
        ev.setTrackingLink(impression_link);
        ev.setEvent(BASE_AD_IMPRESSION);
        tracking_events.add(ev);
    }

    /**
     * Add Video interstitial click event
     *
     * @param click_link Link to tracking.
     */
    public void addVideoInterstitialClickEvent(String click_link) {
        TrackingEvent ev = new TrackingEvent();
        ev.setTrackingLink(click_link);
        ev.setEvent(AD_VIDEO_INTERSTITIAL_CLICK);
        tracking_events.add(ev);
    }

    /**
     * Add Video click event
     *
     * @param click_link Link to tracking.
     */
    public void addVideoClickEvent(String click_link) {
        TrackingEvent ev = new TrackingEvent();
        ev.setTrackingLink(click_link);
        ev.setEvent(AD_VIDEO_CLICK);
        tracking_events.add(ev);
    }

    /**
     * Add Banner click event
     *
     * @param click_link Link to tracking.
     */
    public void addClickEvent(String click_link) {
        TrackingEvent ev = new TrackingEvent();
        ev.setTrackingLink(click_link);
        ev.setEvent(BASE_AD_CLICK);
        tracking_events.add(ev);
    }

    /**
     * Add error event
     *
     * @param error_link Link to tracking.
     */
    public void addErrorEvent(String error_link) {
        TrackingEvent ev = new TrackingEvent();
        ev.setTrackingLink(error_link);
        ev.setEvent(BASE_AD_ERROR);
        tracking_events.add(ev);
    }

    /**
     * Print all tracking links and events.
     * */
    public void printAll() {
        // Logs one line per event in list order; an empty list logs nothing.
        for (int i = 0; i < tracking_events.size(); i++) {
            Logger.d("TutoAds", "Event: " + tracking_events.get(i).getEvent() + " Link: " + tracking_events.get(i).getTrackingLink());
        }
    }

    /**
     * Get first event tracking link.
     * */
    public String getEventLink(String event) {
        // Returns the earliest match: with impression A, click B and impression C added in that
        // order, getEventLink(BASE_AD_IMPRESSION) gives A and ignores C.
        for (int i = 0; i < tracking_events.size(); i++) {
            if (tracking_events.get(i).getEvent().equals(event)) {
                return tracking_events.get(i).getTrackingLink();
            }
        }
        // An empty string, not null, is returned when no event has this name.
        return "";
    }

    /**
     * Get all tracking links for event.
     * */
    public ArrayList<String> getEventLinks(String event) {
        // Same scan as getEventLink but keeps every match in order, so the list above gives [A, C]
        // for BASE_AD_IMPRESSION.
        ArrayList<String> links = new ArrayList<>();
        for (int i = 0; i < tracking_events.size(); i++) {
            if (tracking_events.get(i).getEvent().equals(event)) {
                links.add(tracking_events.get(i).getTrackingLink());
            }
        }
        // A new list is built on each call and is empty when nothing matches, so callers can
        // change it without touching the stored events.
        return links;
    }
}
