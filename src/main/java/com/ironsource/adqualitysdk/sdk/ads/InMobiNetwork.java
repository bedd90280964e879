/*
 * Describes the InMobiSdk class: the type and class names come from decrypted constants, loadClass
 * returns the class literal, and each getMetadata call builds a new AdSetHolder.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.inmobi.sdk.InMobiSdk;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class InMobiNetwork extends ClassDescriptor {
    public InMobiNetwork() {
    }

    @Override
    public final String getTypeName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class loadClass() {
        return InMobiSdk.class;
    }

    @Override
    public final String getClassName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AdapterBase getMetadata() {
        return new AdSetHolder(StringFog.decrypt("", ""));
    }
}
