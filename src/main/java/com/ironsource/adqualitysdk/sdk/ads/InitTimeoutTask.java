/*
 * When run, reports at most one init error through the config's InitErrorNotifier. A missing
 * network takes precedence and gives NO_NETWORK_CONNECTION. Otherwise a manager that is not ready
 * gives CONFIG_LOAD_TIMEOUT, and a ready manager with network reports nothing.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class InitTimeoutTask extends SafeTask {

    public final SdkManagerImpl manager;

    public InitTimeoutTask(SdkManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public final void execute() {
        TrackerHolder holder;
        // eventCallback is read under the manager's lock, but the network check runs outside it,
        // and holder must be non-null by then.
        synchronized (manager) {
            holder = manager.eventCallback;
        }
        if (!NetworkChangeReceiver.isNetworkAvailable(holder.tracker, holder.tracker.context)) {
            InitErrorNotifier notifier =
                    manager.serviceParams.config.initNotifier;
            notifier.notifyInitError(
                    notifier.listeners,
                    ISAdQualityInitError.NO_NETWORK_CONNECTION,
                    StringFog.decrypt(
                    "", ""));
        } else if (!manager.isReady()) {
            InitErrorNotifier notifier =
                    manager.serviceParams.config.initNotifier;
            notifier.notifyInitError(
                    notifier.listeners,
                    ISAdQualityInitError.CONFIG_LOAD_TIMEOUT,
                    StringFog.decrypt(
                    "",
                    ""));
        }
    }
}
