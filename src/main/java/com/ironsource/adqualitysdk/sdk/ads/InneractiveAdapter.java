/*
 * Describes one external ad SDK through the ClassDescriptor overrides. It supplies a type name and
 * a class name from StringFog strings, the imported ad manager's class object, and a new adapter
 * metadata object on each getMetadata call.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class InneractiveAdapter extends ClassDescriptor{
    @Override
    public final String getTypeName() {
        return StringFog.decrypt("","");
    }

    @Override
    public final Class<?> loadClass() {
        return InneractiveAdManager.class;
    }

    @Override
    public final String getClassName() {
        return StringFog.decrypt("","");
    }

    @Override
    public final AdapterBase getMetadata() {
        return new FyberAdapter(StringFog.decrypt("",""));
    }
}
