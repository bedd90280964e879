/*
 * Initializes one network helper. It caches session info built from the config's settings, creates
 * an event manager for each enabled config entry, reloads pending work and sends pending events,
 * then queues registration and a STARTED status report. If any step throws, onError queues
 * ParamFlagTask and a FAILED report and logs the error instead.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Set;

public final class HelperInitTask extends SafeTask {
    public final AdStore store;
    public final AdLoaderHelper helper;
    public final String adapterName;

    public HelperInitTask(AdStore store, AdLoaderHelper helper, String adapterName) {
        this.store = store;
        this.helper = helper;
        this.adapterName = adapterName;
    }

    @Override
    public final void execute() {
        AdLoaderHelper helper = this.helper;
        NetworkConfig config = helper.configProvider;
        // Session info is built once from the settings object and cached on the config, so a later
        // run reuses it.
        if (config.state == null) {
            config.state = new SessionInfo(config.json.optJSONObject(NetworkConfig.KEY_SETTINGS));
        }

        SessionInfo session = config.state;
        if (session != null) {
            // The current session is written under the helper's monitor, but it is published to
            // SessionHolder only when the adapter reports itself enabled.
            synchronized (helper) {
                helper.currentRequest = session;
            }

            if (helper.adapter.isEnabled()) {
                SessionHolder.current = session;
            }
        }

        // The adapter is placed in the root node before the managers are built, because each
        // manager receives that same root node.
        helper.configProvider.getRootNode().put(StringFog.decrypt("", ""), helper.adapter);

        for (String key : (Set<String>) helper.configProvider.getEntries().keySet()) {
            ConfigEntry entry = (ConfigEntry) helper.configProvider.getEntries().get(key);
            // Entries whose enabled flag is false get no manager.
            if (entry.enabled) {
                ScopedConfig request = helper.createRequest(entry);
                AdEventManager manager = new AdEventManager(helper, helper.listener, helper.adapter, request, helper.configProvider.getRootNode());
                helper.pendingItems.add(manager);
            }
        }

        // Managers are added to pendingItems first, then reloadPending runs, and only afterwards
        // are pending events sent for each item that getPendingItems returns.
        helper.reloadPending();

        for (AdEventManager manager : (ArrayList<AdEventManager>) helper.getPendingItems()) {
            manager.sendPendingEvents();
        }

        // Registration and the status report run later as separate tasks, and the report is
        // skipped when the store has no connector callback.
        TaskExecutor.post(new RegisterHelperTask(this.store, this.helper));
        RequestParams callback = this.store.connectorCallback;
        if (callback != null) {
            TaskExecutor.post(new SetStateTask(callback, this.adapterName, StatusType.STARTED));
        }

        Log2.log(StringFog.decrypt("", ""),
                this.helper.configProvider.networkName + StringFog.decrypt("", ""));
    }

    @Override
    public final void onError(Throwable error) {
        TaskExecutor.post(new ParamFlagTask(this.store, this.helper));
        RequestParams callback = this.store.connectorCallback;
        if (callback != null) {
            TaskExecutor.post(new UpdateEntryTask(callback, this.adapterName, InitFailureReason.FAILED));
        }

        ErrorLogger.logInternal(StringFog.decrypt("", ""),
                StringFormatter.format("iTmP3WUL59jGKA==\n", "qVrgswtuhKw=\n",
                        new StringBuilder().append(StringFog.decrypt("", ""))
                                .append(this.helper.configProvider.networkName)), error, true, true, true);
        Log2.error(StringFog.decrypt("", ""),
                StringFog.decrypt("", "")
                        + this.helper.configProvider.networkName
                        + StringFog.decrypt("", ""));
    }
}
