/*
 * Ends the frame loop by clearing the registry's dispatching flag, which FrameLoopStartTask checks
 * on its next run.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class FrameLoopStopTask extends SafeTask {
    public final MainHandlerRegistry owner;

    public FrameLoopStopTask(MainHandlerRegistry mainHandlerRegistry) {
        this.owner = mainHandlerRegistry;
    }

    @Override
    public final void execute() {
        this.owner.dispatching = false;
    }
}
