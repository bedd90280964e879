/*
 * JSON holder that looks up per-placement string values under a fixed key. Each instance also gets
 * an id built from a random UUID. Reads copy the json reference under the object lock and query it
 * outside the lock.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.UUID;

import org.json.JSONObject;

public final class UniqueConfigHolder extends JsonHolder {
    public final String configKey = StringFog.decrypt("", "");
    public final String instanceId;

    public UniqueConfigHolder(RemoteConfigSource source) {
        super();
        final String rawUuid = UUID.randomUUID().toString();
        this.instanceId = StringFog.decrypt("", "")
                + rawUuid.replace(StringFog.decrypt("", ""), "");
        this.jsonHolder = source;
    }

    public final boolean hasKey() {
        JSONObject root;
        synchronized (this) {
            root = json;
        }
        return root.has(configKey);
    }

    public final String getValue(String placementId) {
        JSONObject root;
        synchronized (this) {
            root = json;
        }
        // A missing or non-object entry under configKey becomes an empty object, so the lookup
        // returns null instead of throwing.
        final JSONObject data = root.optJSONObject(configKey);
        final JSONObject hitKeys = data != null
                ? data
                : new JSONObject();

        final JSONObject entry = hitKeys.optJSONObject(placementId);

        // Returns null when the placement has no object entry.
        if (entry != null) {
            return entry.optString(StringFog.decrypt("", ""));
        }
        return null;
    }
}
