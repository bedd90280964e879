package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class NoOpFeature extends AdapterBase {
    public NoOpFeature(String name) {
        super(name);
    }

    @Override
    public final String getType() {
        return StringFog.decrypt(
                "","");
    }

    @Override
    public final HashMap createParams() {
        return new HashMap();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final Class loadClass(String adapterClassName) {
        return null;
    }
}
