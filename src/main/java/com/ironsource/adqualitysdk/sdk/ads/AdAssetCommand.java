/*
 * Bridge function that looks up a named asset on a Pubnative ad.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

public final class AdAssetCommand implements BridgeFunction {
    public final PubnativeAdapter holder;

    public AdAssetCommand(PubnativeAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final Object execute(ArrayList list, CallContext context) {
        PubnativeAdapter holder = this.holder;
        // Expects the Ad at argument index 0 and the asset name at index 1. A shorter list or
        // wrong types throw.
        Ad ad = (Ad) list.get(0);
        String assetName = (String) list.get(1);
        // Throws NullPointerException when holder is null.
        holder.getClass();
        return ad.getAsset(assetName);
    }
}
