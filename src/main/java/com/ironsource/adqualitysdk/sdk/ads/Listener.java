/*
 * Callback interface with one no-argument run method.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public interface Listener {
    void run();
}
