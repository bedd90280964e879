/*
 * Describes the Moloco SDK entry class to the descriptor machinery. loadClass returns the Moloco
 * class directly, and getMetadata builds a new BannerHolder2 from a constant string on each call.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.moloco.sdk.publisher.Moloco;

public final class MolocoAdapter extends ClassDescriptor {
    @Override
    public final String getTypeName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class loadClass() {
        return Moloco.class;
    }

    @Override
    public final String getClassName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AdapterBase getMetadata() {
        return new BannerHolder2(StringFog.decrypt("", ""));
    }
}
