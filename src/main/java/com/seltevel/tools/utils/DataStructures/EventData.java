/*
 * Wraps a key and value pair and serializes it to JSON with "key" and "value" fields.
 */
package com.seltevel.tools.utils.DataStructures;

import com.seltevel.utils.Logger;

import org.json.JSONObject;

public class EventData {
    String key;
    String value;

    public EventData(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getJson() {
        JSONObject data = new JSONObject();
        // Falls back to "{}" when the JSON build throws; the error is only logged.
        String result = "{}";
        try {
            data.put("key", this.key);
            data.put("value", this.value);
            result = data.toString();
        } catch (Exception e) {
            Logger.d("EventData", e.getMessage());
        }
        return result;
    }
}
