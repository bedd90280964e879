package com.ironsource.adqualitysdk.sdk.ads;

// Sends the session's pending events at once, on the calling thread (the crash handler's, before the process ends).
public final class ReportOnceTask extends SafeTask {
    public final AdSessionManager manager;

    public ReportOnceTask(AdSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void execute() {
        AdSessionManager.sendPendingEvents(manager);
    }
}
