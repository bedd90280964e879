package com.ironsource.adqualitysdk.sdk.ads;

// The key that HttpUtils signs request bodies with; the SDK's own key is not in the tree.
public abstract class SigningConstants {
    public static final String TAG = SigningConstants.class.getSimpleName();
    public static final String SECRET = "";
}
