package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class DispatcherListener implements JsonCallable {
    public final SdkInitializer store;

    public DispatcherListener(SdkInitializer store) {
        this.store = store;
    }

    @Override
    public final JSONObject call(String command, JSONObject payload) {
        if (command.equals(StringFog.decrypt("", ""))) {
            return this.store.getParamsJson();
        }

        return null;
    }
}
