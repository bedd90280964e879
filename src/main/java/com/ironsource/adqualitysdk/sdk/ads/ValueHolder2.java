package com.ironsource.adqualitysdk.sdk.ads;

public final class ValueHolder2 {
    public final AdQualityHost value;

    public ValueHolder2(AdQualityHost adQualityHost) {
        this.value = adQualityHost;
    }
}
