/*
 * Runs in two phases. First it records the SDK manager's last load time as the init start time,
 * unless one is already set. Then it requests a config string through the tracking requester and,
 * if the string parses as JSON, stores it on the shared remote config source. When the event
 * handler reports a key, the request is made only if a cached value exists, which is wrapped into
 * a NamedStringField.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfigFetchTask implements Action {
    public final AppState owner;

    public RemoteConfigFetchTask(AppState appState) {
        this.owner = appState;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.Action
    public final void execute() {
        InitErrorNotifier initErrorNotifier = this.owner.initNotifier;
        long nanoTime = ((SdkManagerImpl) SdkConfig.getInstance()).lastLoadTime;
        // Under the notifier's lock, only a positive load time replaces an unset start. For
        // example, a start of 0 with a load time of 5000 becomes 5000, while an existing positive
        // start is kept.
        synchronized (initErrorNotifier) {
            long j = initErrorNotifier.initStartMillis;
            if (j <= 0 && nanoTime > 0) {
                initErrorNotifier.initStartMillis = nanoTime;
            }
        }
        SdkConfig sdkCore = SdkConfig.getInstance();
        TrackingRequester trackingRequester = this.owner.tracker;
        RemoteConfigSource remoteConfigSource = ((SdkManagerImpl) sdkCore).jsonHolder;
        remoteConfigSource.getClass();
        String decrypt = StringFog.decrypt("", "");
        String decrypt2 = StringFog.decrypt("", "");
        JsonStringCallback jsonStringCallback = new JsonStringCallback(remoteConfigSource);
        trackingRequester.getClass();
        BaseStringField baseStringField = new BaseStringField(decrypt, decrypt2);
        String loadCached;
        // Without a key, the plain field is used directly.
        if (((SdkManagerImpl) SdkConfig.getInstance()).eventHandler.hasKey()) {
            String cached = ((SdkManagerImpl) SdkConfig.getInstance()).eventHandler.getValue(decrypt);
            if (TextUtils.isEmpty(cached)) {
                // With a cache present, nothing is requested until a cached value exists
                loadCached = null;
            } else {
                baseStringField = new NamedStringField(decrypt, decrypt2, cached);
                // The callback passed here wraps the same config source that receives the parsed
                // JSON below.
                loadCached = trackingRequester.loadCached(baseStringField, jsonStringCallback);
            }
        } else {
            loadCached = trackingRequester.loadCached(baseStringField, jsonStringCallback);
        }
        // A null or empty result leaves the current json unchanged, and a malformed string is
        // ignored in the same way.
        if (!TextUtils.isEmpty(loadCached)) {
            try {
                JSONObject jSONObject = new JSONObject(loadCached);
                remoteConfigSource.json = jSONObject;
            } catch (JSONException unused) {
            }
        }
    }
}
