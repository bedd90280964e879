/*
 * Packs an operation name, key and value into a JSON string with "operation", "key" and "value"
 * fields; the constants give the names "set", "get" and "remove", but the constructors accept any
 * string.
 */
package com.seltevel.tools.utils.DataStructures;

import com.seltevel.utils.Logger;

import org.json.JSONObject;

public class AsyncData {
    public static final String EVENT_SET = "set";
    public static final String EVENT_GET = "get";
    public static final String EVENT_REMOVE = "remove";

    String operation;
    String key;
    String value;

    public AsyncData(String operation, String key, String value) {
        this.operation = operation;
        this.key = key;
        this.value = value;
    }

    /**
     * For operations that carry no value: value becomes an empty string, so getJson still writes a
     * "value" field.
     */
    public AsyncData(String operation, String key) {
        this.operation = operation;
        this.key = key;
        this.value = "";
    }

    public String getJson() {
        JSONObject data = new JSONObject();
        // If building the JSON throws, the error is only logged and "{}" is returned.
        String result = "{}";
        try {
            data.put("operation", this.operation);
            data.put("key", this.key);
            data.put("value", this.value);
            result = data.toString();
        } catch (Exception e) {
            Logger.d("EventData", e.getMessage());
        }
        return result;
    }
}
