package com.ironsource.adqualitysdk.sdk.ads;

import io.presage.Presage;

import java.util.ArrayList;

public final class PresageProvider implements BridgeFunction {

    public final PresageSdkComponent owner;

    public PresageProvider(final PresageSdkComponent owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(final ArrayList list, final CallContext requestContext) {
        return Presage.getInstance();
    }
}
