package com.seltevel.ads;

import com.seltevel.ads.models.AdEventData;
import com.seltevel.ads.models.ITrackEvent;
import com.seltevel.tools.utils.Request;
import com.seltevel.utils.Logger;

/**
 * Default tracker: calls the event's tracking link, when the ad gives one.
 */
public class TrackEvent implements ITrackEvent {

    @Override
    public void dispatchEvent(AdEventData event) {
        if (event == null || event.url == null || event.url.isEmpty()) {
            return;
        }
        Logger.d("TutoAds", "TrackEvent: ad type " + event.ad_type + " event " + event.event_type + " url " + event.url);
        Request.get(event.url);
    }
}
