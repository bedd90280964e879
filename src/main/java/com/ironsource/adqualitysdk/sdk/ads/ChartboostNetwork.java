/*
 * Describes the Chartboost SDK through the ClassDescriptor methods: a type name, the Chartboost
 * class itself, a class name, and a ChartboostRegistry built from a fixed string as its metadata.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.chartboost.sdk.Chartboost;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ChartboostNetwork extends ClassDescriptor {

    @Override
    public String getTypeName() {
        return StringFog.decrypt(
                "",
                ""
        );
    }

    @Override
    public Class loadClass() {
        return Chartboost.class;
    }

    @Override
    public String getClassName() {
        return StringFog.decrypt(
                "",
                ""
        );
    }

    @Override
    public AdapterBase getMetadata() {
        // A new registry object is built on each call.
        return new ChartboostRegistry(
                StringFog.decrypt(
                        "",
                        ""
                )
        );
    }
}
