/*
 * Answers data requests for one fixed command name with the store's parameter JSON and returns
 * null for any other command; a null command throws NullPointerException.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class DispatcherListener implements EventDataProvider {
    public final AdStore store;

    public DispatcherListener(AdStore store) {
        this.store = store;
    }

    @Override
    public final JSONObject provideData(String command, JSONObject payload) {
        if (command.equals(StringFog.decrypt("", ""))) {
            return this.store.getParamsJson();
        }

        return null;
    }
}
