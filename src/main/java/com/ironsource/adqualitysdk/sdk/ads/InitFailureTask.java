/*
 * Records a load that cannot proceed because the session requires a newer ad-quality SDK, as
 * queued by LoadAdTask. It acts at most once per instance id by checking the owner's result map
 * first. Otherwise it submits an entry update, stores a report JSON flagged false, stores the
 * tracking reason as the result, tells the init listener when the session adapter is enabled, and
 * logs that reason.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class InitFailureTask extends SafeTask {
    public final LoadAdTask task;

    public InitFailureTask(LoadAdTask task) {
        this.task = task;
    }

    @Override
    public final void execute() {
        // Because the result is stored below, a later run for the same instance id finds it here
        // and does nothing.
        if (!AdStore.getResultMap(this.task.owner).containsKey(this.task.session.configProvider.instanceId)) {
            RequestParams stateManager = this.task.owner.connectorCallback;
            // Without a connector callback nothing is recorded, reported or logged.
            if (stateManager != null) {
                String placement = this.task.session.configProvider.instanceId;
                InitFailureReason failureReason = InitFailureReason.DEFAULT;
                TaskExecutor.submit(new UpdateEntryTask(stateManager, placement, failureReason));
                LoadAdTask loadTask = this.task;
                JSONObject report = AdStore.buildReportJson(loadTask.owner, loadTask.session);

                // A JSONException from put is swallowed, leaving the report without that flag but
                // still stored.
                try {
                    report.put(StringFog.decrypt("", ""), false);
                } catch (JSONException e) {
                }

                // The parameter map is written while holding the owner's lock.
                synchronized (this.task.owner) {
                    AdStore.getParamMap(this.task.owner).put(this.task.session.configProvider.instanceId, report);
                }
                TrackingSession trackingSession = stateManager.getState(this.task.session.configProvider.instanceId);
                // A missing tracking session yields a null reason, which is then stored as the
                // result and logged.
                String reason = trackingSession != null ? trackingSession.describeReason(trackingSession.reason) : null;
                AdStore.getResultMap(this.task.owner).put(this.task.session.configProvider.instanceId, reason);

                AdLoaderHelper session = this.task.session;
                boolean active;
                // The adapter's enabled flag is read under the session's lock, the same way
                // LoadAdTask reads it.
                synchronized (session) {
                    active = session.adapter.isEnabled();
                }
                if (active) {
                    ISAdQualityInitListener listener = this.task.owner.getInitListener();
                    ISAdQualityInitError error = ISAdQualityInitError.AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK;
                    // The message joins the network name, the adapter name and the configured id
                    // with fixed separators.
                    String message = StringFormatter.format("EdO/IuZzF9JD\n", "MbzNAogWYLc=\n",
                            new StringBuilder().append(this.task.session.configProvider.networkName)
                                    .append(StringFog.decrypt("", ""))
                                    .append(this.task.session.adapter.name)
                                    .append(StringFog.decrypt("", ""))
                                    .append(this.task.session.getConfiguredId()));
                    ((InitCallback) listener).adQualitySdkInitFailed(error, message);
                }

                // Logging comes last, after the result is stored and the listener, if any, has
                // been told.
                ErrorLogger.logInternal(StringFog.decrypt("", ""), reason, null, true, true, false);
            }
        }
    }
}
