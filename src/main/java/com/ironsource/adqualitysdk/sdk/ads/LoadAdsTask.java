package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class LoadAdsTask extends RunnableTask {
    public final LoadConfig config;

    public LoadAdsTask(final LoadConfig config) {
        this.config = config;
    }

    @Override
    public final void execute() {
        final LoadConfig config = this.config;
        if (config.enabled) {
            final AdStore store = config.owner.store;
            final Context context = config.context;
            final PostToHandlerTask postToHandlerTask = new PostToHandlerTask(this);
            if (!store.initStarted.get()) {
                SdkHelperS.installTracked = SdkCore.getInstance().isInstallTracked();
                TemplateTokenizer.useThreadLocalCache = SdkCore.getInstance().isClickTracked();
                final boolean initialized;
                synchronized (store) {
                    initialized = store.initialized;
                }
                if (initialized) {
                    TaskExecutor.executeAsync(new FinishTask(postToHandlerTask));
                    return;
                }
                // keep, per key, only the adapters that are available
                final ArrayList<String> keys = new ArrayList<>(ClassAvailability.reflectionAdLoaders.keySet());
                final LinkedHashMap<String, List<SdkAdapterSpec>> loaders = new LinkedHashMap<>();
                for (String key : keys) {
                    final List<SdkAdapterSpec> specs = (List<SdkAdapterSpec>) ClassAvailability.reflectionAdLoaders.get(key);
                    if (specs != null) {
                        final ArrayList<SdkAdapterSpec> available = new ArrayList<>();
                        for (SdkAdapterSpec spec : specs) {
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
