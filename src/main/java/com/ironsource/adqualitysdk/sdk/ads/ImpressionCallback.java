/*
 * Routes WebView-related callbacks into AdEventManager. Each handler calls dispatch with its own
 * event name, and dispatch packs the JSON payload, view, optional extra argument and activity into
 * a four-element list. The flag given at construction is passed on with every dispatch, together
 * with a fixed false. Handlers that take a View and an Object cast them to WebView and Activity,
 * so other types throw ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;

import org.json.JSONObject;

public final class ImpressionCallback extends WebViewEventDispatcher {
    public final AdEventManager manager;
    public final boolean flag;

    public ImpressionCallback(AdEventManager manager, boolean flag) {
        this.manager = manager;
        this.flag = flag;
    }

    @Override
    public final void handleClose(JSONObject obj, WebView view, Activity a) {
        // Handlers without an extra argument put null in the third slot, so the list always has
        // four entries in the same order.
        dispatch(StringFog.decrypt("", ""), obj, view, null, a);
    }

    @Override
    public final void handleShow(JSONObject obj, WebView view, Activity a) {
        dispatch(StringFog.decrypt("", ""), obj, view, null, a);
    }

    @Override
    public final void handleResize(JSONObject obj, WebView view, Activity a) {
        dispatch(StringFog.decrypt("", ""), obj, view, null, a);
    }

    @Override
    public final void handleHover(JSONObject obj, View view, EventListener2 listener, Object arg) {
        // Here the listener takes the third slot, and arg must be an Activity or null.
        dispatch(StringFog.decrypt("", ""), obj, (WebView) view, listener, (Activity) arg);
    }

    @Override
    public final void handleDrag(JSONObject obj, View view, EventListener2 listener, Object arg) {
        dispatch(StringFog.decrypt("", ""), obj, (WebView) view, listener, (Activity) arg);
    }

    @Override
    public final void handleCommandWithParam(JSONObject obj, WebView view, Object arg, Activity a) {
        dispatch(StringFog.decrypt("", ""), obj, view, arg, a);
    }

    @Override
    public final void handleInfo(JSONObject obj, WebView view, Activity a) {
        dispatch(StringFog.decrypt("", ""), obj, view, null, a);
    }

    @Override
    public final void handleHover(JSONObject obj, View view, Listener listener, Object arg) {
        dispatch(StringFog.decrypt("", ""), obj, (WebView) view, listener, (Activity) arg);
    }

    @Override
    public final void handleInfoWithArg(JSONObject obj, WebView view, Object arg, Activity a) {
        dispatch(StringFog.decrypt("", ""), obj, view, arg, a);
    }

    @Override
    public final void handleCommandWithArg(JSONObject obj, WebView view, Object arg, Activity a) {
        dispatch(StringFog.decrypt("", ""), obj, view, arg, a);
    }

    @Override
    public final void handleCommand(JSONObject obj, WebView view, Activity a) {
        dispatch(StringFog.decrypt("", ""), obj, view, null, a);
    }

    /**
     * Arrays.asList gives a fixed-size list with the slots payload, view, extra and activity; null
     * entries are allowed.
     */
    public final void dispatch(String eventName, JSONObject obj, WebView view, Object arg, Activity a) {
        AdEventManager.handleAdReady(this.manager,
                StringFormatter.format("", "", new StringBuilder(), eventName),
                this.flag, false, Arrays.asList(obj, view, arg, a));
    }
}
