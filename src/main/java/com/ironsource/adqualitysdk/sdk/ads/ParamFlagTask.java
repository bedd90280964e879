/*
 * Updates one network's entry in the store's parameter map, keyed by the helper's log tag, setting
 * one fixed key to false and another to true. HelperInitTask queues it on failure. A missing entry
 * throws NullPointerException.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParamFlagTask extends SafeTask {
    public final AdStore store;
    public final AdLoaderHelper helper;

    public ParamFlagTask(AdStore store, AdLoaderHelper helper) {
        this.store = store;
        this.helper = helper;
    }

    @Override
    public final void execute() throws JSONException {
        JSONObject params = (JSONObject) AdStore.getParamMap(this.store).get(this.helper.configProvider.logTag);
        params.put(StringFog.decrypt("", ""), false);
        params.put(StringFog.decrypt("", ""), true);
    }
}
