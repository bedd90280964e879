/*
 * Runnable task bound to an ActivityFinishTask2; running it reads the ad state held by that
 * owner's ad unit.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class CleanupTask extends RunnableTask {
    public final ActivityFinishTask2 owner;

    public CleanupTask(ActivityFinishTask2 activityFinishTask2) {
        this.owner = activityFinishTask2;
    }

    @Override
    public final void execute() {
        CatalogService adState = this.owner.adUnit.adState;
    }
}
