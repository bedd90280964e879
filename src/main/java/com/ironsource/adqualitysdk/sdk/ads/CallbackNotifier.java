/*
 * Records the flag-check task on the owner, then runs it on the calling thread only if the owner
 * is loading at that moment.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class CallbackNotifier extends SafeTask {

    public final SdkManagerImpl owner;
    public final FlagCheckTask flagCheck;

    public CallbackNotifier(SdkManagerImpl owner, FlagCheckTask flagCheck) {
        this.owner = owner;
        this.flagCheck = flagCheck;
    }

    @Override
    public final void execute() {
        this.owner.unusedHolder = flagCheck;
        boolean isLoading;
        // The lock is held only for the read, so flagCheck runs without holding it.
        synchronized (owner) {
            isLoading = owner.loading;
        }
        if (isLoading) {
            flagCheck.execute();
        }
    }
}
