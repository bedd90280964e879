/*
 * Typed getters over a JSON configuration held through JsonHolder; each one reads one setting and
 * falls back to a default when the key is missing or of the wrong type. The json reference is read
 * inside synchronized(this), and nested objects are then parsed after the lock is released.
 * getEnabledNetworks joins a network list from the RemoteConfigSource given to the constructor
 * with an extra list from this config.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RemoteConfig extends JsonHolder {

    public RemoteConfig(RemoteConfigSource remoteConfigSource) {
        jsonHolder = remoteConfigSource;
    }

    /**
     * 120 seconds in milliseconds: 120 * 1000 = 120000, which fits in an int.
     */
    public final int cacheTimeoutMillis = (int) TimeUnit.SECONDS.toMillis(120L);
    public final String fallbackName = StringFog.decrypt("", "");
    /**
     * Returned by getStringSetting when the nested settings object or its inner key is absent.
     */
    public final String fallbackId   = StringFog.decrypt("", "");

    public static final String CONFIG_ID_KEY         = StringFog.decrypt("", "");
    public static final String REQUEST_INTERVAL_KEY  = StringFog.decrypt("", "");
    public static final String SESSION_DURATION_KEY  = StringFog.decrypt("", "");
    public static final String STRING_SETTING_KEY    = StringFog.decrypt("", "");

    public long getSessionDurationMs() {
        synchronized(this) {
            // optLong returns 0 when the key is missing or not numeric; getRequestIntervalMs below
            // follows the same rule.
            return json.optLong(SESSION_DURATION_KEY, 0);
        }
    }

    public long getRequestIntervalMs() {
        synchronized(this) {
            return json.optLong(REQUEST_INTERVAL_KEY, 0);
        }
    }

    public String getStringSetting() {
        final JSONObject stringSettings;

        synchronized(this) {
            // Only the nested object's reference is taken under the lock; the lookup inside it
            // runs without the lock.
            stringSettings = json.optJSONObject(StringFog.decrypt("", ""));
        }

        if (stringSettings != null) {
            // optString falls back to fallbackId when the inner key is missing.
            return stringSettings.optString(StringFog.decrypt("", ""), fallbackId);
        } else {
            return fallbackId;
        }
    }

    public int getBufferSize() {
        // The cast assumes that SdkConfig.getInstance returns an SdkManagerImpl. In debug mode, a
        // boolean flag in the config can switch the result to getMaxCacheBytes, which defaults to
        // 1000000; otherwise the configured value or 9850 is used.
        if (((SdkManagerImpl) SdkConfig.getInstance()).debugMode) {
            final JSONObject config;
            synchronized(this) {
                config = json;
            }
            if (config.optBoolean(StringFog.decrypt("", ""), false)) {
                return getMaxCacheBytes();
            }
        }

        return getJson().optInt(StringFog.decrypt("", ""), 9850);
    }

    public int getMaxAdsPerSession() {
        synchronized(this) {
            return json.optInt(StringFog.decrypt("", ""), 40);
        }
    }

    public HashMap<String, Integer> getPriorities() {
        // Values that are negative or cannot be read as integers are dropped, because optInt
        // returns -1 for them. For example, {"a":3,"b":"x","c":-2} yields only a=3.
        final HashMap<String, Integer> prio = new HashMap<>();
        final JSONObject sourceObject;

        synchronized(this) {
            sourceObject = json.optJSONObject(StringFog.decrypt("", ""));
        }

        if (sourceObject != null) {
            Iterator<?> keys = sourceObject.keys();

            while(keys.hasNext()) {
                // JSONObject keys are strings, so this cast holds for every entry.
                final String key = (String) keys.next();

                int value = sourceObject.optInt(key, -1);

                if (value >= 0) {
                    prio.put(key, value);
                }
            }
        }

        return prio;
    }

    public List getEnabledNetworks() {
        final RemoteConfigSource configSource = jsonHolder;
        // The source JSON and its key are read from the RemoteConfigSource without taking this
        // object's lock.
        JSONObject sourceJson = configSource.json;
        String networksKey = configSource.networksKey;

        // Starts empty, so a missing source array still leaves a list to which the extra networks
        // are appended.
        List enabledNets = new ArrayList<>();

        // Reading the field initializes JsonUtils before its first use
        String tag = JsonUtils.TAG;
        final JSONArray value = sourceJson.optJSONArray(networksKey);

        if(value != null) {
            enabledNets = JsonUtils.toList(value);
        }

        final JSONObject json1;
        synchronized(this) {
            json1 = json;
        }

        List extraNets = new ArrayList<>();
        final JSONArray extra = json1.optJSONArray(StringFog.decrypt("", ""));

        if(extra != null) {
            extraNets = JsonUtils.toList(extra);
        }

        // Source networks come first, followed by the extra ones. Duplicates are kept, so a name
        // that appears in both lists appears twice in the result.
        enabledNets.addAll(extraNets);

        return enabledNets;
    }

    public int getMaxCacheBytes() {
        synchronized(this) {
            // Also used by getBufferSize when its debug flag is set.
            return json.optInt(StringFog.decrypt("", ""), 1000000);
        }
    }
}
