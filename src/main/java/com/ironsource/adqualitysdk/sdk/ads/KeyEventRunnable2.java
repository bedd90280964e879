/*
 * Task that captures a click handler, JSON data, a view and a key event callback, and passes all
 * of them to the handler's handleDrag when run.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.KeyEvent;
import android.view.View;

import org.json.JSONObject;

public final class KeyEventRunnable2 extends SafeTask {
    public final ClickHandler owner;
    public final JSONObject data;
    public final View view;
    public final KeyEvent.Callback callback;

    public KeyEventRunnable2(ClickHandler owner, JSONObject data, View view, KeyEvent.Callback callback) {
        this.owner = owner;
        this.data = data;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        // Nothing happens beyond this call, so any outcome depends on handleDrag and the SafeTask
        // base.
        this.owner.handleDrag(this.data, this.view, this.callback);
    }
}
