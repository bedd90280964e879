/*
 * Resolves a TrackingMode for an Activity from its class name. It checks explicitly registered
 * activities first, then a mapping read from remote configuration, and otherwise falls back to a
 * mode derived from the SDK app key. getConfigMap builds the remote mapping on its first call and
 * caches it. isDefaultMode and isFallbackMode compare the resolved mode by identity against two
 * fixed modes. One lazily created instance is shared, and every public instance method
 * synchronizes on it, so lookups and cache building never interleave.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ActivityStateTracker {
    public static ActivityStateTracker instance;
    public HashMap configMap;
    public final HashMap registeredActivities = new HashMap();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    /**
     * Synchronized on the class, so concurrent first calls still create exactly one instance.
     */
    public static synchronized ActivityStateTracker getInstance() {
        if (instance == null) {
            instance = new ActivityStateTracker();
        }
        return instance;
    }

    public final synchronized boolean isDefaultMode(Activity activity) {
        return TrackingMode.defaultMode == getConfigFor(activity);
    }

    /**
     * Lookup order is registered entry, then config mapping entry, then app-key mode. For example,
     * if com.example.Main appears in both maps, the registered value wins. A null activity, or a
     * name found in neither map, goes straight to TrackingMode.of with the app key.
     */
    public final synchronized TrackingMode getConfigFor(Activity activity) {
        if (activity != null) {
            String name = activity.getClass().getName();
            if (getRegisteredActivities().containsKey(name)) {
                return (TrackingMode) getRegisteredActivities().get(name);
            }
            if (getConfigMap().containsKey(name)) {
                return (TrackingMode) getConfigMap().get(name);
            }
        }
        return TrackingMode.of(SdkConfig.getInstance().getAppKey());
    }

    /**
     * Returns a fresh copy on each call, so callers can modify the result without touching
     * registeredActivities. Each lookup in getConfigFor pays for one copy.
     */
    public final synchronized HashMap getRegisteredActivities() {
        HashMap hashMap;
        hashMap = new HashMap();
        hashMap.putAll(this.registeredActivities);
        return hashMap;
    }

    public final synchronized boolean isFallbackMode(Activity activity) {
        return TrackingMode.fallbackMode == getConfigFor(activity);
    }

    /**
     * The mapping is built once and then reused. If no configuration block is found, the empty
     * HashMap from the previous line stays cached, and the remote config is not consulted again.
     */
    public final synchronized Map getConfigMap() {
        JSONObject configBlock;
        if (this.configMap == null) {
            this.configMap = new HashMap();
            // Assumes SdkConfig.getInstance() is an SdkManagerImpl; any other implementation makes
            // this cast throw ClassCastException.
            RemoteConfigSource remoteConfig = ((SdkManagerImpl) SdkConfig.getInstance()).jsonHolder;
            if (remoteConfig != null) {
                // The block stored under MAPPING_KEY takes priority; defaultActivityMapping is
                // used only when that key is missing or is not a JSON object.
                configBlock = remoteConfig.json.optJSONObject(RemoteConfigSource.MAPPING_KEY);
                if (configBlock == null) {
                    configBlock = remoteConfig.defaultActivityMapping;
                }
            } else {
                configBlock = null;
            }
            if (configBlock != null) {
                // LinkedHashMap keeps the JSON key order, and each string value is converted
                // through TrackingMode.of.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Iterator<String> keys = configBlock.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    linkedHashMap.put(next, TrackingMode.of(configBlock.optString(next)));
                }
                this.configMap = linkedHashMap;
            }
        }
        return this.configMap;
    }
}
