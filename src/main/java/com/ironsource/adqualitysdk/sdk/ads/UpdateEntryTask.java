/*
 * Marks the tracking session stored under the key as failed with the given reason, then reports
 * the change through RequestParams.onStateChanged; an unknown key does nothing.
 */
package com.ironsource.adqualitysdk.sdk.ads;

/**
 * Updates existing state entry
 */
public final class UpdateEntryTask extends SafeTask {

    public final RequestParams store;
    public final String key;
    public final InitFailureReason state;

    public UpdateEntryTask(final RequestParams store,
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
            // The reason is set before setStatus(ERROR) so the error report built inside setStatus
            // includes it.
            entry.reason = state;
            entry.setStatus(StatusType.ERROR);
            RequestParams.onStateChanged(store, key, entry);
        }
    }
}
