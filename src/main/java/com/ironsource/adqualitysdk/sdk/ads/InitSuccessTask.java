/*
 * Task that tells each non-null listener held by the notifier that initialization succeeded, then
 * empties the set.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.concurrent.CopyOnWriteArraySet;

public final class InitSuccessTask extends SafeTask {

    public final InitErrorNotifier notifier;

    public InitSuccessTask(InitErrorNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public final void execute() {
        // The cast assumes a CopyOnWriteArraySet, whose snapshot iteration tolerates concurrent
        // changes.
        for (ISAdQualityInitListener l : (CopyOnWriteArraySet<ISAdQualityInitListener>) notifier.listeners) {
            if (l != null) l.adQualitySdkInitSuccess();
        }
        notifier.listeners.clear();
    }
}
