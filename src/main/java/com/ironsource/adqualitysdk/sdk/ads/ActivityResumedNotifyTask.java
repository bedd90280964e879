/*
 * Posted by ActivityResumedTask; when run, tells the owner's tracker pendingRequest that the
 * owner's activity resumed.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class ActivityResumedNotifyTask extends SafeTask {

    public final ActivityResumedTask owner;

    public ActivityResumedNotifyTask(ActivityResumedTask task) {
        owner = task;
    }

    @Override
    public final void execute() {
        owner.host.pendingRequest.onActivityResumed(owner.activity);
    }
}
