/*
 * Describes the HyprMX PlacementType class to the descriptor framework. It returns fixed type and
 * class names, the class object itself, and an OfferSource built from a fixed string as its
 * metadata.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.hyprmx.android.sdk.placement.PlacementType;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class PlacementTypeDescriptor extends ClassDescriptor {
    @Override
    public final String getTypeName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class loadClass() {
        return PlacementType.class;
    }

    @Override
    public final String getClassName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AdapterBase getMetadata() {
        return new OfferSource(StringFog.decrypt("", ""));
    }
}
