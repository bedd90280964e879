/*
 * Task that submits an ErrorLoggingTask for the reporter's event logger only when the event name
 * is in SdkConstants.requiredKeys. Any other name does nothing.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class Callback extends SafeTask {

    public final SamplingEventReporter reporter;
    public final String eventName;

    public Callback(SamplingEventReporter reporter, String eventName) {
        this.reporter = reporter;
        this.eventName = eventName;
    }

    @Override
    public final void execute() {
        if (SdkConstants.requiredKeys.contains(eventName)) {
            TaskExecutor.submit(new ErrorLoggingTask(this.reporter.eventLogger));
        }
    }
}
