/*
 * ClickHandler in which every method is empty, so anything routed to it is discarded.
 * AbstractEventTracker keeps one as its fallback when no delegate is set.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.View;

import org.json.JSONObject;

public final class NoOpEventTracker implements ClickHandler {

    /*******************************************************************
     ************************** CLICK HANDLER ***************************
     ********************************************************************/

    @Override
    public final void handleClick(JSONObject event, View shortcut, Object source) {
        // no-op
    }

    @Override
    public final void handleHover(JSONObject event, View shortcut, Object source) {
        // no-op
    }

    @Override
    public final void handleLongClick(JSONObject event, View shortcut, Object source) {
        // no-op
    }

    /**
     * handleHover has three overloads, told apart by the third parameter: none, EventListener2 or
     * Listener. All of them do nothing.
     */
    @Override
    public final void handleHover(JSONObject event, View shortcut, EventListener2 item, Object source) {
        // no-op
    }

    /**
     * handleDrag likewise has two overloads, with and without an EventListener2, and both are
     * empty.
     */
    @Override
    public final void handleDrag(JSONObject event, View shortcut, EventListener2 item, Object source) {
        // no-op
    }

    @Override
    public final void handleTouch(JSONObject event, View shortcut, Object source) {
        // no-op
    }

    @Override
    public final void handleDrag(JSONObject event, View shortcut, Object source) {
        // no-op
    }

    @Override
    public final void handleHover(JSONObject event, View shortcut, Listener item, Object source) {
        // no-op
    }

}
