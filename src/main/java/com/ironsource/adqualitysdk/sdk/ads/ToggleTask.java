/*
 * Task that calls reportAndStop(true) on its SessionReporter when executed.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class ToggleTask extends SafeTask {
    public final SessionReporter owner;

    public ToggleTask(SessionReporter sessionReporter) {
        this.owner = sessionReporter;
    }

    @Override
    public final void execute() {
        this.owner.reportAndStop(true);
    }
}
