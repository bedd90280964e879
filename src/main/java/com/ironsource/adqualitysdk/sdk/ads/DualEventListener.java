/*
 * Forwards each WebView event twice: first synchronously to directListener, then as a task
 * submitted to TaskExecutor that carries the same arguments to deferredListener. Every override
 * keeps this order, so the direct listener has handled an event before the matching deferred task
 * is even queued. Each event kind has its own task class, which decides what it calls on the
 * deferred listener.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public final class DualEventListener extends WebViewEventDispatcher {
    public final WebViewEventDispatcher deferredListener;
    public final WebViewEventDispatcher directListener;

    /**
     * Only the two dispatchers are stored; the tracker argument is not kept. Neither dispatcher is
     * null-checked here, so a null one first fails when an event arrives.
     */
    public DualEventListener(AdEventManager tracker, WebViewEventDispatcher primaryListener, WebViewEventDispatcher deferredListener) {
        this.directListener = primaryListener;
        this.deferredListener = deferredListener;
    }

    @Override
    public final void handleClose(JSONObject params, WebView webView, Activity activity) {
        this.directListener.handleClose(params, webView, activity);
        // The task gets the deferred listener plus the original arguments; if the direct call
        // throws, this line is never reached and nothing is queued.
        TaskExecutor.submit(new ClickEventTask(this.deferredListener, params, webView, activity));
    }

    @Override
    public final void handleShow(JSONObject params, WebView webView, Activity activity) {
        this.directListener.handleShow(params, webView, activity);
        TaskExecutor.submit(new LongClickEventTask(this.deferredListener, params, webView, activity));
    }

    @Override
    public final void handleResize(JSONObject params, WebView webView, Activity activity) {
        this.directListener.handleResize(params, webView, activity);
        TaskExecutor.submit(new KeyEventTask(this.deferredListener, params, webView, activity));
    }

    @Override
    public final void handleInfo(JSONObject params, WebView webView, Activity activity) {
        this.directListener.handleInfo(params, webView, activity);
        TaskExecutor.submit(new KeyEventRunnable(this.deferredListener, params, webView, activity));
    }

    @Override
    public final void handleCommandWithArg(JSONObject params, WebView webView, Object param, Activity activity) {
        this.directListener.handleCommandWithArg(params, webView, param, activity);
        // The untyped param is cast before queuing, so a value that is not an EventListener2
        // throws ClassCastException on the caller's thread, after the direct listener has already
        // handled the event.
        TaskExecutor.submit(new ViewEventTask(this.deferredListener, params, webView, (EventListener2) param, activity));
    }

    @Override
    public final void handleCommandWithParam(JSONObject params, WebView webView, Object param, Activity activity) {
        this.directListener.handleCommandWithParam(params, webView, param, activity);
        // As above, except that param must be a Listener or the cast throws before anything is
        // submitted.
        TaskExecutor.submit(new KeyEventDispatchTask(this.deferredListener, params, webView, (Listener) param, activity));
    }

    @Override
    public final void handleInfoWithArg(JSONObject params, WebView webView, Object param, Activity activity) {
        this.directListener.handleInfoWithArg(params, webView, param, activity);
        TaskExecutor.submit(new ViewKeyEventTask(this.deferredListener, params, webView, (EventListener2) param, activity));
    }

    @Override
    public final void handleCommand(JSONObject params, WebView webView, Activity activity) {
        this.directListener.handleCommand(params, webView, activity);
        TaskExecutor.submit(new KeyEventRunnable2(this.deferredListener, params, webView, activity));
    }
}
