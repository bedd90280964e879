package com.ironsource.adqualitysdk.sdk.ads;

public final class QueuedActionTask extends SafeTask {
    public final SdkManagerImpl owner;
    public final RemoteConfigFetchTask action;

    /**
     * TaskDispatcher to determine when SdkManagerImpl is ready to execute the action.
     *
     * @param owner  SdkManagerImpl.
     * @param action RemoteConfigFetchTask.
     */
    public QueuedActionTask(final SdkManagerImpl owner, final RemoteConfigFetchTask action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void execute() {
        // Run now when the owner's flag is set, otherwise queue the action
        final boolean isLoading;
        synchronized (owner) {
            isLoading = owner.loading;
        }
        if (isLoading) {
            action.execute();
            return;
        }
        owner.listeners.add(action);
    }
}
