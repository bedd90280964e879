/*
 * A posted task that asks the owner's parent dispatcher to start its frame loop, which starts only
 * if it is unscheduled and has pending work.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class IwClosure3x1x4 extends BaseTask {
    private IwClosure3x1 owner;

    IwClosure3x1x4(IwClosure3x1 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        FrameDispatcher.access$12600(owner.parent.dispatcher);
    }
}
