/*
 * Task that stores the owner, parameters, view, listener and key callback at construction and,
 * when executed, passes them unchanged to the owner's handleHover.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.KeyEvent;
import android.view.View;

import org.json.JSONObject;

public final class ViewKeyEventTask extends SafeTask {
    public final ClickHandler owner;
    public final JSONObject params;
    public final View view;
    public final EventListener2 listener;
    public final KeyEvent.Callback keyCallback;

    public ViewKeyEventTask(ClickHandler owner, JSONObject params, View view, EventListener2 listener, KeyEvent.Callback keyCallback) {
        this.owner = owner;
        this.params = params;
        this.view = view;
        this.listener = listener;
        this.keyCallback = keyCallback;
    }

    @Override
    public final void execute() {
        // Nothing here checks the values for null; the values passed on are exactly those given to
        // the constructor, because every field is final.
        this.owner.handleHover(this.params, this.view, this.listener, this.keyCallback);
    }
}
