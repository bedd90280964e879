package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public final class TrackingListenerPair extends ActivityActionHandler {
    public final ActivityActionHandler primaryListener;
    public final ActivityActionHandler secondaryListener;

    public TrackingListenerPair(ListenerHost listenerHost, ActivityActionHandler firstTrackingListener, ActivityActionHandler secondTrackingListener) {
        this.primaryListener = firstTrackingListener;
        this.secondaryListener = secondTrackingListener;
    }

    @Override
    public final void onClick(JSONObject config, View view, Activity activity) {
        this.primaryListener.onClick(config, view, activity);
        TaskExecutor.submit(new ClickEventTask(this.secondaryListener, config, view, activity));
    }

    @Override
    public final void onLongClick(JSONObject config, View view, Activity activity) {
        this.primaryListener.onLongClick(config, view, activity);
        TaskExecutor.submit(new LongClickEventTask(this.secondaryListener, config, view, activity));
    }

    @Override
    public final void onKey(JSONObject config, View view, Activity activity) {
        this.primaryListener.onKey(config, view, activity);
        TaskExecutor.submit(new KeyEventTask(this.secondaryListener, config, view, activity));
    }

    @Override
    public final void onTouch(JSONObject config, View view, Activity activity) {
        this.primaryListener.onTouch(config, view, activity);
        TaskExecutor.submit(new KeyEventRunnable(this.secondaryListener, config, view, activity));
    }

    @Override
    public final void onViewEvent(JSONObject config, View view, EventListener2 eventListener2, Activity activity) {
        this.primaryListener.onViewEvent(config, view, eventListener2, activity);
        TaskExecutor.submit(new ViewEventTask(this.secondaryListener, config, view, eventListener2, activity));
    }

    @Override
    public final void onViewKey(JSONObject config, View view, EventListener2 eventListener2, Activity activity) {
        this.primaryListener.onViewKey(config, view, eventListener2, activity);
        TaskExecutor.submit(new ViewKeyEventTask(this.secondaryListener, config, view, eventListener2, activity));
    }

    @Override
    public final void onEvent(JSONObject config, View view, Activity activity) {
        this.primaryListener.onEvent(config, view, activity);
        TaskExecutor.submit(new KeyEventRunnable2(this.secondaryListener, config, view, activity));
    }

    @Override
    public final void onListenerEvent(JSONObject config, View view, Listener listener, Activity activity) {
        this.primaryListener.onListenerEvent(config, view, listener, activity);
        TaskExecutor.submit(new KeyEventDispatchTask(this.secondaryListener, config, view, listener, activity));
    }
}
