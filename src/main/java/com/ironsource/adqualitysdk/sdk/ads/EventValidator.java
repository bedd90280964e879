package com.ironsource.adqualitysdk.sdk.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks an event before it is stored or sent: it must name its event, and it is stamped with the app's launch count.
 */
public final class EventValidator {
    public final int launchCount;

    public EventValidator(int launchCount) {
        this.launchCount = launchCount;
    }

    public final boolean validate(JSONObject event) {
        try {
            event.put(SdkConstants.keyInstallId, launchCount);
        } catch (JSONException e) {
            return false;
        }
        return event.has(SdkConstants.keyAppId);
    }
}
