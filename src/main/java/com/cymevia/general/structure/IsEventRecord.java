/*
 * Stores one event as a JSON object: each setter writes a fixed key, and each getter reads it back
 * with its own default. getStringParams serializes the object, and passing that string to the
 * string constructor rebuilds a record with the same fields. This lets records be kept as text and
 * restored later.
 */
package com.cymevia.general.structure;

import org.json.JSONException;
import org.json.JSONObject;

public class IsEventRecord {
    private static final String ADVERTISING_ID = "advertisingId";
    private static final String CONTENT_TYPE = "contentType";
    private static final String NAME = "name";
    private static final String PACKAGE_NAME = "packageName";
    private static final String POSITION_INDEX = "positionIndex";
    private static final String STYLE_ID = "styleId";
    private static final String TIME_STAMP = "timeStamp";
    private static final String WIDGET_TYPE = "widgetType";
    /**
     * The object is created here as well as in the constructors, so the string constructor still
     * holds an empty object when parsing fails.
     */
    private JSONObject mJsonObject = new JSONObject();

    public IsEventRecord() {
        mJsonObject = new JSONObject();
    }

    public IsEventRecord(String recordString) {
        try {
            mJsonObject = new JSONObject(recordString);
        } catch (JSONException exception) {
            // keep the empty record on invalid input
        }
    }

    public String getAdvertiserId() {
        return mJsonObject.optString(ADVERTISING_ID, "");
    }

    /**
     * Passing null removes the key, as org.json put does with a null value, so the getter then
     * returns its default.
     */
    public void setAdvertiserId(String advertisingId) {
        try {
            mJsonObject.put(ADVERTISING_ID, advertisingId);
        } catch (JSONException exception) {
            // Cannot happen
        }
    }

    public String getPackageName() {
        return mJsonObject.optString(PACKAGE_NAME, "");
    }

    public void setPackageName(String packageName) {
        try {
            mJsonObject.put(PACKAGE_NAME, packageName);
        } catch (JSONException exception) {
            // Cannot happen
        }
    }

    public String getTimeStamp() {
        // A record without a timestamp reports "-1".
        return mJsonObject.optString(TIME_STAMP, "-1");
    }

    public void setTimeStamp(String timeStamp) {
        try {
            mJsonObject.put(TIME_STAMP, timeStamp);
        } catch (JSONException exception) {
            // Cannot happen
        }
    }

    public String getContentType() {
        return mJsonObject.optString(CONTENT_TYPE, "");
    }

    public void setContentType(String contentType) {
        try {
            mJsonObject.put(CONTENT_TYPE, contentType);
        } catch (JSONException exception) {
            // Cannot happen
        }
    }

    public int getPositionIndex() {
        // optInt gives 0 when no index was set, which cannot be told apart from a real first
        // position.
        return mJsonObject.optInt(POSITION_INDEX);
    }

    public void setPositionIndex(int positionIndex) {
        try {
            mJsonObject.put(POSITION_INDEX, positionIndex);
        } catch (JSONException exception) {
            // Cannot happen
        }
    }

    public String getName() {
        return mJsonObject.optString(NAME, "");
    }

    public void setName(String name) {
        try {
            mJsonObject.put(NAME, name);
        } catch (JSONException exception) {
            // Cannot happen
        }
    }

    public String getStyleId() {
        // Unlike the other string getters, this one and getWidgetType default to null rather than
        // an empty string.
        return mJsonObject.optString(STYLE_ID, null);
    }

    public void setStyleId(String styleId) {
        try {
            mJsonObject.put(STYLE_ID, styleId);
        } catch (JSONException exception) {
            // Cannot happen
        }
    }

    public String getWidgetType() {
        return mJsonObject.optString(WIDGET_TYPE, null);
    }

    public void setWidgetType(String widgetType) {
        try {
            mJsonObject.put(WIDGET_TYPE, widgetType);
        } catch (JSONException exception) {
            // Cannot happen
        }
    }

    /**
     * Returns the compact JSON text of every field set so far; an empty record gives {}.
     */
    public String getStringParams() {
        return mJsonObject.toString();
    }

}
