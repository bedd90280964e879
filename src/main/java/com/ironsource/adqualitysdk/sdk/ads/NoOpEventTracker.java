package com.ironsource.adqualitysdk.sdk.ads;

import android.view.View;

import org.json.JSONObject;

public final class NoOpEventTracker implements ClickHandler {

    /*******************************************************************
     ************************** CLICK HANDLER ***************************
     ********************************************************************/

    @Override
    public final void reportShown(JSONObject event, View shortcut, Object source) {
        // no-op
    }

    @Override
    public final void reportClicked(JSONObject event, View shortcut, Object source) {
        // no-op
    }

    @Override
    public final void reportLoaded(JSONObject event, View shortcut, Object source) {
        // no-op
    }

    @Override
    public final void reportFailed(JSONObject event, View shortcut, EventListener2 item, Object source) {
        // no-op
    }

    @Override
    public final void reportStarted(JSONObject event, View shortcut, EventListener2 item, Object source) {
        // no-op
    }

    @Override
    public final void reportDismissed(JSONObject event, View shortcut, Object source) {
        // no-op
    }

    @Override
    public final void reportClosed(JSONObject event, View shortcut, Object source) {
        // no-op
    }

    @Override
    public final void reportCompleted(JSONObject event, View shortcut, Listener item, Object source) {
        // no-op
    }

}
