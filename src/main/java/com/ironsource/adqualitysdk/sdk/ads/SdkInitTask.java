/*
 * Runs one initialization step. It first executes the configured handler task, then reads under
 * the AdStore lock whether collecting is enabled. If it is not, a ReloadTask is scheduled after
 * the configured retry delay. In every case an InitTask is then queued with the context and
 * parameters.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;

import java.util.LinkedHashMap;

public final class SdkInitTask extends SafeTask {
    public final PostToHandlerTask config;
    public final Context context;
    public final LinkedHashMap params;
    public final AdStore syncLock;

    public SdkInitTask(AdStore syncLock, PostToHandlerTask config, Context context, LinkedHashMap params) {
        this.syncLock = syncLock;
        this.config = config;
        this.context = context;
        this.params = params;
    }

    @Override
    public final void execute() {
        TaskExecutor.execute(this.config);
        AdStore syncLock = this.syncLock;
        Context context = this.context;
        LinkedHashMap params = this.params;
        boolean isCollectingEnabled;
        // Reading the flag inside a block synchronized on the store orders it with any other code
        // that locks the same AdStore.
        synchronized (syncLock) {
            isCollectingEnabled = SdkConfig.getInstance().isCollectingEnabled();
        }
        if (!isCollectingEnabled) {
            TaskExecutor.schedule(new ReloadTask(syncLock), SdkConfig.getInstance().getRetryDelay());
        }
        // InitTask runs whether or not collecting is enabled; the reload only adds a delayed
        // retry.
        TaskExecutor.execute(new InitTask(syncLock, context, params));
    }
}
