package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.tapjoy.Tapjoy;

/**
 * Type definition for Tapjoy. Provides the class reference
 * and its metadata.
 */
public final class TapjoyAdapter extends ClassDescriptor {
    @Override
    public final String getClassName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class<?> loadClass() {
        return Tapjoy.class;
    }

    @Override
    public final AdapterBase getMetadata() {
        return new TapjoyPlacementHolder(StringFog.decrypt("", ""));
    }

    @Override
    public final String getTypeName() {
        return StringFog.decrypt("", "");
    }
}
