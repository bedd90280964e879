package com.ironsource.adqualitysdk.sdk.ads;

import org.json.JSONObject;

// Adds its data to an event that the SDK reports.
public interface EventDataProvider {
    JSONObject provideData(String key, JSONObject event);
}
