package com.ironsource.adqualitysdk.sdk.ads;

// Where a session provider registers for SdkManagerImpl.initSession.
public final class ProviderRegistry {
    public static final ProviderRegistry INSTANCE = new ProviderRegistry();
    public volatile SessionProvider provider;
}
