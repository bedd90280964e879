/*
 * Keeps click parameters, view and key-event callback, and when executed hands them to
 * ClickHandler.handleHover. It has the same shape as ClickEventTask but calls a different handler
 * method.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.KeyEvent;
import android.view.View;

import org.json.JSONObject;

public final class LongClickEventTask extends SafeTask {

    public final ClickHandler bridge;
    public final JSONObject params;
    public final View view;
    public final KeyEvent.Callback callback;

    public LongClickEventTask(ClickHandler bridge, JSONObject params, View view, KeyEvent.Callback callback) {
        this.bridge = bridge;
        this.params = params;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        bridge.handleHover(params, view, callback);
    }
}
