/*
 * Captures a JSON payload, a view and a key-event callback so that a touch can be passed to the
 * click handler later, when the task runs.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.KeyEvent;
import android.view.View;

import org.json.JSONObject;

public final class KeyEventRunnable extends SafeTask {
    public final KeyEvent.Callback callback;
    public final ClickHandler handler;
    public final JSONObject payload;
    public final View view;

    public KeyEventRunnable(ClickHandler clickHandler, JSONObject jSONObject, View view, KeyEvent.Callback callback) {
        handler = clickHandler;
        payload = jSONObject;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        // The arguments are forwarded exactly as they were captured at construction, and none of
        // them is checked here.
        handler.handleTouch(payload, view, callback);
    }
}
