/*
 * Plain value object carrying an ad event's URL with integer ad-type and event-type codes.
 */
package com.seltevel.ads.models;

public class AdEventData {
    public String url;
    public int ad_type;
    public int event_type;

    public AdEventData(String url, int ad_type, int event_type) {
        this.url = url;
        this.ad_type = ad_type;
        this.event_type = event_type;
    }
}
