/*
 * Fetch outcome callback: response on success, response plus message on failure.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public interface FetchCallback {
    void onResponse(HttpResponse response);

    void onFailure(HttpResponse response, String message);
}
