/*
 * Adapts ActionDispatcher to the JsonCallable interface. fetchJson packs its string and JSON
 * arguments, in that order, into a two-element list, dispatches them with the stored environment,
 * its state and the AdEventManager, and casts the result's value to JSONObject.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class JsonFetcher implements JsonCallable {
    public final ActionDispatcher client;
    public final Environment request;
    public final AdEventManager callback;

    public JsonFetcher(ActionDispatcher client, Environment request, AdEventManager callback) {
        this.client = client;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final JSONObject fetchJson(String s, JSONObject jsonObject) {
        List args = Arrays.asList(s, jsonObject);
        return (JSONObject) client.dispatch(request, request.state, callback, args).value;
    }
}
