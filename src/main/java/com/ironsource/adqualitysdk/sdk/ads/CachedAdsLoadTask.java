/*
 * Loads the cached ad entries stored for a dispatcher's tag and ad type. It decrypts each stored
 * value, parses it as JSON, and wraps each entry as a JsonEnvelope holding a uuid and an ad
 * object. The list is handed on through TaskExecutor.dispatch in a ListDispatchTask. If execution
 * fails, onError dispatches an EmptyListDispatchTask instead.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public final class CachedAdsLoadTask extends SafeTask {

    public final EventDispatcher2 entryHolder;
    public final int adType;
    public final BidQueueProcessor callback;

    public CachedAdsLoadTask(EventDispatcher2 entryHolder, int adType, BidQueueProcessor callback) {
        this.entryHolder = entryHolder;
        this.adType = adType;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        ArrayList<JsonEnvelope> result = new ArrayList<JsonEnvelope>();
        EventDispatcher2 dispatcher = entryHolder;
        SdkConfigHolder holder = dispatcher.logger.configHolder;
        // The cache key is the dispatcher's tag joined to a fixed suffix, so each dispatcher reads
        // its own entries.
        String storageKey = dispatcher.tag + StringFog.decrypt("", "");
        HashMap<String, String> data;
        try {
            // Values are queried by both the key and adType, so entries for other ad types are not
            // returned.
            HashMap<String, String> stored = holder.cache.queryValues(storageKey, adType);
            data = new HashMap<>();
            for (String name : stored.keySet()) {
                String value = stored.get(name);
                // Null and empty values are skipped. Values that fail to decrypt are dropped
                // silently, so data can hold fewer entries than stored.
                if (value != null && !TextUtils.isEmpty(value)) {
                    try {
                        data.put(name, holder.request.decrypt(value));
                    } catch (DecryptionException ignored) {
                    }
                }
            }
        } catch (Throwable e) {
            data = null;
        }
        // A bad entry does not stop the loop. If the JSON fails to parse or the ad object is
        // missing, the entry is logged and skipped, and the entries after it are still added.
        for (String entry : data.values()) {
            try {
                JSONObject payload = new JSONObject(entry);
                JSONObject adObject = payload.getJSONObject(StringFog.decrypt("", ""));
                // optString does not throw when the uuid key is absent, unlike getJSONObject
                // above, so a missing uuid still yields an envelope.
                String uuid = payload.optString(StringFog.decrypt("", ""));
                result.add(new JsonEnvelope(uuid, adObject));
            } catch (Exception e) {
                Log2.log(
                    EventDispatcher2.describe(entryHolder),
                    StringFog.decrypt("", ""),
                    StringFormatter.format("BCFbSf+uIctnLVxA+rRjnyQvTU3+pCbaMStAUbXgdcs1J0BCu7Zn0zIrFAU=\n", "R04uJZvABr8=\n", new StringBuilder(), entry),
                    null, null, true
                );
            }
        }
        // The result is dispatched even when it is empty, for example when every entry failed to
        // decrypt or parse.
        TaskExecutor.dispatch(new ListDispatchTask(this, result));
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        // The onError path dispatches an empty list after the base handling runs.
        TaskExecutor.dispatch(new EmptyListDispatchTask(this));
    }
}
