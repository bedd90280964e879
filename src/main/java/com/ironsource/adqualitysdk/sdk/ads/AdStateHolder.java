package com.ironsource.adqualitysdk.sdk.ads;

public final class AdStateHolder {
    public final AdStateManager manager;

    public AdStateHolder(AdStateManager mgr) {
        this.manager = mgr;
    }
}
