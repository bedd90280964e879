package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfigFetchTask implements Action {
    public final AdQualityHost owner;

    public RemoteConfigFetchTask(AdQualityHost adQualityHost) {
        this.owner = adQualityHost;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.Action
    public final void execute() {
        InitErrorNotifier initErrorNotifier = this.owner.session.notifier;
        long nanoTime = ((SdkManagerImpl) SdkCore.getInstance()).deviceInfo.getTimeMillis();
        synchronized (initErrorNotifier) {
            long j = initErrorNotifier.initStartMillis;
            if (j <= 0 && nanoTime > 0) {
                initErrorNotifier.initStartMillis = nanoTime;
            }
        }
        SdkCore sdkCore = SdkCore.getInstance();
        TrackingRequester trackingRequester = this.owner.session.tracker;
        RemoteConfigSource remoteConfigSource = ((SdkManagerImpl) sdkCore).remoteConfigSource;
        remoteConfigSource.getClass();
        String decrypt = StringFog.decrypt("", "");
        String decrypt2 = StringFog.decrypt("", "");
        JsonStringCallback jsonStringCallback = new JsonStringCallback(remoteConfigSource);
        trackingRequester.getClass();
        BaseStringField baseStringField = new BaseStringField(decrypt, decrypt2);
        String loadCached;
        if (((SdkManagerImpl) SdkCore.getInstance()).eventHandler.hasCache()) {
            String cached = ((SdkManagerImpl) SdkCore.getInstance()).eventHandler.getCached(decrypt);
            if (TextUtils.isEmpty(cached)) {
                // With a cache present, nothing is requested until a cached value exists
                loadCached = null;
            } else {
                baseStringField = new NamedStringField(decrypt, decrypt2, cached);
                loadCached = trackingRequester.loadCached(baseStringField, jsonStringCallback);
            }
        } else {
            loadCached = trackingRequester.loadCached(baseStringField, jsonStringCallback);
        }
        if (!TextUtils.isEmpty(loadCached)) {
            try {
                JSONObject jSONObject = new JSONObject(loadCached);
                remoteConfigSource.json = jSONObject;
            } catch (JSONException unused) {
            }
        }
    }
}
