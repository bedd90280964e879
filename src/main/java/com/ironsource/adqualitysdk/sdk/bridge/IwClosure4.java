/*
 * A posted task that clears the dispatcher's scheduled flag, so its frame loop stops at the next
 * tick.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class IwClosure4 extends BaseTask {
    private FrameDispatcher dispatcher;

    IwClosure4(FrameDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute() {
        FrameDispatcher.access$11800(dispatcher);
    }
}
