/*
 * Parses a result string into a JSONObject and stores it on the RemoteConfigSource.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback that stores a received JSON string in the config source.
 */
public final class JsonStringCallback implements ResultCallback {
    public final RemoteConfigSource source;

    public JsonStringCallback(final RemoteConfigSource source) {
        this.source = source;
    }

    @Override
    public final void onResult(final String json) {
        // Null or empty results, and text that is not a valid JSON object, leave the previous
        // source.json unchanged.
        if (!TextUtils.isEmpty(json)) {
            try {
                source.json = new JSONObject(json);
            } catch (JSONException ignored) {
            }
        }
    }
}
