/*
 * Starts tracking for one ad load on a task thread. It proceeds only while the owner's init has
 * not started, a session exists and the adapter is not yet in the owner's listener list. It then
 * submits a state update and, when this SDK is older than the session requires, hands off to
 * InitFailureTask and stops. Otherwise it logs the load, registers three bridge functions on the
 * tracker and, with the app in the foreground, marks the placement active, queues AdLoadTask2 and
 * may record the adapter.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class LoadAdTask extends SafeTask {
    public final AdStore owner;
    public final AdLoaderHelper session;
    public final ClassDescriptor adapter;
    public final String adUnitId;
    public final boolean isPrimary;
    /**
     * Run directly through executeNow at two points below: when the session's adapter is disabled
     * and when the session itself reports enabled.
     */
    public final RunOnceTask callback;
    public final String source;
    public final AdapterBase tracker;

    public LoadAdTask(AdStore owner, AdLoaderHelper session, ClassDescriptor adapter, String adUnitId, boolean isPrimary, RunOnceTask callback, String source, AdapterBase tracker, Context context) {
        this.owner = owner;
        this.session = session;
        this.adapter = adapter;
        this.adUnitId = adUnitId;
        this.isPrimary = isPrimary;
        this.callback = callback;
        this.source = source;
        this.tracker = tracker;
    }

    @Override
    public final void execute() {
        // The listener-list check keeps an adapter that was already recorded from being processed
        // again.
        if (!this.owner.initStarted.get() && this.session != null && !AdStore.getListenerList(this.owner).contains(this.adapter)) {
            RequestParams stateManager = this.owner.connectorCallback;
            if (stateManager != null) {
                TaskExecutor.submit(new StateUpdateTask(stateManager, this.adUnitId, this.session, this.isPrimary));
                boolean active;
                synchronized (this.session) {
                    active = this.session.adapter.isEnabled();
                }
                // A disabled adapter runs the callback straight away, but the load still continues
                // past this point.
                if (!active && this.callback != null) {
                    TaskExecutor.executeNow(this.callback);
                }

                // Report a failure when this SDK is older than the version the session asks for
                String requiredVersion = this.session.getConfiguredId();
                // A null configured id skips the version check; a negative comparison returns
                // early, so no logging, bridges or state changes happen for this load.
                if (requiredVersion != null && StringUtils.compareVersionStrings(IronSourceAdQuality.getSDKVersion(), requiredVersion) < 0) {
                    TaskExecutor.submit(new InitFailureTask(this));
                    return;
                }

                String tagName = StringFog.decrypt("", "");
                StringBuilder builder = new StringBuilder()
                        .append(StringFog.decrypt("", "")).append(this.source)
                        .append(StringFog.decrypt("", ""));
                String encoded;
                String key;
                // The primary flag only chooses which fixed suffix ends the log message.
                if (this.isPrimary) {
                    encoded = "lARXCxd7jtA=\n";
                    key = "vGc2aH8e6vk=\n";
                } else {
                    encoded = "I99W/pUzK74i\n";
                    key = "C7kzivZbTto=\n";
                }
                String message = builder.append(StringFog.decrypt(encoded, key)).toString();
                // The same formatted tag is passed as both tag arguments of the log call.
                String tag = StringFormatter.format("a/AiTg==\n", "OKJubkAABDM=\n", new StringBuilder(), tagName);
                Log2.log(tag, tag, message, false);

                AdapterBase bridgeOwner = this.tracker;
                // The tracker's parameter map becomes its function table, so the three bridge
                // functions below land in that same map under fixed keys.
                HashMap bridges = bridgeOwner.getParams();
                bridgeOwner.functions = bridges;
                bridges.put(AdapterBase.KEY_A, new StringBridgeFunction(bridgeOwner));
                bridgeOwner.functions.put(AdapterBase.KEY_B, new HasNameOverrideFunction(bridgeOwner));
                bridgeOwner.functions.put(AdapterBase.KEY_C, new FindClassFunction(bridgeOwner));

                // This check uses the session's own enabled state, not the adapter's checked
                // earlier.
                if (this.session.isEnabled() && this.callback != null) {
                    TaskExecutor.executeNow(this.callback);
                }

                // In the background the load stops here: the placement is not marked active and
                // the adapter is not added to the listener list.
                if (!AppState.getInstance().isInBackground()) {
                    // initStarted is read again here rather than relying on the check at entry.
                    if (!this.owner.initStarted.get()) {
                        String placement = this.session.configProvider.instanceId;
                        RequestParams manager = this.owner.connectorCallback;
                        if (manager != null) {
                            // Marking the placement ACTIVE is submitted before AdLoadTask2 for the
                            // same placement and source.
                            TaskExecutor.submit(new SetStateTask(manager, placement, StatusType.ACTIVE));
                            TaskExecutor.submit(new AdLoadTask2(this.owner, this.session, placement, this.source));
                        }
                    }

                    // Only an unvalidated instance id adds the adapter, so for a validated one the
                    // entry check will not block a later load.
                    if (!this.owner.isValidated(this.session.configProvider.instanceId)) {
                        AdStore.getListenerList(this.owner).add(this.adapter);
                    }
                }
            }
        }
    }
}
