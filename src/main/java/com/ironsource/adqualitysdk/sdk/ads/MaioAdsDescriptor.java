/*
 * Describes the Maio ads entry class. loadClass returns MaioAds directly, getMetadata builds a
 * MaioBridge from a decrypted string, and both name getters return decrypted strings.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import jp.maio.sdk.android.MaioAds;

public final class MaioAdsDescriptor extends ClassDescriptor {

    @Override
    public final AdapterBase getMetadata() {
        return new MaioBridge(StringFog.decrypt("", ""));
    }

    @Override
    public final Class<?> loadClass() {
        // Referencing MaioAds.class directly means this descriptor needs the Maio SDK on the
        // classpath when it is loaded.
        return MaioAds.class;
    }

    @Override
    public final String getClassName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final String getTypeName() {
        return StringFog.decrypt("", "");
    }
}
