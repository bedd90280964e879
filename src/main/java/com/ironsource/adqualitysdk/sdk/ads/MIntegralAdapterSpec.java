/*
 * Adapter spec whose type and class names are decrypted constants; loadClass returns the
 * MIntegralSDK class literal, and each getMetadata call builds a new CampaignHolder.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.mintegral.msdk.MIntegralSDK;

public final class MIntegralAdapterSpec extends SdkAdapterSpec {
    public MIntegralAdapterSpec() {
    }

    @Override
    public final String getTypeName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class loadClass() {
        // The class literal needs that SDK on the classpath at runtime, otherwise a
        // NoClassDefFoundError is thrown.
        return MIntegralSDK.class;
    }

    @Override
    public final String getClassName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final BridgeFactory getMetadata() {
        return new CampaignHolder(StringFog.decrypt("", ""));
    }
}
