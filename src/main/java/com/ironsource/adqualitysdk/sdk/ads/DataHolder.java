/*
 * Holds one AppState reference, fixed at construction, for other code to read.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class DataHolder {
    public final AppState source;

    public DataHolder(AppState source) {
        this.source = source;
    }
}
