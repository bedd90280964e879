package com.ironsource.adqualitysdk.sdk.ads;

public final class Callback extends RunnableTask {

    public final SamplingEventReporter reporter;
    public final String eventName;

    public Callback(SamplingEventReporter reporter, String eventName) {
        this.reporter = reporter;
        this.eventName = eventName;
    }

    @Override
    public final void execute() {
        if (EventType.requiredKeys.contains(eventName)) {
            TaskExecutor.submit(new SyncStopTask(this));
        }
    }
}
