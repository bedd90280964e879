/*
 * Deferred task that captures hover parameters, a view, a listener and a key-event callback. When
 * executed, it forwards all of them to the ClickHandler's handleHover.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.KeyEvent;
import android.view.View;

import org.json.JSONObject;

public final class KeyEventDispatchTask extends SafeTask {
    public final KeyEvent.Callback callback;
    public final ClickHandler host;
    public final Listener listener;
    public final JSONObject params;
    public final View view;

    public KeyEventDispatchTask(ClickHandler clickHandler, JSONObject params, View view, Listener listener, KeyEvent.Callback callback) {
        this.host = clickHandler;
        this.params = params;
        this.view = view;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        // The handler receives exactly the references given at construction, since every field is
        // final.
        this.host.handleHover(this.params, this.view, this.listener, this.callback);
    }
}
