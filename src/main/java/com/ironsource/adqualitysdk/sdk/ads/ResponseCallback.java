package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the config request's answer: a config that parses is applied and kept, then the config counts as loaded;
 * a failed request is sent again after the retry delay while retries are left.
 */
public final class ResponseCallback implements FetchCallback {
    public final SdkManagerImpl request;
    public final Context context;
    public final DeviceState tracker;

    public ResponseCallback(SdkManagerImpl request, Context context, DeviceState tracker) {
        this.request = request;
        this.context = context;
        this.tracker = tracker;
    }

    @Override
    public final void onResponse(HttpResponse response) {
        int code = response.typeId.type;
        if (code < 200 || code > 299) {
            onFailure(response, response.typeId.name);
            return;
        }
        try {
            request.setJson(new JSONObject(response.cacheKey));
        } catch (JSONException e) {
            onFailure(response, e.getMessage());
            return;
        }
        request.cacheStorage.setValue(SdkManagerImpl.CONFIG_KEY, response.cacheKey);
        request.cacheStorage.setValue(SdkManagerImpl.LAST_LOAD_TIME_KEY, Long.toString(SystemClock.elapsedRealtime()));
        request.scheduleRetry();
    }

    @Override
    public final void onFailure(HttpResponse response, String message) {
        Log2.warn(SdkManagerImpl.logTag, message);
        if (request.retryAttempts < request.getMaxRetries()) {
            request.retryAttempts++;
            TaskExecutor.post(new ShowAdTask(this), request.getRetryDelay());
        }
    }
}
