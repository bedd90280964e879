/*
 * Chain of ConfigEntry scopes linked from child to parent. Lookups search this scope first and
 * then each ancestor in turn, so the nearest scope's value for a key wins. The list methods gather
 * this scope's items before every ancestor's.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

public final class ScopedConfig {

    public final ScopedConfig parent;
    public final ConfigEntry data;

    public ScopedConfig(ConfigEntry data, ScopedConfig parent) {
        this.data = data;
        this.parent = parent;
    }

    public ArrayList getAllEntries() {
        // Builds a new list, so callers may change it freely; items repeated across scopes are all
        // kept, child first, then parent.
        ArrayList result = new ArrayList(data.entryList);
        if (parent != null) {
            result.addAll(parent.getAllEntries());
        }
        return result;
    }

    public ArrayList getAllSettings() {
        ArrayList result = new ArrayList(data.settingList);
        if (parent != null) {
            result.addAll(parent.getAllSettings());
        }
        return result;
    }

    public ActionDispatcher findEntry(String key) {
        // A key that is absent or mapped to null counts as missing, and the search moves to the
        // parent: a child without "x" under a parent holding "x" returns the parent's value.
        ActionDispatcher result = (ActionDispatcher) data.entries.get(key);
        if (result == null && parent != null) {
            result = parent.findEntry(key);
        }
        return result;
    }

    public ConfigFlags findSetting(String key) {
        // Uses the same fallback as findEntry, but over the settings map.
        ConfigFlags result = (ConfigFlags) data.settings.get(key);
        if (result == null && parent != null) {
            result = parent.findSetting(key);
        }
        return result;
    }
}
