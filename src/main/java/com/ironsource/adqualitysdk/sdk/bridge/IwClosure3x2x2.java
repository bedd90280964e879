/*
 * A posted task that asks the owner's parent dispatcher to start its frame loop if it is
 * unscheduled and pending is non-empty.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class IwClosure3x2x2 extends BaseTask {
    private IwClosure3x2 owner;

    IwClosure3x2x2(IwClosure3x2 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        FrameDispatcher.access$12600(owner.parent.dispatcher);
    }
}
