package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class ConfigEntry {
    public String key;
    public String value;
    public String campaign;
    public String source;
    public boolean enabled;

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public ConfigEntry(JSONObject jSONObject) {
        if (jSONObject != null) {
            this.key = jSONObject.optString(StringFog.decrypt("", ""));
            this.value = jSONObject.optString(StringFog.decrypt("", ""));
            this.campaign = jSONObject.optString(StringFog.decrypt("", ""));
            this.source = jSONObject.optString(StringFog.decrypt("", ""));
            this.enabled = jSONObject.optBoolean(StringFog.decrypt("", ""));
        }
    }
}
