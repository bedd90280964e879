package com.ironsource.adqualitysdk.sdk.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class BroadcastHandler extends BroadcastReceiver {
    public final AdEventManager ad;
    public final BridgeFunctions engine;
    public final boolean enabled;
    public final List interceptors;
    public final EventLogger request;
    public final ActionDispatcher triggerAction;

    public BroadcastHandler(BridgeFunctions bridgeFunctions, ActionDispatcher actionDispatcher, AdEventManager adEventManager, EventLogger eventLogger, List list, boolean enabled) {
        this.engine = bridgeFunctions;
        this.enabled = enabled;
        this.triggerAction = actionDispatcher;
        this.request = eventLogger;
        this.ad = adEventManager;
        this.interceptors = list;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        try {
            if (this.enabled) {
                Object[] objArr = {this, context, intent};
                ActionDispatcher actionDispatcher = this.triggerAction;
                EventLogger eventLogger = this.request;
                AdEventManager adEventManager = this.ad;
                ArrayList mergeArgs = BridgeFunctions.mergeArgs(this.engine, this.interceptors, objArr);
                actionDispatcher.getClass();
                actionDispatcher.dispatch(eventLogger, eventLogger.tag, adEventManager, mergeArgs);
                return;
            }
            TaskExecutor.submit(new IntentDispatchTask(this, context, intent));
        } catch (Throwable th) {
            ErrorLogger.log(this.ad.getSessionKey(), StringFog.decrypt("", "") + this.triggerAction.name, th, false);
        }
    }
}
