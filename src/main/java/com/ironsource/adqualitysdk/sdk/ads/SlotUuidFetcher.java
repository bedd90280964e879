/*
 * Bridge function that takes a DTBAdSize as the first argument and returns its slot UUID.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.amazon.device.ads.DTBAdSize;

import java.util.ArrayList;

public final class SlotUuidFetcher implements BridgeFunction {
    public final ApsAdHelper settingsSource;

    public SlotUuidFetcher(ApsAdHelper apsAdHelper) {
        this.settingsSource = apsAdHelper;
    }

    @Override
    public final Object apply(ArrayList arrayList,
                              CallContext callContext) {
        // An empty list or a first element of another type throws before the UUID is read.
        DTBAdSize adSize = (DTBAdSize) arrayList.get(0);
        return adSize.getSlotUUID();
    }
}
