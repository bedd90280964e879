/*
 * Holds one AppState reference, fixed when the object is constructed.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class ConfigHolder2 {
    public final AppState config;

    public ConfigHolder2(AppState appState) {
        this.config = appState;
    }
}
