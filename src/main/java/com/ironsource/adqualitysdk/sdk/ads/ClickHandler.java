package com.ironsource.adqualitysdk.sdk.ads;

import android.view.View;

import org.json.JSONObject;

/**
 * The callbacks of a tracked view's events. Each family of trackers (activity, web view, view) adapts the event object
 * to its own type.
 */
public interface ClickHandler {
    void handleClick(JSONObject params, View source, Object eventObject);

    void handleHover(JSONObject params, View source, Object eventObject);

    void handleLongClick(JSONObject params, View source, Object eventObject);

    void handleTouch(JSONObject params, View source, Object eventObject);

    void handleDrag(JSONObject params, View source, Object eventObject);

    void handleHover(JSONObject params, View source, EventListener2 listener, Object eventObject);

    void handleHover(JSONObject params, View source, Listener listener, Object eventObject);

    void handleDrag(JSONObject params, View source, EventListener2 listener, Object eventObject);
}
