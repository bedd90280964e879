/*
 * Sends each tracking callback to two listeners. The primary listener is called at once on the
 * calling thread. The secondary listener is called through a task posted with
 * TaskExecutor.executeOnMain, and each callback uses its own task class. Because of this order,
 * the primary always finishes before the secondary is queued, and the secondary runs later on the
 * main thread with the same JSON, WebView and View arguments.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public final class CompositeTrackingListener extends BridgeBase {
    public final BridgeBase primary;
    public final BridgeBase secondary;

    /**
     * The first argument is not kept; only the two listeners are stored.
     */
    public CompositeTrackingListener(AdEventManager activityTracker2, BridgeBase trackingListener, BridgeBase trackingListener2) {
        this.primary = trackingListener;
        this.secondary = trackingListener2;
    }

    @Override
    public final void onShown(JSONObject jSONObject, WebView webView, View view) {
        this.primary.onShown(jSONObject, webView, view);
        // ClickEventTask holds the secondary listener and the same three arguments that were
        // passed to the primary.
        TaskExecutor.executeOnMain(new ClickEventTask(this.secondary, jSONObject, webView, view));
    }

    @Override
    public final void onClicked(JSONObject jSONObject, WebView webView, View view) {
        this.primary.onClicked(jSONObject, webView, view);
        // For a click, the secondary is reached through LongClickEventTask, which carries the same
        // three arguments.
        TaskExecutor.executeOnMain(new LongClickEventTask(this.secondary, jSONObject, webView, view));
    }

    @Override
    public final void onHidden(JSONObject jSONObject, WebView webView, View view) {
        this.primary.onHidden(jSONObject, webView, view);
        // For the hidden callback, the task used for the secondary is KeyEventTask.
        TaskExecutor.executeOnMain(new KeyEventTask(this.secondary, jSONObject, webView, view));
    }

    @Override
    public final void onTouched(JSONObject jSONObject, WebView webView, View view) {
        this.primary.onTouched(jSONObject, webView, view);
        // The touched callback goes to the secondary through KeyEventRunnable.
        TaskExecutor.executeOnMain(new KeyEventRunnable(this.secondary, jSONObject, webView, view));
    }

    @Override
    public final void onTouchedDetailed(JSONObject jSONObject, WebView webView, EventListener2 eventListener2, View view) {
        this.primary.onTouchedDetailed(jSONObject, webView, eventListener2, view);
        // The detailed variant also passes the EventListener2 on to ViewKeyEventTask.
        TaskExecutor.executeOnMain(new ViewKeyEventTask(this.secondary, jSONObject, webView, eventListener2, view));
    }

    @Override
    public final void onRendered(JSONObject jSONObject, WebView webView, View view) {
        this.primary.onRendered(jSONObject, webView, view);
        // The rendered callback goes to the secondary through KeyEventRunnable2.
        TaskExecutor.executeOnMain(new KeyEventRunnable2(this.secondary, jSONObject, webView, view));
    }

    @Override
    public final void onRenderedDetailed(JSONObject jSONObject, WebView webView, EventListener2 eventListener2, View view) {
        this.primary.onRenderedDetailed(jSONObject, webView, eventListener2, view);
        // ViewEventTask carries the EventListener2 as well as the other three arguments.
        TaskExecutor.executeOnMain(new ViewEventTask(this.secondary, jSONObject, webView, eventListener2, view));
    }

    @Override
    public final void onRenderedWithLayout(JSONObject jSONObject, WebView webView, Listener listener, View view) {
        this.primary.onRenderedWithLayout(jSONObject, webView, listener, view);
        // The Listener argument is passed to the secondary through KeyEventDispatchTask.
        TaskExecutor.executeOnMain(new KeyEventDispatchTask(this.secondary, jSONObject, webView, listener, view));
    }
}
