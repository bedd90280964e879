/*
 * Init listener that forwards failures to the host's InitErrorNotifier. On success it may send a
 * one-time timing event, and it then submits InitSuccessTask.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.os.SystemClock;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class InitCallback implements ISAdQualityInitListener {
    public final AppState host;

    public InitCallback(AppState host) {
        this.host = host;
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
        InitErrorNotifier n = this.host.initNotifier;
        n.notifyInitError(n.listeners, error, message);
    }

    @Override
    public final void adQualitySdkInitSuccess() {
        final InitErrorNotifier n = this.host.initNotifier;
        // The timing event is built only when the notifier is flagged as initialized;
        // InitSuccessTask is submitted either way.
        if (n.initialized) {
            final String eventName = StringFog.decrypt("", "");
            JSONObject params = new JSONObject();
            try {
                String key = StringFog.decrypt("", "");
                long initStartMillis;
                // The start time is read under the notifier's lock. A value of zero or less adds
                // no duration, while a start of 1000 with elapsedRealtime 1250 puts 250.
                synchronized (n) {
                    initStartMillis = n.initStartMillis;
                }
                if (initStartMillis > 0) {
                    String constant = ConstantPool.TAG;
                    params.put(key, SystemClock.elapsedRealtime() - initStartMillis);
                }
            } catch (JSONException e) {
            }
            // compareAndSet lets at most one timing event go out per notifier, even if success is
            // reported twice.
            if (n.reported.compareAndSet(false, true)) {
                TaskExecutor.runTask(new EventDispatchTask(n, eventName, params));
            }
        }
        TaskExecutor.submitTask(new InitSuccessTask(n));
    }
}
