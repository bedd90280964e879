/*
 * Fans each interaction event out to two ActivityActionHandler instances. The primary handler is
 * called directly on the calling thread, while the secondary gets the same arguments inside a task
 * passed to TaskExecutor.submit, so its timing depends on that executor. An exception from the
 * primary stops the event before the secondary's task is submitted.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public final class TrackingListenerPair extends ActivityActionHandler {
    /**
     * Called inline, before anything else, for every event.
     */
    public final ActivityActionHandler primaryListener;
    /**
     * Reached only through the tasks handed to TaskExecutor.submit.
     */
    public final ActivityActionHandler secondaryListener;

    public TrackingListenerPair(AdEventManager listenerHost, ActivityActionHandler firstTrackingListener, ActivityActionHandler secondTrackingListener) {
        this.primaryListener = firstTrackingListener;
        this.secondaryListener = secondTrackingListener;
    }

    /**
     * Every override keeps the same order, primary first and then the task for the secondary; keep
     * that order when adding events so the primary always sees an event first.
     */
    @Override
    public final void handleClick(JSONObject config, View view, Activity activity) {
        this.primaryListener.handleClick(config, view, activity);
        TaskExecutor.submit(new ClickEventTask(this.secondaryListener, config, view, activity));
    }

    @Override
    public final void handleHover(JSONObject config, View view, Activity activity) {
        this.primaryListener.handleHover(config, view, activity);
        TaskExecutor.submit(new LongClickEventTask(this.secondaryListener, config, view, activity));
    }

    @Override
    public final void handleLongClick(JSONObject config, View view, Activity activity) {
        this.primaryListener.handleLongClick(config, view, activity);
        TaskExecutor.submit(new KeyEventTask(this.secondaryListener, config, view, activity));
    }

    @Override
    public final void handleTouch(JSONObject config, View view, Activity activity) {
        this.primaryListener.handleTouch(config, view, activity);
        TaskExecutor.submit(new KeyEventRunnable(this.secondaryListener, config, view, activity));
    }

    /**
     * The overloads taking an EventListener2 or Listener pass it unchanged to both handlers.
     */
    @Override
    public final void handleHover(JSONObject config, View view, EventListener2 eventListener2, Activity activity) {
        this.primaryListener.handleHover(config, view, eventListener2, activity);
        TaskExecutor.submit(new ViewEventTask(this.secondaryListener, config, view, eventListener2, activity));
    }

    @Override
    public final void handleDrag(JSONObject config, View view, EventListener2 eventListener2, Activity activity) {
        this.primaryListener.handleDrag(config, view, eventListener2, activity);
        TaskExecutor.submit(new ViewKeyEventTask(this.secondaryListener, config, view, eventListener2, activity));
    }

    @Override
    public final void handleDrag(JSONObject config, View view, Activity activity) {
        this.primaryListener.handleDrag(config, view, activity);
        TaskExecutor.submit(new KeyEventRunnable2(this.secondaryListener, config, view, activity));
    }

    /**
     * Same pattern for the Listener overload: inline call to the primary, then a
     * KeyEventDispatchTask carrying the same four arguments for the secondary.
     */
    @Override
    public final void handleHover(JSONObject config, View view, Listener listener, Activity activity) {
        this.primaryListener.handleHover(config, view, listener, activity);
        TaskExecutor.submit(new KeyEventDispatchTask(this.secondaryListener, config, view, listener, activity));
    }
}
