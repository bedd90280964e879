package com.ironsource.adqualitysdk.sdk.ads;

import org.json.JSONObject;

// A network script's session settings: the token that the SDK's functions hand to scripts. Its key is hidden.
public final class SessionInfo {
    public final String token;
    public final String suffix;
    public final boolean enabled;

    public SessionInfo(JSONObject json) {
        token = json != null ? json.optString("") : null;
        suffix = json != null ? json.optString("") : null;
        enabled = json != null && json.optBoolean("");
    }
}
