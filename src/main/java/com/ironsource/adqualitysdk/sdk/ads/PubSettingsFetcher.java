/*
 * Bridge function that takes a DTBAdSize as the first argument and returns its publisher settings.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.amazon.device.ads.DTBAdSize;

import java.util.ArrayList;

public final class PubSettingsFetcher implements BridgeFunction {
    public final ApsAdHelper settingsSource;

    public PubSettingsFetcher(ApsAdHelper apsAdHelper) {
        this.settingsSource = apsAdHelper;
    }

    @Override
    public final Object apply(ArrayList arrayList,
                              CallContext callContext) {
        // An empty list or a first element of another type throws before any settings are read.
        DTBAdSize adSize = (DTBAdSize) arrayList.get(0);
        return adSize.getPubSettings();
    }
}
