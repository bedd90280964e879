/*
 * Collects parsed event records and posts the matching one to a single endpoint when an impression
 * or click is tracked. Lookups go through getEvent, which normalises the ad type and returns the
 * first record whose event type and ad type both match. sendEvent passes whatever endpoint is
 * stored, which is null if setEndpoint was never called.
 */
package com.seltevel.ads.models.vast;

import android.util.Log;

import com.seltevel.tools.utils.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class TutoPulseStats implements Serializable {

    private final ArrayList<KafkaBody> events;
    private String endpoint;

    public TutoPulseStats()
    {
        events = new ArrayList<>();
    }

    public void addEvents(Collection<KafkaBody> events)
    {
        this.events.addAll(events);
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void trackImpression(int adType) {
        sendEvent("ad_impression", adType);
    }

    public void trackClick(int adType) {
        sendEvent("ad_click", adType);
    }

    public String getInstallEventBody(int adType) {
        KafkaBody instalEvent = getEvent("ad_install", adType);

        if(instalEvent!=null)
            return instalEvent.getBody();
        else return null;
    }

    public void print() {
        Log.d("TutoPulseStats", "Endpoint: "+this.endpoint);
        for (KafkaBody event : events)
            Log.d("TutoPulseStats", "   > type: "+event.getAdType()+", event: "+event.getBody());
    }

    private void sendEvent(String eventType, int adType) {
        KafkaBody event = getEvent(eventType, adType);

        if(event!=null)
        {
            // The body is inserted unquoted, so it must already be a JSON value: a body of {"a":1}
            // produces { "records": [{ "value": {"a":1}} ]}.
            String body = "{ \"records\": [{ \"value\": "+event.getBody()+"} ]}";
            Request.post(this.endpoint, body, "application/json");
        }
    }

    private KafkaBody getEvent(String eventType, int adType) {
        // Ad types other than 1 and 2 fall back to the default type 0
        if(adType!=1&&adType!=2)
            adType = 0;

        // Scans in insertion order, so if addEvents supplied duplicates the earliest one wins; an
        // unknown type such as 7 has already become 0 by this point.
        for (KafkaBody event : events) {
            if(event.getEventType().equals(eventType)&&event.getAdType()==adType)
            {
                return event;
            }
        }
        return null;
    }
}
