/*
 * Class descriptor for the IronSourceAdQuality entry class. loadClass returns that class directly
 * without any reflective lookup. getMetadata builds a new PlaceholderAdapter on every call instead
 * of caching one, so callers get separate instances.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class SdkModule extends ClassDescriptor {
    @Override
    public final String getTypeName() {
        return StringFog.decrypt(
                "",
                "");
    }

    @Override
    public final Class loadClass() {
        return IronSourceAdQuality.class;
    }

    @Override
    public final String getClassName() {
        return (
                StringFog.decrypt(
                        "",
                        "")
        );
    }

    @Override
    public final AdapterBase getMetadata() {
        return new PlaceholderAdapter(StringFog.decrypt(
                        "",
                        "")
        );
    }
}
