/*
 * Single-method supplier whose get returns an untyped value, which callers must cast.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public interface ValueProvider {
    Object get();
}
