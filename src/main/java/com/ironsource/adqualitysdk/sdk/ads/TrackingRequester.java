/*
 * Fetches and caches tracking data for one ad unit id. loadCached returns the cached value for a
 * request and either starts a background FetchTask or, before SdkConfig is ready, parks the
 * request in pendingRequests. The constructor posts a PendingTaskRunner to the main handler. Each
 * request first passes through prepareRequest, and its description forms both the URL and the
 * cache key. FetchTask calls back into loadCached to retry after a 403 or 404.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class TrackingRequester {
    /**
     * FetchTask.extractContent uses this key to decrypt encrypted response bodies.
     */
    public static final String DECRYPT_KEY;
    public final CacheHolder cache;

    public final String adUnitId;
    public final TrackerHolder listener;
    /**
     * Holds requests deferred because the SDK was not ready. loadCached appends to it under this
     * object's lock.
     */
    public final ArrayList<DeferredTask> pendingRequests = new ArrayList<>();

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        DECRYPT_KEY = StringFog.decrypt("" +
           "", "");
    }

    public TrackingRequester(final Context context, final TrackerHolder listener, final String adUnitId) {
        this.cache = new CacheHolder(context,
            StringFog.decrypt("", ""),
            StringFog.decrypt("", ""));
        this.listener = listener;
        this.adUnitId = adUnitId;

        SdkConfig config = SdkConfig.getInstance();
        PendingTaskRunner runner = new PendingTaskRunner(this);
        SdkManagerImpl configImpl = (SdkManagerImpl) config;
        Handler handler = configImpl.mainHandler;
        // The runner is posted only when a main handler exists. With a null handler, nothing is
        // posted here.
        if (handler != null) {
            handler.post(new HandlerTask(configImpl, runner));
        }
    }

    public final void fetchAsync(final BaseRequest request, final ResultCallback callback) {
        BaseRequest prepared = prepareRequest(request);
        // The URL is the ad unit id combined through StringFormatter with the prepared request's
        // description.
        String url = StringFormatter.format("gw==\n", "rPWW4xA4jy8=\n",
            new StringBuilder().append(adUnitId), prepared.describe());
        // FetchTask stores the body under this key and a timestamp under a key derived from it.
        String cacheKey = prepared.describe().replace(
            StringFog.decrypt("", ""), StringFog.decrypt("", ""));
        // When events are disabled, nothing is fetched and the callback is not invoked by this
        // call.
        if (!SdkConfig.getInstance().isEventsEnabled()) return;
        // With prefetch disabled, an existing cache entry skips the fetch, so the callback gets no
        // fresh result.
        if (!SdkConfig.getInstance().isPrefetchEnabled() && cache.get(cacheKey) != null) return;
        // The unprepared request is passed on, so FetchTask can change its flags and have it
        // prepared again on retry.
        FetchTask task = new FetchTask(this, url, request, cacheKey, callback);
        try {
            // Each fetch gets its own single-thread executor. Calling shutdown lets the submitted
            // task finish and then releases the thread.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(task);
            executor.shutdown();
        } catch (Throwable e) {
            ErrorLogger.log(CryptoUtils.TAG,
                StringFog.decrypt("", ""), e, false);
        }
    }

    public final String loadCached(final BaseRequest request, final ResultCallback callback) {
        // A request with an empty name or type returns null and is never fetched or deferred.
        if (TextUtils.isEmpty(request.name) || TextUtils.isEmpty(request.type)) return null;
        BaseRequest prepared = prepareRequest(request);
        String cacheKey = prepared.describe().replace(
            StringFog.decrypt("", ""), StringFog.decrypt("", ""));
        boolean ready;
        // The ready check and the append to pendingRequests happen together under this object's
        // lock.
        synchronized (this) {
            ready = SdkConfig.getInstance().isReady();
            if (!ready) pendingRequests.add(new DeferredTask(this, request, callback));
        }
        if (ready) fetchAsync(request, callback);
        // The cached value is returned immediately and may be null or stale. Any fetched result
        // arrives later through the callback.
        return cache.get(cacheKey);
    }

    /**
     * For an AdEventRequest, when the settings JSON has the flag key and getServerUrl() differs
     * from request.type, the request is replaced by withName(url). The returned object may
     * therefore differ from the argument.
     */
    public static BaseRequest prepareRequest(BaseRequest request) {
        if (request instanceof AdEventRequest) {
            SdkConfig config = SdkConfig.getInstance();
            SdkManagerImpl settings = (SdkManagerImpl) config;
            JSONObject json;
            synchronized (settings) {
                // Only the JSON reference is read under the settings lock; lookups on it happen
                // after the lock is released.
                json = settings.json;
            }
            if (json.has(StringFog.decrypt("", ""))) {
                String url = config.getServerUrl();
                if (!url.equals(request.type)) request = ((AdEventRequest) request).withName(url);
            }
        }
        applyMode(request);
        return request;
    }

    /**
     * Sets extra on an AdEventRequest to a default mode, or to an alternate mode when the request
     * is active and the settings JSON enables it. Other request types are left untouched.
     */
    public static void applyMode(BaseRequest request) {
        if (!(request instanceof AdEventRequest)) return;
        String mode = StringFog.decrypt("", "");
        // An inactive request, such as one FetchTask cleared after a 403 or 404, keeps the default
        // mode.
        if (request.active) {
            SdkManagerImpl settings = (SdkManagerImpl) SdkConfig.getInstance();
            JSONObject json;
            synchronized (settings) {
                json = settings.json;
            }
            if (json.optBoolean(StringFog.decrypt("", ""))) {
                mode = StringFog.decrypt("", "");
            }
        }
        request.extra = mode;
    }
}
