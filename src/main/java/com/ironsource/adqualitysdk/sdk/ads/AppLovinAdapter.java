/*
 * Describes the AppLovin SDK to the descriptor machinery: loadClass hands back the AppLovinSdk
 * class directly, while type name, class name and metadata label all come from StringFog.decrypt
 * constants.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.applovin.sdk.AppLovinSdk;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class AppLovinAdapter extends ClassDescriptor {

    @Override
    public final String getTypeName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class loadClass() {
        return AppLovinSdk.class;
    }

    @Override
    public final String getClassName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AdapterBase getMetadata() {
        // Each call builds a new CommunicatorSource rather than returning a shared one.
        return new CommunicatorSource(StringFog.decrypt("", ""));
    }
}
