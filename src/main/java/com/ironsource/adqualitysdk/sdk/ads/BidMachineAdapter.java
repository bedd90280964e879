/*
 * Describes a class for the bridge layer. loadClass returns BidMachine.class directly, while the
 * type name, the class name and the factory argument are decrypted strings. getMetadata builds a
 * new BidMachineBridgeFactory on each call.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import io.bidmachine.BidMachine;

public final class BidMachineAdapter extends ClassDescriptor {
    @Override
    public final String getTypeName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class loadClass() {
        return BidMachine.class;
    }

    @Override
    public final String getClassName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AdapterBase getMetadata() {
        return new BidMachineBridgeFactory(StringFog.decrypt("", ""));
    }
}
