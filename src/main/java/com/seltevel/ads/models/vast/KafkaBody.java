/*
 * Turns one XML element into an event record holding the element name, its event_name attribute,
 * its text content and the ad type supplied by the caller; TutoPulseStats later finds these
 * records by event type and ad type.
 */
package com.seltevel.ads.models.vast;

import android.util.Log;

import java.io.Serializable;

import org.w3c.dom.Element;

public class KafkaBody implements Serializable {
    private String eventName;
    private String eventType;
    private String body;
    private int adType;

    public void print() {
        Log.d("TEST", "Name: "+getEventName()+", type: "+getEventType());
    }

    /**
     * Returns null only for a null element; under the DOM rules a missing event_name attribute
     * gives an empty event type, so the record is still built but matches none of the event types
     * TutoPulseStats asks for.
     */
    public static KafkaBody tryParse(Element element, int adType) {
        if(element==null) return null;
        KafkaBody pulseMetric = new KafkaBody();
        pulseMetric.eventName = element.getNodeName();
        pulseMetric.eventType = element.getAttribute("event_name");
        pulseMetric.body = element.getTextContent();
        pulseMetric.adType = adType;
        return pulseMetric;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventType() {
        return eventType;
    }

    public String getBody() {
        return this.body;
    }

    public int getAdType() {
        return this.adType;
    }
}
