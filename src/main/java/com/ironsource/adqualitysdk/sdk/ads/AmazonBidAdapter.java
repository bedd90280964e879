/*
 * Describes the DTBAdRequest class to the ClassDescriptor machinery: loadClass returns the class
 * literal directly, and getMetadata builds a new ApsAdHelper on every call.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.amazon.device.ads.DTBAdRequest;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class AmazonBidAdapter extends ClassDescriptor {

    @Override
    public final String getTypeName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class loadClass() {
        return DTBAdRequest.class;
    }

    @Override
    public final String getClassName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AdapterBase getMetadata() {
        return new ApsAdHelper(StringFog.decrypt("", ""));
    }
}
