/*
 * Abstract ClassDescriptor whose class name and metadata are fixed by final overrides; getMetadata
 * builds a new AdInfo2 on every call.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class AdInfoFactoryBase extends ClassDescriptor {
    @Override
    public final String getClassName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AdapterBase getMetadata() {
        return new AdInfo2(StringFog.decrypt("", ""));
    }
}
