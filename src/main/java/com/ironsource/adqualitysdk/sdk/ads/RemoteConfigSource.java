package com.ironsource.adqualitysdk.sdk.ads;

import org.json.JSONObject;

/**
 * The remote configuration that the config holders read; its keys are hidden in this build (README).
 */
public final class RemoteConfigSource {
    public static final String APP_KEY_NAME = "";
    public static final String APP_KEY_DEFAULT = "";
    public static final String MAPPING_KEY = "";
    public final String networksKey = "";
    public final String keysName = "";
    public JSONObject json = new JSONObject();
    public final JSONObject defaultActivityMapping = new JSONObject();
}
