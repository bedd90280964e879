/*
 * A background task that fetches a URL for a TrackingRequester, decodes the body, caches it, and
 * reports the result to a ResultCallback through TaskExecutor. While the shared
 * NetworkChangeReceiver reports no connection, the request is queued on that receiver instead of
 * fetched. On a 403 or 404 for certain URLs, the task clears a flag on the request and retries
 * through TrackingRequester.loadCached. Other failures are logged and deliver null to the
 * callback.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public final class FetchTask extends SafeTask {
    public final ResultCallback callback;
    public final BaseRequest request;
    public final String rawBody;
    public final TrackingRequester tracker;
    public final String url;

    public FetchTask(final TrackingRequester tracker, final String url, final BaseRequest request,
              final String rawBody, final ResultCallback callback) {
        super();
        this.tracker = tracker;
        this.url = url;
        this.request = request;
        this.rawBody = rawBody;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        boolean connected;
        // The connected flag is read under the receiver's lock, the same lock enqueue takes when
        // it adds waiting work.
        synchronized (tracker.listener.tracker) {
            connected = tracker.listener.tracker.connected;
        }
        if (!connected) {
            enqueue(request, callback);
            return;
        }
        try {
            final HttpResponse pair = HttpUtils.doGet(url);
            // Only status 200 counts as success. A null pair (no response at all) goes to the
            // failure branch.
            if (pair != null && pair.typeId.type == 200) {
                final String content = extractContent(pair.cacheKey);
                // Content the named charset cannot encode is rejected and answered with a null
                // result.
                if (Charset.forName(StringFog.decrypt("", "")).newEncoder().canEncode(content)) {
                    if (!TextUtils.isEmpty(content)) {
                        // The body is stored under rawBody, and the store time in epoch
                        // milliseconds under a key derived from rawBody, as two separate cache
                        // entries.
                        tracker.cache.setValue(rawBody, content);
                        tracker.cache.setValue(rawBody + StringFog.decrypt("", ""),
                                            Long.toString(Calendar.getInstance().getTimeInMillis()));
                        tracker.getClass();
                        // Results are posted to TaskExecutor, not delivered on this worker thread.
                        // This holds for every branch.
                        TaskExecutor.post(new CallbackTask(callback, rawBody, content));
                    } else {
                        ErrorLogger.log(StringFog.decrypt("", ""),
                            StringFog.decrypt("", "") + url, null, false);
                        tracker.getClass();
                        TaskExecutor.post(new CallbackTask(callback, rawBody, null));
                    }
                } else {
                    final String message = StringFog.decrypt("", "");
                    final String suffix = StringFog.decrypt("", "");
                    ErrorLogger.log(StringFog.decrypt("", ""),
                                        message + url + suffix, null, false);
                    tracker.getClass();
                    TaskExecutor.post(new CallbackTask(callback, rawBody, null));
                }
            } else {
                // Only 403 and 404 set notReachable. Any other code, or a missing response, leaves
                // it false.
                boolean notReachable = false;
                if (pair != null) {
                    final int code = pair.typeId.type;
                    if (code == 403 || code == 404) {
                        notReachable = true;
                    }
                }
                // Connectivity is checked again, so a failure that happens while offline is queued
                // for retry rather than reported.
                if (!tracker.listener.tracker.isConnected()) {
                    enqueue(request, callback);
                } else if (notReachable && url.contains(StringFog.decrypt("", ""))) {
                    request.prefixEnabled = false;
                    tracker.loadCached(request, callback);
                } else if (notReachable && url.endsWith(StringFog.decrypt("", ""))) {
                    // This case clears active instead, so applyMode leaves extra at its default
                    // mode on the retry.
                    request.active = false;
                    tracker.loadCached(request, callback);
                } else {
                    // A status of -1 in the log means no response was received.
                    final int statusCode = pair != null ? pair.typeId.type : -1;
                    ErrorLogger.log(StringFog.decrypt("", ""),
                        StringFog.decrypt("", "") + url
                        + StringFog.decrypt("", "") + statusCode, null, false);
                    tracker.getClass();
                    TaskExecutor.post(new CallbackTask(callback, rawBody, null));
                }
            }
        } catch (Exception ex) {
            // Exceptions from the request or from JSON parsing are handled like a failed response:
            // queued when offline, otherwise logged and answered with null.
            if (!tracker.listener.tracker.isConnected()) {
                enqueue(request, callback);
            } else {
                ErrorLogger.log(StringFog.decrypt("", ""),
                    StringFormatter.format("bWbOsCvZu9ZcYNWxPtmu1kV7yLp5qqjBQXrb/z+Ls94I\n",
                    "KBS831n53LM=\n", new StringBuilder(), url), ex, false);
                tracker.getClass();
                TaskExecutor.post(new CallbackTask(callback, rawBody, null));
            }
        }
    }

    /**
     * Returns the input unchanged when its JSON has no content field. Otherwise it decrypts that
     * field with DECRYPT_KEY and the iv and mac fields, returning "" when decryption yields null
     * or decompression fails. Input that is not JSON throws JSONException to execute.
     */
    public static String extractContent(String responseJson) throws JSONException {
        final JSONObject json = new JSONObject(responseJson);
        String content = json.optString(StringFog.decrypt("", ""));
        if (TextUtils.isEmpty(content)) return responseJson;

        final String key = TrackingRequester.DECRYPT_KEY;
        final String iv = json.optString(StringFog.decrypt("", ""));
        final String mac = json.optString(StringFog.decrypt("", ""));
        final byte[] decrypted = CryptoUtils.decrypt(content, key, iv, mac);
        if (decrypted == null) return "";

        try {
            byte[] buffer = decrypted;
            // The bytes 0x1f 0x8b (31, 139) are the gzip magic number, so only gzip data is
            // gunzipped. Shorter buffers are decoded as they are.
            if (buffer.length >= 2 && (buffer[0] & 255) == 31 && (buffer[1] & 255) == 139) {
                buffer = GzipUtils.gunzip(buffer);
            }
            return new String(buffer, StringFog.decrypt("", ""));
        } catch (IOException e) {
            ErrorLogger.log(StringFog.decrypt("", ""),
                StringFog.decrypt("", ""), e, false);
            return "";
        }
    }

    /**
     * Adds a QueueItem holding this task, the request and the callback to the receiver's listeners
     * under its lock. Nothing is run here.
     */
    public final void enqueue(final BaseRequest request, final ResultCallback callback) {
        final NetworkChangeReceiver tracker = this.tracker.listener.tracker;
        final QueueItem runnable = new QueueItem(this, request, callback);
        synchronized (tracker) {
            tracker.listeners.add(runnable);
        }
    }
}
