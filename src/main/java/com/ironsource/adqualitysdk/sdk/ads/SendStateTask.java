package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.os.SystemClock;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class SendStateTask extends SafeTask {
    public final TaskHolder owner;
    public final boolean flag;

    public SendStateTask(TaskHolder taskHolder, boolean flag) {
        this.owner = taskHolder;
        this.flag = flag;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.SafeTask
    public final void execute() {
        AdSessionManager adSessionManager = this.owner.task.owner.config.appState.adSessionManager;
        String decrypt = StringFog.decrypt("", "");
        LoadAdsAction sessionConfig = this.owner.task.owner.config;
        String str;
        if (sessionConfig.flagA) {
            str = sessionConfig.name;
            if (str == null) {
                str = StringFog.decrypt("", "");
            }
        } else {
            str = null;
        }
        AdStore adStore = this.owner.task.owner.config.appState.adStore;
        new AppContextHolder(this.owner.task.owner.config.appState.context);
        AppState appState = this.owner.task.owner.config.appState;
        Context context = appState.context;
        boolean flag = this.flag;
        DeviceState deviceState = AppState.getDeviceState(appState);
        String stateTag = Constants3.KEY;
        JSONObject jSONObject = new JSONObject();
        try {
            if (flag) {
                jSONObject.put(StringFog.decrypt("", ""), true);
            }
            if (deviceState.trackingEnabled) {
                jSONObject.put(StringFog.decrypt("", ""), true);
            }
            jSONObject.put(StringFog.decrypt("", ""), str);
            long lastLoadTime = ((SdkManagerImpl) SdkConfig.getInstance()).lastLoadTime;
            if (lastLoadTime > 0L) {
                String key = StringFog.decrypt("", "");
                String coreTag = SdkManagerImpl.logTag;
                jSONObject.put(key, SystemClock.elapsedRealtime() - lastLoadTime);
            }
        } catch (JSONException e) {
            Log2.log(Constants3.KEY, Constants3.KEY, StringFog.decrypt("", ""), e, null, false);
        }
        JsonUtils.mergeJsonObject(jSONObject, adStore.getParamsJson(), false);
        JSONObject jSONObject2 = new JSONObject();
        JSONObject jSONObject3 = new JSONObject();
        try {
            HashMap map;
            synchronized (adStore) {
                map = adStore.results;
            }
            Set<String> keys = map.keySet();
            for (String key : new HashSet<>(keys)) {
                jSONObject3.put(key, (String) adStore.getResults().get(key));
            }
            jSONObject2.put(StringFog.decrypt("", ""), jSONObject3);
        } catch (JSONException e2) {
            Log2.log(AdStore.TAG, AdStore.TAG, StringFog.decrypt("", ""), e2, null, false);
        }
        JsonUtils.mergeJsonObject(jSONObject, jSONObject2, false);
        adSessionManager.track(decrypt, jSONObject);
        LoadAdsAction currentConfig = this.owner.task.owner.config;
        if (currentConfig.flagC) {
            AdSessionManager sessionManager = currentConfig.appState.adSessionManager;
            sessionManager.getClass();
            TaskExecutor.submit(new ErrorLoggingTask(sessionManager));
        }
    }
}
