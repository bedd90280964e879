package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public final class ConfigEntry {
    public String key;
    public String value;
    public String campaign;
    public String source;
    public boolean enabled;
    // The script's functions and settings, which the script parser reads from source; it is left out (README).
    public final HashMap entries = new HashMap();
    public final HashMap settings = new HashMap();
    public final ArrayList entryList = new ArrayList();
    public final ArrayList settingList = new ArrayList();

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
