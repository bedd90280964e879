package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.services.UnityServices;

/**
 * Type definition for Unity services. Provides the class reference
 * and its metadata.
 */
public final class UnityServicesAdapter extends ClassDescriptor {
    @Override
    public final String getClassName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class<?> loadClass() {
        return UnityServices.class;
    }

    @Override
    public final AdapterBase getMetadata() {
        return new UnityBridge2(StringFog.decrypt("", ""));
    }

    @Override
    public final String getTypeName() {
        return StringFog.decrypt("", "");
    }
}
