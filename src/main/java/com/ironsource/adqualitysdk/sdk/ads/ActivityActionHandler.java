package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

/**
 * Base {@link ClickHandler} that casts the event object to an {@link Activity}
 * and passes it to the matching Activity-typed method.
 */
public abstract class ActivityActionHandler implements ClickHandler {

    @Override
    public void handleClick(JSONObject params, View source, Object eventObject) {
        handleClick(params, source, (Activity) eventObject);
    }

    @Override
    public void handleHover(JSONObject params, View source, Object eventObject) {
        handleHover(params, source, (Activity) eventObject);
    }

    @Override
    public void handleLongClick(JSONObject params, View source, Object eventObject) {
        handleLongClick(params, source, (Activity) eventObject);
    }

    @Override
    public void handleTouch(JSONObject params, View source, Object eventObject) {
        handleTouch(params, source, (Activity) eventObject);
    }

    @Override
    public void handleDrag(JSONObject params, View source, Object eventObject) {
        handleDrag(params, source, (Activity) eventObject);
    }

    @Override
    public void handleHover(JSONObject params, View source, EventListener2 listener, Object eventObject) {
        handleHover(params, source, listener, (Activity) eventObject);
    }

    @Override
    public void handleHover(JSONObject params, View source, Listener listener, Object eventObject) {
        handleHover(params, source, listener, (Activity) eventObject);
    }

    @Override
    public void handleDrag(JSONObject params, View source, EventListener2 listener, Object eventObject) {
        handleDrag(params, source, listener, (Activity) eventObject);
    }

    public abstract void handleClick(JSONObject params, View source, Activity activity);

    public abstract void handleHover(JSONObject params, View source, Activity activity);

    public abstract void handleLongClick(JSONObject params, View source, Activity activity);

    public abstract void handleTouch(JSONObject params, View source, Activity activity);

    public abstract void handleDrag(JSONObject params, View source, Activity activity);

    public abstract void handleHover(JSONObject params, View source, EventListener2 listener, Activity activity);

    public abstract void handleHover(JSONObject params, View source, Listener listener, Activity activity);

    public abstract void handleDrag(JSONObject params, View source, EventListener2 listener, Activity activity);
}
