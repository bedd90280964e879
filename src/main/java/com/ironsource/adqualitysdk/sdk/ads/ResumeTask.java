/*
 * When run, it only dereferences the parent tracker's pendingRequest, which throws
 * NullPointerException if any link is null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class ResumeTask extends RunnableTask {
    public final ActivityFinishTask parent;

    public ResumeTask(ActivityFinishTask activityFinishTask) {
        this.parent = activityFinishTask;
    }

    @Override
    public final void execute() {
        this.parent.owner.pendingRequest.getClass();
    }
}
