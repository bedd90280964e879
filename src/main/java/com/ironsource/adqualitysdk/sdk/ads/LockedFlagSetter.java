/*
 * Sets the AdSessionManager's initialized flag and then flushes its queue, both under the
 * manager's monitor, so other code synchronized on it sees both steps or neither.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class LockedFlagSetter implements Action {
    public final AdSessionManager target;

    public LockedFlagSetter(AdSessionManager adSessionManager) {
        this.target = adSessionManager;
    }

    @Override
    public final void execute() {
        AdSessionManager adSessionManager = this.target;
        synchronized (adSessionManager) {
            adSessionManager.initialized = true;
            adSessionManager.flushQueue(true);
        }
    }
}
