/*
 * Registry of three maps shared by its users. FlushTask drains tasksByKey, and buildKey derives a
 * composite string key from a JSON payload.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

import org.json.JSONObject;

public final class AdKeyRegistry {

    public final HashMap pendingByKey = new HashMap<>();

    public final HashMap byIdentifier = new HashMap<>();

    public final HashMap tasksByKey = new HashMap<>();

    static {
        // Result unused.
        StringFog.decrypt("", "");
    }

    /**
     * Concatenates four payload fields, with a separator after the first. Because optString is
     * used, missing fields add nothing instead of throwing.
     */
    public static String buildKey(AdKeyRegistry bridge, JSONObject payload) {
        return payload.optString(StringFog.decrypt("", ""))
                + StringFog.decrypt("", "")
                + payload.optString(StringFog.decrypt("", ""))
                + payload.optString(StringFog.decrypt("", ""))
                + payload.optString(StringFog.decrypt("", ""));
    }

}
