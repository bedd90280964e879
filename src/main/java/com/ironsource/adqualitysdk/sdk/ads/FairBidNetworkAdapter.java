/*
 * Describes the FairBid network: it supplies a class name, a type name and a FairBidAdapter built
 * from a fixed string. loadClass returns FairBid.class directly, so calling it needs the FairBid
 * library at runtime.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.fyber.FairBid;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class FairBidNetworkAdapter extends Network {

    @Override
    public final String getClassName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AdapterBase getMetadata() {
        return new FairBidAdapter(StringFog.decrypt("", ""));
    }

    @Override
    public final String getTypeName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class loadClass() {
        return FairBid.class;
    }
}
