/*
 * Gives typed reads of three fixed keys from the inherited json object. Each getter takes the json
 * reference under this object's monitor and then reads outside the lock. Missing or mistyped keys
 * give an empty string for getString and null for the other two getters.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonConfig extends JsonHolder {
    public static final String KEY_STRING = StringFog.decrypt("", "");
    public static final String KEY_ARRAY = StringFog.decrypt("", "");
    public static final String KEY_OBJECT = StringFog.decrypt("", "");

    public final String getString() {
        JSONObject object;
        // The lock covers only taking the reference. Reading the key afterwards relies on the
        // JSONObject not being changed in place.
        synchronized (this) {
            object = this.json;
        }
        return object.optString(KEY_STRING);
    }

    public final JSONObject getObject() {
        JSONObject object;
        synchronized (this) {
            object = this.json;
        }
        return object.optJSONObject(KEY_OBJECT);
    }

    public final JSONArray getArray() {
        JSONObject object;
        synchronized (this) {
            object = this.json;
        }
        return object.optJSONArray(KEY_ARRAY);
    }
}
