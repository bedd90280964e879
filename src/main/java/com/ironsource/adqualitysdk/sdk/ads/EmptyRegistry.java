package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class EmptyRegistry extends AdapterBase {
    public EmptyRegistry(String str) {
        super(str);
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.AdapterBase
    public final HashMap getParams() {
        return new HashMap<>();
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.AdapterBase
    public final String computeName() {
        return StringFog.decrypt("", "");
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.AdapterBase
    public final Class resolveClass(String str) {
        return null;
    }
}
