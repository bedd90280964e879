/*
 * Does the same disconnect step as IuClosure1x4 in the opposite order: connected becomes false
 * before notifyDisconnected runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class IuClosure1x5 extends BaseTask {
    private IuClosure owner;

    IuClosure1x5(IuClosure owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        ConnectivityReceiver.access$12000(owner.receiver, false);
        owner.receiver.notifyDisconnected();
    }
}
