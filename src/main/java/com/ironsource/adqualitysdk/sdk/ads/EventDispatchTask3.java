/*
 * Stores one event as JSON in the dispatcher's cache, under the dispatcher tag plus the event id.
 * Nothing is stored when a counter read from the cache is above 10000. Events without an id are
 * logged and skipped, and events that fail to serialize are dropped without a log entry. The
 * optional callback is released in the finally block, so it is handed back even after early
 * returns or exceptions.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;

public final class EventDispatchTask3 extends SafeTask {
    public final EventDispatcher2 dispatcher;
    public final JsonEnvelope event;
    public final CallbackRunnable callback;

    public EventDispatchTask3(EventDispatcher2 dispatcher, JsonEnvelope event, CallbackRunnable callback) {
        this.dispatcher = dispatcher;
        this.event = event;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        try {
            CacheHolder logger = this.dispatcher.logger;
            String suffix = StringFog.decrypt("", "");
            String counterKey = this.dispatcher.tag + suffix;
            SdkConfigHolder request = logger.configHolder;

            int stored = 0;
            try {
                // A failed query leaves the count at 0, so storage goes ahead.
                stored = request.cache.queryInt(counterKey);
            } catch (Throwable ignored) {
            }

            // Events are only stored while the stored count stays within 10000.
            if (stored <= 10000) {
                EventDispatcher2 current = this.dispatcher;
                JsonEnvelope envelope = this.event;
                String id = envelope.id;
                String key = current.tag + id;
                // An empty or null id would leave the key as the bare tag, so such events are
                // logged and not stored.
                if (TextUtils.isEmpty(id)) {
                    Log2.log(EventDispatcher2.describe(this.dispatcher),
                            StringFog.decrypt("", ""),
                            StringFog.decrypt("", ""),
                            null, null, true);
                    return;
                }

                String json;
                try {
                    // On JSONException the event is skipped; the finally block still releases the
                    // callback.
                    json = this.event.toJson().toString();
                } catch (JSONException e) {
                    return;
                }

                Log2.log(EventDispatcher2.describe(this.dispatcher),
                        StringFog.decrypt("", ""),
                        StringFog.decrypt("", "") + json, true);
                // DispatchRunnable later clears this same key by writing null to it.
                this.dispatcher.logger.setValue(key, json);
            }
        } finally {
            CallbackRunnable callback = this.callback;
            if (callback != null) {
                TaskExecutor.release(callback);
            }
        }
    }
}
