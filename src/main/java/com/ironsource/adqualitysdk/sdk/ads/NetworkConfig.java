package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NetworkConfig {

    private static final String TAG = StringFog.decrypt("", "");

    private static final String KEY_TAG = StringFog.decrypt("", "");
    private static final String KEY_NETWORK = StringFog.decrypt("", "");
    private static final String KEY_INSTANCE_ID = StringFog.decrypt("", "");
    private static final String KEY_TYPE = StringFog.decrypt("", "");
    private static final String KEY_STATUS = StringFog.decrypt("", "");
    public static final String KEY_SETTINGS = StringFog.decrypt("", "");
    public static final String KEY_OPTIONS = StringFog.decrypt("", "");

    public static final String KEY_ROOT = StringFog.decrypt("", "");
    private static final String KEY_DATA = StringFog.decrypt("", "");
    public static final String KEY_ITEMS = StringFog.decrypt("", "");
    public static final String KEY_ENTRIES = StringFog.decrypt("", "");
    private static final String KEY_VERSION = StringFog.decrypt("", "");

    public String logTag;

    public JSONObject json = new JSONObject();
    public LinkedHashMap entries;

    public EventLogger rootNode;
    public EventLogger parent;
    public SessionInfo state;
    public String label;
    // the network SDK versions that the script supports; their keys are hidden
    public String minVersion;
    public String maxVersion;
    public String cachedAdapterId;



    public NetworkConfig(String data, EventLogger parent) {
        try {
            this.json = new JSONObject(data);
            this.parent = parent;

            // Parse network info

            logTag = json.optString(StringFog.decrypt("", ""));
            networkName = json.optString(StringFog.decrypt("", ""));
            instanceId = json.optString(StringFog.decrypt("", ""));
            type = json.optString(StringFog.decrypt("", ""));
            status = json.optString(StringFog.decrypt("", ""));
            minVersion = json.optString("");
            maxVersion = json.optString("");

            if (json.has(StringFog.decrypt("", ""))) {
                JSONObject extras = json.optJSONObject(StringFog.decrypt("", ""));
                Iterator<String> it = extras.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    parent.put(key, extras.opt(key));
                }
            }
        } catch (Throwable t) {
            ErrorReporter.reportError(logTag, StringFog.decrypt("", ""), t, null);
        }
    }


    public String networkName;


    public String instanceId;


    public String type;


    public String status;


    /**
     * @return Root node, built on first use from the config's values and listed item names
     */
    public EventLogger getRootNode() {
        if (rootNode == null) {
            rootNode = new EventLogger(JsonUtils.parseValueMap(json.optJSONObject(KEY_ROOT), this), parent, true);
            JSONArray array = json.optJSONArray(KEY_ITEMS);
            ArrayList<String> items;
            if (array != null) {
                items = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    String name = StringInterner.intern(array.optString(i));
                    if (name != null) {
                        items.add(name);
                    }
                }
            } else {
                items = null;
            }
            if (items != null) {
                for (String key : items) {
                    rootNode.variables.put(key, null);
                }
            }
        }
        return rootNode;
    }


    /**
     * @return Config entries mapped to names, built on first use; null if the config has none
     */
    public LinkedHashMap getEntries() {
        if (entries == null) {
            JSONObject jsonEntries = json.optJSONObject(KEY_ENTRIES);
            if (jsonEntries != null) {
                entries = new LinkedHashMap();
                Iterator<String> it = jsonEntries.keys();
                while (it.hasNext()) {
                    String name = it.next();
                    entries.put(name, new ConfigEntry(jsonEntries.optJSONObject(name)));
                }
            } else {
                entries = null;
            }
        }
        return entries;
    }

}
