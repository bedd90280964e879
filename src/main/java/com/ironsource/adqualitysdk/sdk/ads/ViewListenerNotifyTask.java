package com.ironsource.adqualitysdk.sdk.ads;

import android.view.View;

import java.util.ArrayList;

public final class ViewListenerNotifyTask extends SafeTask {
    public final ViewTrackingTask adapter;
    public final View view;

    public ViewListenerNotifyTask(final ViewTrackingTask adapter, final View v) {
        this.adapter = adapter;
        this.view = v;
    }

    @Override
    public final void execute() {
        AdListenerRegistry registry = this.adapter.adapter.entries;
        View view = this.view;
        synchronized (registry) {
            for (ViewListener listener : (ArrayList<ViewListener>) registry.listeners) {
                listener.onView(view);
            }
        }
    }
}
