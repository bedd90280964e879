/*
 * Runs as a SafeTask whose execute returns without doing anything until store.connectorCallback
 * exists. The key list is the base keys that RequestParams.buildKeyList gives for secureMode,
 * followed by every key of adapterMap, and each key gets a new TrackingSession.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Opens the init's state table: one connector state for each network that AdStore.start loads, and, when tracking
 * is on, the reporter that times them.
 */
public final class AdHost extends SafeTask {
    public final AdStore store;
    public final LinkedHashMap adapterMap;
    public final boolean secureMode;
    public final Context context;
    public final boolean trackingEnabled;

    public AdHost(AdStore store, LinkedHashMap adapterMap, boolean secureMode, Context context, boolean trackingEnabled) {
        this.store = store;
        this.adapterMap = adapterMap;
        this.secureMode = secureMode;
        this.context = context;
        this.trackingEnabled = trackingEnabled;
    }

    @Override
    public final void execute() {
        RequestParams params = store.connectorCallback;
        if (params == null) {
            return;
        }
        ArrayList keys = RequestParams.buildKeyList(secureMode);
        keys.addAll(adapterMap.keySet());
        // Filled while holding the params' lock; a key that is already in the table, or listed
        // twice, ends up with a fresh session.
        synchronized (params) {
            for (Object key : keys) {
                // Keys must be Strings: any other key fails the cast and stops the loop.
                params.states.put(key, new TrackingSession((String) key));
            }
        }
        if (trackingEnabled) {
            params.timer = new SessionReporter(new RequestParamsWrapper(params), AppState.getInstance().adSessionManager,
                    context, SdkConfig.getInstance().getRequestTimeout());
        }
    }
}
