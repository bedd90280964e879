/*
 * SafeTask that asks the AdSessionManager to send its pending events.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ErrorLoggingTask extends SafeTask {

    public final AdSessionManager manager;

    public ErrorLoggingTask(AdSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void execute() {
        try {
            AdSessionManager.sendPendingEvents(manager);
        } catch (Throwable e) {
            String tag = StringFog.decrypt("", "");
            Log2.error(tag, tag, StringFog.decrypt("", ""), e,
                    null, true);

            // Any Throwable raised while sending, including Errors, is logged and then followed by
            // resume. On success, resume is not called here.
            AdSessionManager.resume(manager);
        }
    }

}
