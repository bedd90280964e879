/*
 * Class descriptor for the Smaato SDK. It returns SmaatoSdk as the class to load, supplies its
 * type and class names through StringFog.decrypt, and returns an AdSource as metadata.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.smaato.sdk.core.SmaatoSdk;

public final class SmaatoSdkAdapter extends ClassDescriptor {
    @Override // com.ironsource.adqualitysdk.sdk.ads.ClassDescriptor
    public final String getTypeName() {
        return StringFog.decrypt("", "");
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.ClassDescriptor
    public final Class loadClass() {
        return SmaatoSdk.class;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.ClassDescriptor
    public final String getClassName() {
        return StringFog.decrypt("", "");
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.ClassDescriptor
    public final AdapterBase getMetadata() {
        // A new AdSource is built on every call instead of being cached.
        return new AdSource(StringFog.decrypt("", ""));
    }
}
