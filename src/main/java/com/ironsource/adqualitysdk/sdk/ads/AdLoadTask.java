/*
 * Creates a loader for one ad unit and passes it to a LoadAdTask, or runs the fallback task when
 * no loader can be built. execute decides between these two paths by checking whether adUnitId is
 * empty. The loader's NetworkConfig takes its settings from the AdStore, and the loader uses the
 * store's dispatcher and scheduler. onError reports an UNKNOWN failure to the store's connector
 * callback, logs the throwable together with adId, and then runs the fallback, so a failed attempt
 * still reaches the fallback.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class AdLoadTask extends SafeTask {
    public final AdStore manager;
    public final Context context;
    public final String adUnitId;
    public final AdapterBase request;
    public final String placement;
    public final String adId;
    public final ClassDescriptor adSpec;
    /**
     * Runs directly on every path that does not start a LoadAdTask; on the other path it is handed
     * to LoadAdTask.
     */
    public final RunOnceTask fallback;

    public AdLoadTask(final AdStore manager, final Context context, final String adUnitId, final AdapterBase request, final String placement, final String adId, final ClassDescriptor adSpec, final RunOnceTask fallback) {
        this.manager = manager;
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.placement = placement;
        this.adId = adId;
        this.adSpec = adSpec;
        this.fallback = fallback;
    }

    @Override
    public final void execute() {
        final AdLoaderHelper adInstanceProvider;
        // TextUtils.isEmpty is true for both null and "", so either value leaves the provider null
        // and control drops through to the fallback at the end.
        if (TextUtils.isEmpty(this.adUnitId)) {
            adInstanceProvider = null;
        } else {
            final NetworkConfig descriptor = new NetworkConfig(this.adUnitId, this.manager.settings);
            adInstanceProvider = new AdLoaderHelper(this.context, descriptor, this.manager.dispatcher, this.manager.scheduler, this.request);
        }
        if (adInstanceProvider != null) {
            TaskExecutor.execute(new LoadAdTask(this.manager, adInstanceProvider, this.adSpec, this.adId, true, this.fallback, this.placement, this.request, this.context));
            // Returning here keeps the fallback from also being run directly.
            return;
        }
        TaskExecutor.execute(this.fallback);
    }

    @Override
    public final void onError(final Throwable t) {
        final RequestParams connectorCallback = this.manager.connectorCallback;
        // Nothing is reported when there is no connector callback, or when the store's listener
        // list already contains this adSpec.
        if (connectorCallback != null && !AdStore.getListenerList(this.manager).contains(this.adSpec)) {
            TaskExecutor.executeAsync(new ApplyStateTask(connectorCallback, this.adId, InitFailureReason.UNKNOWN));
        }
        ErrorLogger.logInternal(StringFog.decrypt("", ""), StringFog.decrypt("", "") + this.adId, t, true, true, false);
        // The fallback runs after logging whether or not a failure was reported above.
        TaskExecutor.execute(this.fallback);
    }
}
