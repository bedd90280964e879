/*
 * Starts the ad store for one LoadAdsAction. It acts only when the action's flagA is set and the
 * store's initStarted flag is still false. It copies two SdkConfig settings into static flags. If
 * the store is already initialized, it queues a PostToHandlerTask asynchronously. Otherwise it
 * builds, for each registered key, the list of class descriptors that are available, and passes
 * these lists to store.start along with the context and the same task.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class LoadAdsTask extends SafeTask {
    public final LoadAdsAction config;

    public LoadAdsTask(final LoadAdsAction config) {
        this.config = config;
    }

    @Override
    public final void execute() {
        final LoadAdsAction config = this.config;
        if (config.flagA) {
            final AdStore store = config.appState.adStore;
            final Context context = config.context;
            final PostToHandlerTask postToHandlerTask = new PostToHandlerTask(this);
            if (!store.initStarted.get()) {
                // These static flags are set before either branch below, so both paths see the
                // current SdkConfig values.
                TokenCache.debugEnabled = SdkConfig.getInstance().isInstallTracked();
                TemplateTokenizer.useThreadLocalCache = SdkConfig.getInstance().isClickTracked();
                final boolean initialized;
                // initialized is read while holding the store's lock.
                synchronized (store) {
                    initialized = store.initialized;
                }
                if (initialized) {
                    TaskExecutor.executeAsync(postToHandlerTask);
                    return;
                }
                // keep, per key, only the adapters that are available
                final ArrayList<String> keys = new ArrayList<>(ClassAvailability.handlers.keySet());
                // LinkedHashMap keeps the keys in the order of the snapshot.
                final LinkedHashMap<String, List<ClassDescriptor>> loaders = new LinkedHashMap<>();
                for (String key : keys) {
                    final List<ClassDescriptor> specs = ClassAvailability.handlers.get(key);
                    // A key whose list is null is left out of the map, but a key with no available
                    // descriptors still gets an empty list; for example, [A, B] with only B
                    // available becomes [B].
                    if (specs != null) {
                        final ArrayList<ClassDescriptor> available = new ArrayList<>();
                        for (ClassDescriptor spec : specs) {
                            if (ClassAvailability.isAvailable(spec)) {
                                available.add(spec);
                            }
                        }
                        loaders.put(key, available);
                    }
                }
                store.start(context, postToHandlerTask, loaders);
            }
        }
    }
}
