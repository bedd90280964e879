package com.ironsource.adqualitysdk.sdk.ads;

import android.view.View;

public final class ViewClickTask extends SafeTask {
    public final ViewEventForwarder adapter;
    public final ViewEvent event;
    public final View view;

    public ViewClickTask(ViewEventForwarder viewEventForwarder, ViewEvent viewEvent, View view) {
        this.adapter = viewEventForwarder;
        this.event = viewEvent;
        this.view = view;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.SafeTask
    public final void execute() {
        this.adapter.delegate.onEvent(this.event, this.view);
    }
}
