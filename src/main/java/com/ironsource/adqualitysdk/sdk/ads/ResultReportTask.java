/*
 * Reads an integer from the owner's config cache under a key built from the owner's tag plus a
 * decrypted suffix, then schedules a ConfigRefreshTask with it.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ResultReportTask extends SafeTask {
    public final EventDispatcher2 owner;
    public final ConfigManager listener;

    public ResultReportTask(EventDispatcher2 owner, ConfigManager listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        CacheHolder logger = this.owner.logger;
        String decrypt = StringFog.decrypt("", "");
        String str = this.owner.tag + decrypt;
        SdkConfigHolder sdkConfigHolder = logger.configHolder;
        sdkConfigHolder.getClass();
        // Defaults to 0 when the query throws, so a missing or unreadable entry still schedules
        // the refresh, with 0.
        int i = 0;
        try {
            i = sdkConfigHolder.cache.queryInt(str);
        } catch (Throwable unused) {
        }
        TaskExecutor.schedule(new ConfigRefreshTask(this, i));
    }
}
