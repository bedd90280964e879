/*
 * Describes the Presage class: loadClass returns it directly, the type and class names come from
 * StringFog constants, and each getMetadata call builds a new PresageSdkComponent with its own
 * name argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import io.presage.Presage;

public final class PresageSdkDescriptor extends ClassDescriptor {
    @Override
    public final String getTypeName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class loadClass() {
        return Presage.class;
    }

    @Override
    public final String getClassName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AdapterBase getMetadata() {
        return new PresageSdkComponent(StringFog.decrypt("", ""));
    }
}
