/*
 * Descriptor that ties the MBridgeSDK class to a type name, a class name and BannerHolder
 * metadata.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.mbridge.msdk.MBridgeSDK;

public final class MBridgeAdapterFactory extends ClassDescriptor {
    @Override
    public final String getTypeName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class loadClass() {
        return MBridgeSDK.class;
    }

    @Override
    public final String getClassName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AdapterBase getMetadata() {
        // A new BannerHolder is created on every call.
        return new BannerHolder(StringFog.decrypt("", ""));
    }
}
