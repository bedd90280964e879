/*
 * Calls adQualitySdkInitFailed with the stored error and message on each listener in the shared
 * set, then empties the set.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.Set;

/**
 * Notifies all init listeners of initialization failure.
 */
public final class InitFailureNotifyTask extends SafeTask {

    public final Set listeners;
    public final ISAdQualityInitError error;
    public final String message;

    public InitFailureNotifyTask(final Set listeners,
                                 final ISAdQualityInitError error,
                                 final String message) {
        this.listeners = listeners;
        this.error = error;
        this.message = message;
    }

    @Override
    public final void execute() {
        for (Object obj : listeners) {
            // The set is raw, so an element that is not an ISAdQualityInitListener throws
            // ClassCastException here; null elements are skipped.
            ISAdQualityInitListener listener = (ISAdQualityInitListener) obj;

            if (listener != null) {
                listener.adQualitySdkInitFailed(error, message);
            }
        }
        // Clearing afterwards means this set reports the failure to each listener at most once.
        listeners.clear();
    }
}
