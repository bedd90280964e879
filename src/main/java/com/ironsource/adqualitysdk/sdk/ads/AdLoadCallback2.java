/*
 * Receives a network-config response for one ad unit and either starts loading or reports failure.
 * A non-empty response becomes a NetworkConfig using the store's settings. That config is wrapped,
 * with the store's dispatcher, scheduler and listener, in an AdLoaderHelper, which goes with the
 * ad unit, type, network and completion to a LoadAdTask run through TaskExecutor. A null or empty
 * response ends silently when notifyOnEmpty is true. Otherwise it submits an UpdateEntryTask with
 * the default failure reason to the store's connectorCallback, if that callback exists.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.text.TextUtils;

public final class AdLoadCallback2 implements ResultCallback {
    public final Context context;
    public final AdStore loader;
    public final AdapterBase listener;
    public final boolean notifyOnEmpty;

    public final String adUnitId;
    public final String adType;
    public final ClassDescriptor network;
    /**
     * Passed on to LoadAdTask; as a RunOnceTask it runs its wrapped task at most once per shared
     * flag, however many paths trigger it.
     */
    public final RunOnceTask completion;

    public AdLoadCallback2(AdStore sdkInitializer,
                           boolean notifyOnEmpty,
                           String adUnitId,
                           Context context,
                           AdapterBase listener,
                           String adType,
                           ClassDescriptor network,
                           RunOnceTask completion) {
        this.loader = sdkInitializer;
        this.notifyOnEmpty = notifyOnEmpty;
        this.adUnitId = adUnitId;
        this.context = context;
        this.listener = listener;
        this.adType = adType;
        this.network = network;
        this.completion = completion;
    }

    @Override
    public final void onResult(String response) {
        if (!TextUtils.isEmpty(response)) {
            AdStore sdkInitializer = this.loader;
            Context context = this.context;
            AdapterBase listener = this.listener;
            // getClass serves only as a null check: a null loader throws NullPointerException
            // here, before any helper is built.
            sdkInitializer.getClass();
            // The inner isEmpty test is always false on this path because the outer check already
            // passed, so the helper is never null here.
            AdLoaderHelper adLoaderHelper = TextUtils.isEmpty(response) ? null : new AdLoaderHelper(context, new NetworkConfig(response, sdkInitializer.settings), sdkInitializer.dispatcher, sdkInitializer.scheduler, listener);
            AdStore sdkInitializer2 = this.loader;
            Context context2 = this.context;
            String adType = this.adType;
            String adUnitId = this.adUnitId;
            ClassDescriptor network = this.network;
            AdapterBase listener2 = this.listener;
            RunOnceTask runOnceTask = this.completion;

            TaskExecutor.execute(new LoadAdTask(sdkInitializer2, adLoaderHelper, network, adUnitId, false, runOnceTask, adType, listener2, context2));
            return;
        }
        // With notifyOnEmpty true, an empty response stops here and nothing is reported.
        if (this.notifyOnEmpty) {
            return;
        }
        RequestParams adStateManager = this.loader.connectorCallback;
        // When the store has no connectorCallback, the failure is dropped.
        if (adStateManager != null) {
            String adUnitId = this.adUnitId;
            InitFailureReason initFailureReason = InitFailureReason.DEFAULT;
            TaskExecutor.submit(new UpdateEntryTask(adStateManager, adUnitId, initFailureReason));
        }
    }
}
