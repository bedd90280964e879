/*
 * Describes the myTarget library for discovery: it gives a type name and a class name, loads
 * MyTargetManager as the class to probe, and builds a MyTargetAdapter whose id is this
 * descriptor's class name.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.my.target.common.MyTargetManager;

public final class MyTargetAdapterInfo extends ClassDescriptor {
    @Override
    public final String getTypeName() {
        return StringFog.decrypt(
                "",
                ""
        );
    }

    @Override
    public final Class loadClass() {
        return MyTargetManager.class;
    }

    @Override
    public final String getClassName() {
        return StringFog.decrypt(
                "",
                "");
    }

    @Override
    public final AdapterBase getMetadata() {
        return new MyTargetAdapter(getClassName());
    }
}
