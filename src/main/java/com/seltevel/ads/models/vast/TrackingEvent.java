/*
 * Holds one event name and its tracking link as a Serializable pair; both start null until set,
 * and TrackerModel matches on the name and returns the link.
 */
package com.seltevel.ads.models.vast;

import java.io.Serializable;

public class TrackingEvent implements Serializable {
    private String event;
    private String track_link;

    public void setEvent(String _event) {
        this.event = _event;
    }

    public void setTrackingLink(String _track_link) {
        this.track_link = _track_link;
    }

    public String getEvent() {
        return this.event;
    }

    public String getTrackingLink() {
        return this.track_link;
    }

    /**
     * Joins both fields for logging; an unset field prints as null.
     */
    public String getDebugValues() {
        return "event: " + this.event + " track_link: " + this.track_link;
    }
}
