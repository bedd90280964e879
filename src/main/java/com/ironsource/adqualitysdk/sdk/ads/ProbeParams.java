/*
 * Immutable holder bundling a JSON object, a name, a DeviceState, an Android Context and an
 * enabled flag, all set once in the constructor and exposed as public final fields.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;

import org.json.JSONObject;

public final class ProbeParams {
    public final JSONObject json;
    public final String name;
    public final DeviceState config;
    public final Context context;
    public final boolean enabled;

    public ProbeParams(JSONObject json, String name, DeviceState config, Context context, boolean enabled) {
        this.json = json;
        this.name = name;
        this.config = config;
        this.context = context;
        this.enabled = enabled;
    }
}
