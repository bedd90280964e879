/*
 * Adapts the untyped ClickHandler callbacks to typed abstract hooks. Each override casts the
 * source to WebView and the event object to View, then calls exactly one hook, so subclasses
 * implement only the typed forms. The hook names do not match the callback names: handleClick
 * calls onShown, the three-argument handleHover calls onClicked, handleLongClick calls onHidden,
 * handleTouch calls onTouched and handleDrag calls onRendered. The listener-taking overloads go to
 * onTouchedDetailed, onRenderedDetailed and onRenderedWithLayout.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Base {@link ClickHandler} for events of a web view found inside another view: passes the source as a
 * {@link WebView} and the event object as the {@link View} that holds it.
 */
public abstract class BridgeBase implements ClickHandler {

    @Override
    public void handleClick(JSONObject params, View source, Object eventObject) {
        // A source that is not a WebView, or an event object that is not a View, throws
        // ClassCastException here. Every override below casts the same way.
        onShown(params, (WebView) source, (View) eventObject);
    }

    @Override
    public void handleHover(JSONObject params, View source, Object eventObject) {
        onClicked(params, (WebView) source, (View) eventObject);
    }

    @Override
    public void handleLongClick(JSONObject params, View source, Object eventObject) {
        onHidden(params, (WebView) source, (View) eventObject);
    }

    @Override
    public void handleTouch(JSONObject params, View source, Object eventObject) {
        onTouched(params, (WebView) source, (View) eventObject);
    }

    @Override
    public void handleDrag(JSONObject params, View source, Object eventObject) {
        onRendered(params, (WebView) source, (View) eventObject);
    }

    @Override
    public void handleHover(JSONObject params, View source, EventListener2 listener, Object eventObject) {
        // Java picks between the two four-argument handleHover overloads by the listener's static
        // type: the EventListener2 one goes to onTouchedDetailed, and the Listener one to
        // onRenderedWithLayout.
        onTouchedDetailed(params, (WebView) source, listener, (View) eventObject);
    }

    @Override
    public void handleDrag(JSONObject params, View source, EventListener2 listener, Object eventObject) {
        onRenderedDetailed(params, (WebView) source, listener, (View) eventObject);
    }

    @Override
    public void handleHover(JSONObject params, View source, Listener listener, Object eventObject) {
        onRenderedWithLayout(params, (WebView) source, listener, (View) eventObject);
    }

    public abstract void onShown(JSONObject params, WebView webView, View view);

    public abstract void onClicked(JSONObject params, WebView webView, View view);

    public abstract void onHidden(JSONObject params, WebView webView, View view);

    public abstract void onTouched(JSONObject params, WebView webView, View view);

    public abstract void onRendered(JSONObject params, WebView webView, View view);

    public abstract void onTouchedDetailed(JSONObject params, WebView webView, EventListener2 listener, View view);

    public abstract void onRenderedDetailed(JSONObject params, WebView webView, EventListener2 listener, View view);

    public abstract void onRenderedWithLayout(JSONObject params, WebView webView, Listener listener, View view);
}
