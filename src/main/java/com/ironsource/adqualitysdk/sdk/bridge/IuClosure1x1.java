/*
 * A posted task that marks the owning receiver connected before notifying listeners, so a listener
 * that calls isConnected sees true.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class IuClosure1x1 extends BaseTask {
    private IuClosure owner;

    IuClosure1x1(IuClosure owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        ConnectivityReceiver.access$12000(owner.receiver, true);
        owner.receiver.notifyConnected();
    }
}
