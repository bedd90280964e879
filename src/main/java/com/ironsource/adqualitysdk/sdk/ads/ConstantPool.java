package com.ironsource.adqualitysdk.sdk.ads;

// Shared constants; FieldFinder also locks on this class.
public abstract class ConstantPool {
    public static final String TAG = ConstantPool.class.getSimpleName();
    public static final String value = "";
}
