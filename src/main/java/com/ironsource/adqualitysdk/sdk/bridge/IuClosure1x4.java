/*
 * A posted task that runs notifyDisconnected on the owning receiver first and only afterwards sets
 * its connected flag to false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class IuClosure1x4 extends BaseTask {
    private IuClosure owner;

    IuClosure1x4(IuClosure owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        owner.receiver.notifyDisconnected();
        ConnectivityReceiver.access$12000(owner.receiver, false);
    }
}
