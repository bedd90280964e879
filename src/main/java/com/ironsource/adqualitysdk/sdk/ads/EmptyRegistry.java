package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class EmptyRegistry extends AdapterBase {
    public EmptyRegistry(String str) {
        super(str);
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.AdapterBase
    public final HashMap getMetadata() {
        return new HashMap<>();
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.AdapterBase
    public final String getName() {
        return StringFog.decrypt("", "");
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.AdapterBase
    public final Class loadClass(String str) {
        return null;
    }
}
