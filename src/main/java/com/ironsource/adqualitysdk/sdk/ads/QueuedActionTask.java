package com.ironsource.adqualitysdk.sdk.ads;

public final class QueuedActionTask extends SafeTask {
    public final SdkConfigImpl owner;
    public final RemoteConfigFetchTask action;

    /**
     * TaskDispatcher to determine when SdkConfigImpl is ready to execute the action.
     *
     * @param owner  SdkConfigImpl.
     * @param action RemoteConfigFetchTask.
     */
    public QueuedActionTask(final SdkConfigImpl owner, final RemoteConfigFetchTask action) {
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
