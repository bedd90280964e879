/*
 * Holds a single LoaderState that is created with the holder and never replaced.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class ResourceHolder {
    public final LoaderState buffer = new LoaderState();
}
