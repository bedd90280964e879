/*
 * Works out a delay from the remote session config and reschedules the session manager's handler.
 * It clears everything pending on the handler, then posts one ErrorLoggingTask after that delay.
 * The retry attempt decides whether any delay applies at all.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class ConfigRefreshTask extends SafeTask {
    public final ResultReportTask owner;
    public final int attempt;

    public ConfigRefreshTask(ResultReportTask resultReportTask, int attempt) {
        this.owner = resultReportTask;
        this.attempt = attempt;
    }

    @Override
    public final void execute() {
        ConfigManager configManager = this.owner.listener;

        int timeout = 0;
        // Once attempt reaches getMaxAdsPerSession, timeout stays 0 and the task runs with no
        // delay. For example, with a maximum of 3, attempt 3 posts at 0 ms.
        if (!(this.attempt >= configManager.sessionManager.getConfig().getMaxAdsPerSession())) {
            AdSessionManager sessionManager = configManager.sessionManager;
            // When there is no config, or the SDK is in debug mode, a fixed 100 ms delay is used
            // instead of the configured value.
            if (sessionManager.getConfig() == null || (((SdkManagerImpl) SdkConfig.getInstance()).debugMode)) {
                timeout = 100;
            } else {
                RemoteConfig remoteConfig = sessionManager.getConfig();
                JSONObject json;
                // Only the read of the json reference is guarded by the config's monitor, the same
                // way JsonConfig does it.
                synchronized (remoteConfig) {
                    json = remoteConfig.json;
                }
                // Takes the delay from a config key and falls back to cacheTimeoutMillis when that
                // key is absent.
                timeout = json.optInt(StringFog.decrypt("", ""), remoteConfig.cacheTimeoutMillis);
            }
        }

        AdSessionManager sessionManager = configManager.sessionManager;
        // Passing null removes every pending callback and message on this handler, so at most one
        // ErrorLoggingTask is queued after this point.
        sessionManager.handler.removeCallbacksAndMessages(null);
        sessionManager.handler.postDelayed(new ErrorLoggingTask(sessionManager), timeout);
    }
}
