/*
 * Runs one adapter setup step for a placement, starting by storing a report JSON for the adapter's
 * instance in the store's parameter map. It then takes one of three paths chosen by the adapter's
 * name. One fixed name, or a placement the store has already validated, marks the placement VALID
 * through the connector callback. Otherwise the name is checked against the provider's min and max
 * versions unless a settings flag turns the check off. A mismatch reports VERSION_MISMATCH, logs
 * the error, may notify the init listener and stops. A passing adapter gets a HelperInitTask,
 * which is either scheduled at once or queued on the callback's pending request.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdLoadTask2 extends SafeTask {
    public final AdStore sessionManager;
    public final AdLoaderHelper config;
    public final String placement;
    public final String networkName;

    public AdLoadTask2(AdStore sessionManager,
                AdLoaderHelper config,
                String placement,
                String networkName) {
        super();

        this.sessionManager = sessionManager;
        this.config = config;
        this.placement = placement;
        this.networkName = networkName;
    }

    @Override
    public final void execute() throws JSONException {
        JSONObject data = AdStore.buildReportJson(sessionManager, config);
        data.put(StringFog.decrypt("", ""), true);
        // The report is keyed by the provider's instanceId, so each instance has one entry in the
        // map.
        AdStore.getParamMap(sessionManager).put(config.configProvider.instanceId, data);

        String adapterVersion = config.adapter.getName();
        RequestParams callback = sessionManager.connectorCallback;
        // An adapter whose name equals this decrypted constant is taken as valid with no version
        // check and no initialisation task.
        if (StringFog.decrypt("", "").equals(adapterVersion)) {
            Log2.log(StringFog.decrypt("", ""),
                    config.configProvider.networkName
                    + StringFog.decrypt("", ""));
            if (callback != null) {
                TaskExecutor.submit(new SetStateTask(callback, placement, StatusType.VALID));
            }
        } else if (sessionManager.isValidated(placement)) {
            Log2.log(StringFog.decrypt("", ""),
                    config.configProvider.networkName
                    + StringFog.decrypt("", ""));
            if (callback != null) {
                TaskExecutor.submit(new SetStateTask(callback, placement, StatusType.VALID));
            }
            data.put(StringFog.decrypt("", ""), true);
        } else {
            SdkConfig sdkConfig = SdkConfig.getInstance();
            JSONObject settings;
            // Only the reference to the settings JSON is read under the SdkConfig monitor; the
            // flag lookup happens after the lock is released.
            synchronized (sdkConfig) {
                settings = sdkConfig.json;
            }
            // Unless the config flag is set, reject adapter versions outside the supported range
            if (!settings.optBoolean(((SdkManagerImpl) sdkConfig).featureKey)) {
                // ANY_VERSION always passes. An empty name always fails. Otherwise the name must
                // fall between minVersion and maxVersion inclusive; for example, with min "1.2"
                // and max "2.0", "2.1" compares above max and is rejected, while "1.5" passes.
                if (!AdStore.ANY_VERSION.equals(adapterVersion)
                        && (TextUtils.isEmpty(adapterVersion)
                        || StringUtils.compareVersionStrings(adapterVersion, config.configProvider.minVersion) < 0
                        || StringUtils.compareVersionStrings(adapterVersion, config.configProvider.maxVersion) > 0)) {
                    data.put(StringFog.decrypt("", ""), false);
                    if (callback != null) {
                        TaskExecutor.submit(new UpdateEntryTask(callback, placement, InitFailureReason.VERSION_MISMATCH));
                    }
                    ErrorLogger.logInternal(StringFog.decrypt("", ""),
                            StringFormatter.format("3RVJ/jAbWySEGU7+LQFfdJIOTrs6VE193QhSu34XQGqTGVmqMQY=\n", "/Xw63l50LwQ=\n",
                            StringFormatter.build("", "",
                            new StringBuilder().append(networkName), adapterVersion)),
                            null, true, true, false);
                    // The init listener hears of the failure only for an enabled config, and it is
                    // cast to InitCallback before being called.
                    if (config.isEnabled()) {
                        ISAdQualityInitListener initListener = sessionManager.getInitListener();
                        ISAdQualityInitError error = ISAdQualityInitError.AD_NETWORK_VERSION_NOT_SUPPORTED_YET;
                        String errorMessage = StringFormatter.format("D1li8v7OCLhWVWXy49QM6EBCZbf0gR7hD0R5t7DCE/ZBVXKm/9M=\n",
                                "LzAR0pChfJg=\n",
                                new StringBuilder().append(config.configProvider.networkName)
                                .append(StringFog.decrypt("", ""))
                                .append(config.adapter.getName()));
                        ((InitCallback) initListener).adQualitySdkInitFailed(error, errorMessage);
                    }
                    data.remove(StringFog.decrypt("", ""));
                    // Returning here means a rejected adapter never reaches HelperInitTask.
                    return;
                }
            }
            HelperInitTask initTaskB = new HelperInitTask(sessionManager, config, placement);
            // Enabled configs schedule initialisation directly. Disabled ones go through the
            // callback's pending request, and with no callback nothing is scheduled at all.
            if (config.isEnabled()) {
                TaskExecutor.schedule(initTaskB);
            } else if (callback != null) {
                schedule(callback, initTaskB);
            }
        }
        data.remove(StringFog.decrypt("", ""));
    }

    /**
     * With no pending request, or one already shown, the init task is scheduled at once. Otherwise
     * it is wrapped in a CacheEntry stamped with the current time and added to the pending queue.
     * If that request has already loaded, the queue is flushed right away.
     */
    private void schedule(RequestParams callback, HelperInitTask initTaskB) {
        PendingRequest requestWrapper = callback.queue;
        if (requestWrapper == null) {
            TaskExecutor.schedule(initTaskB);
        } else {
            AdPayload2 payload = new AdPayload2(initTaskB);
            if (requestWrapper.shown) {
                TaskExecutor.schedule(initTaskB);
            } else {
                requestWrapper.queue.add(
                        new CacheEntry(placement, payload, System.currentTimeMillis()));
                if (requestWrapper.loaded) {
                    request(requestWrapper);
                }
            }
        }
    }

    private void request(PendingRequest requestWrapper) {
        // The loop walks a copy, so changes to the live queue during the loop cannot break the
        // iteration. Each entry is marked expired before its RETRY update is submitted, so a later
        // flush skips it.
        for (CacheEntry entry : new ArrayList<CacheEntry>(requestWrapper.queue)) {
            if (!entry.expired) {
                entry.expired = true;
                TaskExecutor.submit(new UpdateEntryTask(requestWrapper.request, entry.key, InitFailureReason.RETRY));
            }
        }
    }

    @Override
    public final void onError(Throwable error) {
        RequestParams callback = sessionManager.connectorCallback;
        if (callback != null) {
            TaskExecutor.submit(new UpdateEntryTask(callback, placement, InitFailureReason.EXCEPTION));
        }
        ErrorLogger.logInternal(
                StringFog.decrypt("", ""),
                StringFog.decrypt("", "") + placement,
                error, true, true, true);
    }
}
