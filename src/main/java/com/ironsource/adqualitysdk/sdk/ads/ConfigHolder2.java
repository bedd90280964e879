package com.ironsource.adqualitysdk.sdk.ads;

public final class ConfigHolder2 {
    public final AdQualityHost config;

    public ConfigHolder2(AdQualityHost adQualityHost) {
        this.config = adQualityHost;
    }
}
