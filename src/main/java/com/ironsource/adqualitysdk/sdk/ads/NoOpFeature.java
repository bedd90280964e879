/*
 * Adapter that always reports itself enabled, returns a fresh empty parameter map on each call,
 * and resolves no class, giving null for every adapter name.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class NoOpFeature extends AdapterBase {
    public NoOpFeature(String name) {
        super(name);
    }

    @Override
    public final String computeName() {
        return StringFog.decrypt(
                "","");
    }

    @Override
    public final HashMap getParams() {
        return new HashMap();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final Class resolveClass(String adapterClassName) {
        return null;
    }
}
