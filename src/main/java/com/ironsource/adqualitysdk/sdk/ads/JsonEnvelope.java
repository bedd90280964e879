/*
 * Pairs a JSON payload with an id, which defaults to a random UUID string.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

// JSON 数据包载体。
public final class JsonEnvelope {
    public final JSONObject payload;
    public final String id;

    public JsonEnvelope(JSONObject payload) {
        this(UUID.randomUUID().toString(), payload);
    }

    public JsonEnvelope(String id, JSONObject payload) {
        this.payload = payload;
        this.id = id;
    }

    /**
     * Builds a fresh JSONObject on each call, holding the payload and the id under two keys. The
     * payload object is stored by reference, so later edits to it show up in the result.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(StringFog.decrypt("", ""), payload);
        json.put(StringFog.decrypt("", ""), id);
        return json;
    }
}
