/*
 * Describes the OguryReward class: loadClass returns the class object directly, the type and class
 * names come from StringFog constants, and each getMetadata call builds a new OguryAdapter.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class OguryRewardDescriptor extends ClassDescriptor {
    @Override
    public final java.lang.String getTypeName() {
        return com.ironsource.adqualitysdk.sdk.StringFog.decrypt("", "");
    }

    @Override
    public final java.lang.Class loadClass() {
        return com.ogury.ad.OguryReward.class;
    }

    @Override
    public final java.lang.String getClassName() {
        return com.ironsource.adqualitysdk.sdk.StringFog.decrypt("", "");
    }

    @Override
    public final com.ironsource.adqualitysdk.sdk.ads.BridgeFactory getMetadata() {
        return new com.ironsource.adqualitysdk.sdk.ads.OguryAdapter(com.ironsource.adqualitysdk.sdk.StringFog.decrypt("", ""));
    }
}
