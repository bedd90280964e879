/*
 * Class descriptor for the IronSource mediation SDK. loadClass returns the IronSource class
 * literal, and the two names come from decrypted strings. getMetadata builds a new ImpressionOwner
 * from the class name on each call.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.mediationsdk.IronSource;

public final class IronSourceAdapter extends ClassDescriptor {

    @Override
    public final Class loadClass () {
        return IronSource.class;
    }

    @Override
    public final String getClassName () {
        return StringFog.decrypt("", "");
    }

    @Override
    public final String getTypeName () {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AdapterBase getMetadata () {
        return new ImpressionOwner(getClassName());
    }

}
