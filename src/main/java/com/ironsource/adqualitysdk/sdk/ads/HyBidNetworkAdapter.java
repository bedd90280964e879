/*
 * Describes one ad library for the ClassDescriptor machinery. It pairs the HyBid class with an
 * AdHandler as its metadata, and both names are strings returned by StringFog.decrypt.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import net.pubnative.lite.sdk.HyBid;

public final class HyBidNetworkAdapter extends ClassDescriptor {

    public HyBidNetworkAdapter() {
    }

    @Override
    public final String getClassName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class loadClass() {
        // The class literal is resolved when this method runs, so NoClassDefFoundError is thrown
        // here if the library is absent.
        return HyBid.class;
    }

    @Override
    public final AdapterBase getMetadata() {
        // Each call builds a new AdHandler, so callers do not share one instance.
        return new AdHandler(StringFog.decrypt("", ""));
    }

    @Override
    public final String getTypeName() {
        return StringFog.decrypt("", "");
    }
}
