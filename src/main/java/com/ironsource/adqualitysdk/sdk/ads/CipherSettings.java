package com.ironsource.adqualitysdk.sdk.ads;

// The salt that the store's key is derived with; the SDK's own value is not in the tree.
public abstract class CipherSettings {
    public static final byte[] TRANSFORMATION = new byte[16];
}
