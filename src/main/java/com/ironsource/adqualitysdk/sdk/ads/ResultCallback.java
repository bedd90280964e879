/*
 * Callback with one method that receives a string result.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public interface ResultCallback {
    void onResult(String result);
}
