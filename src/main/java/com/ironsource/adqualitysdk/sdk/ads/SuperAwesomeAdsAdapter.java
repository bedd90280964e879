/*
 * Class descriptor that ties the AwesomeAds class to a SuperAwesomeAdHandler. getMetadata builds a
 * new handler from getClassName on each call.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import tv.superawesome.sdk.publisher.AwesomeAds;

public final class SuperAwesomeAdsAdapter extends ClassDescriptor {
    @Override
    public String getTypeName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public Class<?> loadClass() {
        // The class literal links directly to AwesomeAds.
        return AwesomeAds.class;
    }

    @Override
    public String getClassName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public AdapterBase getMetadata() {
        return new SuperAwesomeAdHandler(getClassName());
    }
}
