/*
 * SafeTask that starts connecting the given configs through the AdStore and then schedules a
 * FlushTask2. First it loads the partner validators, then it calls connectNext with an
 * AdStateCheckTask built from this task. Last it posts the flush through the SdkManagerImpl main
 * handler. The flush reads this task's store, so both work on the same AdStore.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.os.Handler;

import java.util.LinkedHashMap;

public final class InitTask extends SafeTask {
    public final Context context;
    public final LinkedHashMap configs;
    public final AdStore store;

    public InitTask(AdStore sdkInitializer, Context context, LinkedHashMap linkedHashMap) {
        this.store = sdkInitializer;
        this.context = context;
        this.configs = linkedHashMap;
    }

    @Override
    public final void execute() {
        // The validators are in place before connectNext runs, so connecting uses the current
        // partner map.
        this.store.validators = SdkConfig.getInstance().getPartnerMap();
        AdStore sdkInitializer1 = this.store;
        sdkInitializer1.connectNext(this.context, this.configs, new AdStateCheckTask(this));
        SdkConfig sdkConfig = SdkConfig.getInstance();
        FlushTask2 flushTask = new FlushTask2(this);
        // The config is cast to SdkManagerImpl to reach its handler, and this throws
        // ClassCastException if a different implementation is installed.
        SdkManagerImpl sdkConfigImpl = (SdkManagerImpl) sdkConfig;
        // the flush runs on the config's handler, and only if one is set
        Handler handler = sdkConfigImpl.mainHandler;
        if (handler != null) {
            handler.post(new HandlerTask(sdkConfigImpl, flushTask));
        }
    }
}
