package com.ironsource.adqualitysdk.sdk.ads;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

// A network script's request to track web views: each web view that appears reaches its listener.
public final class ListenerEntry implements Listener2 {
    public final JSONObject json;
    public CompositeTrackingListener listener;

    public ListenerEntry(JSONObject json, CompositeTrackingListener listener) {
        this.json = json;
        this.listener = listener;
    }

    @Override
    public final void onViewAttached(View view) {
        CompositeTrackingListener current = listener;
        if (current != null && view instanceof WebView) {
            current.handleClick(json, view, view);
        }
    }

    @Override
    public final void onViewRemoved(View view) {
    }
}
