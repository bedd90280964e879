/*
 * Base class holding a JSON object whose setter and getter are guarded by the instance lock, plus
 * a RemoteConfigSource that removeSensitiveKeys reads key names from.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import org.json.JSONObject;

public abstract class JsonHolder {
    public RemoteConfigSource jsonHolder;

    public JSONObject json;

    public synchronized void setJson(JSONObject json) {
        this.json = json;
    }

    public final synchronized JSONObject getJson() {
        return json;
    }
}
