/*
 * Start-up timing for the connectors is sent through reportAndStop, which is synchronized and sets
 * isReported before doing anything else. Repeated or racing calls therefore send nothing more. The
 * method cancels all work still queued on mainHandler. It then hands the request params, the
 * completion flag, startTimeMillis and maxAttempts to a ReportEventRunnable on the SDK's
 * background thread.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Times the connectors' start and reports it once: when every connector has settled and none changed for
 * attemptCount milliseconds, or when the init ends.
 */
public final class SessionReporter {
    public static final String TAG = SessionReporter.class.getSimpleName();
    public final RequestParamsWrapper config;
    public final AdSessionManager sessionManager;
    public final EventSender eventSender;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public final long lastUpdateMillis;
    /**
     * The available memory in megabytes from DeviceInfoCollector, sampled once at construction.
     */
    public final int state;
    public long startTimeMillis;
    public int maxAttempts;
    /**
     * The quiet interval in milliseconds, as passed to the constructor.
     */
    public final int attemptCount;
    public boolean isReported;
    public boolean isFinished = true;
    public boolean isStarted;
    public boolean hasPendingReport;

    public SessionReporter(RequestParamsWrapper config, AdSessionManager sessionManager, Context context, int quietMillis) {
        this.config = config;
        this.sessionManager = sessionManager;
        this.eventSender = sessionManager.dispatcher;
        this.attemptCount = quietMillis;
        lastUpdateMillis = SystemClock.elapsedRealtime();
        state = DeviceInfoCollector.getAvailableMemoryMb(context);
    }

    public final synchronized void reportAndStop(boolean timedOut) {
        if (isReported) {
            return;
        }
        isReported = true;
        if (mainHandler != null) {
            // A null token removes every pending callback and message posted to this handler.
            mainHandler.removeCallbacksAndMessages(null);
        }
        JSONObject payload;
        try {
            payload = config.params.toJson();
        } catch (JSONException e) {
            payload = new JSONObject();
        }
        // The completion flag is the inverse of timedOut; startTimeMillis and maxAttempts are read
        // at this moment.
        TaskExecutor.execute(new RunnableTask(new ReportEventRunnable(this, payload, !timedOut, startTimeMillis, maxAttempts)));
    }
}
