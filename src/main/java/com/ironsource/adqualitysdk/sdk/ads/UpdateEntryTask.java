package com.ironsource.adqualitysdk.sdk.ads;

/**
 * Updates existing state entry
 */
public final class UpdateEntryTask extends RunnableTask {

    public final AdStateManager store;
    public final String key;
    public final InitFailureReason state;

    public UpdateEntryTask(final AdStateManager store,
                           final String key,
                           final InitFailureReason state) {
        this.store = store;
        this.key = key;
        this.state = state;
    }

    @Override
    public final void execute() {
        final TrackingSession entry = store.getState(key);

        if (entry != null) {
            entry.reason = state;
            entry.setStatus(StatusType.ERROR);
            AdStateManager.onStateChanged(store, key, entry);
        }
    }
}
