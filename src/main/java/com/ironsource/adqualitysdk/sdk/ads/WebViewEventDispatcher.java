/*
 * Turns the generic ClickHandler callbacks into typed abstract handlers for a WebView inside an
 * Activity. Each override casts the source and the event object and forwards to one abstract
 * method, so a subclass implements only the typed methods. The pairs do not share names:
 * handleClick reaches handleClose, handleHover reaches handleShow, handleLongClick reaches
 * handleResize, handleTouch reaches handleInfo and handleDrag reaches handleCommand. A source that
 * is not a WebView, or an event object that is not an Activity, throws ClassCastException before
 * the subclass runs.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Base {@link ClickHandler} for events of a web view inside an activity: passes the view as a {@link WebView} and the
 * event object as an {@link Activity}.
 */
public abstract class WebViewEventDispatcher implements ClickHandler {

    @Override
    public void handleClick(JSONObject params, View source, Object eventObject) {
        // A null eventObject casts to a null Activity without error, so implementations must
        // accept a null activity.
        handleClose(params, (WebView) source, (Activity) eventObject);
    }

    @Override
    public void handleHover(JSONObject params, View source, Object eventObject) {
        handleShow(params, (WebView) source, (Activity) eventObject);
    }

    @Override
    public void handleLongClick(JSONObject params, View source, Object eventObject) {
        handleResize(params, (WebView) source, (Activity) eventObject);
    }

    @Override
    public void handleTouch(JSONObject params, View source, Object eventObject) {
        handleInfo(params, (WebView) source, (Activity) eventObject);
    }

    @Override
    public void handleDrag(JSONObject params, View source, Object eventObject) {
        handleCommand(params, (WebView) source, (Activity) eventObject);
    }

    @Override
    public void handleHover(JSONObject params, View source, EventListener2 listener, Object eventObject) {
        handleCommandWithArg(params, (WebView) source, listener, (Activity) eventObject);
    }

    @Override
    public void handleDrag(JSONObject params, View source, EventListener2 listener, Object eventObject) {
        handleCommandWithParam(params, (WebView) source, listener, (Activity) eventObject);
    }

    /**
     * Java picks this overload or the EventListener2 one by the listener's static type at the call
     * site. The abstract side receives either as a plain Object.
     */
    @Override
    public void handleHover(JSONObject params, View source, Listener listener, Object eventObject) {
        handleInfoWithArg(params, (WebView) source, listener, (Activity) eventObject);
    }

    public abstract void handleClose(JSONObject params, WebView webView, Activity activity);

    public abstract void handleShow(JSONObject params, WebView webView, Activity activity);

    public abstract void handleResize(JSONObject params, WebView webView, Activity activity);

    public abstract void handleInfo(JSONObject params, WebView webView, Activity activity);

    public abstract void handleCommand(JSONObject params, WebView webView, Activity activity);

    public abstract void handleCommandWithArg(JSONObject params, WebView webView, Object param, Activity activity);

    public abstract void handleCommandWithParam(JSONObject params, WebView webView, Object param, Activity activity);

    public abstract void handleInfoWithArg(JSONObject params, WebView webView, Object param, Activity activity);
}
