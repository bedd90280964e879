/*
 * Captures a click handler, the event JSON, a target view, a listener and a key callback. When run
 * as a SafeTask, it passes all of them to handleDrag.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.KeyEvent;
import android.view.View;

import org.json.JSONObject;

public final class ViewEventTask extends SafeTask {
    public final ClickHandler keyDispatcher;
    public final KeyEvent.Callback keyCallback;
    public final JSONObject eventData;
    public final EventListener2 listener;
    public final View targetView;

    public ViewEventTask(ClickHandler clickHandler, JSONObject object, View view, EventListener2 eventListener, KeyEvent.Callback callback) {
        this.keyDispatcher = clickHandler;
        this.eventData = object;
        this.targetView = view;
        this.listener = eventListener;
        this.keyCallback = callback;
    }

    @Override
    public final void execute() {
        // The arguments go in the order data, view, listener, callback. This differs from the
        // constructor's order, so keep both in step when changing either one.
        this.keyDispatcher.handleDrag(eventData, targetView, listener, keyCallback);
    }
}
