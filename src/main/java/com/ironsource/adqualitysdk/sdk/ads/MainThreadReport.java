/*
 * Runnable that attaches the views to the tracker under key, then sends the event using the first
 * view as the WebView.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.webkit.WebView;

import java.util.ArrayList;

import org.json.JSONObject;

public final class MainThreadReport implements Runnable {
    public final AbstractWebViewTracker tracker;
    public final Object key;
    public final ArrayList views;
    public final JSONObject event;

    public MainThreadReport(AbstractWebViewTracker tracker, Object key, ArrayList views, JSONObject event) {
        this.tracker = tracker;
        this.key = key;
        this.views = views;
        this.event = event;
    }

    @Override
    public final void run() {
        // Attaching runs before the send, so the send sees the views. An empty list throws at
        // views.get(0).
        tracker.attachViews(key, views);
        AbstractWebViewTracker.invokeSuperSend(tracker, event, (WebView) views.get(0), key);
    }
}
