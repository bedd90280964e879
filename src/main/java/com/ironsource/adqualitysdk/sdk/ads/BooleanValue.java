package com.ironsource.adqualitysdk.sdk.ads;

public final class BooleanValue extends AbstractValueHolder {
    public BooleanValue(Boolean bool) {
        super(bool);
    }
}
