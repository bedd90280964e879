package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.services.ads.adunit.AdUnitActivity;

/**
 * Type definition for {@code com.unity3d.services.ads.adunit.AdUnitActivity}.
 * Identifies the class name, type name, and metadata strategy for this SDK component.
 */
public final class UnityAdActivityConfig extends ClassDescriptor {
    @Override
    public final String getClassName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class<?> loadClass() throws ClassNotFoundException {
        if (ClassAvailability.isAvailable(new UnityServicesAdapter())) {
            throw new ClassNotFoundException();
        }
        return AdUnitActivity.class;
    }

    @Override
    public final AdapterBase getMetadata() {
        return new UnityAdsInfo(StringFog.decrypt("", ""));
    }

    @Override
    public final String getTypeName() {
        if (ClassAvailability.isAvailable(new UnityServicesAdapter())) {
            return null;
        }
        return StringFog.decrypt("", "");
    }
}
