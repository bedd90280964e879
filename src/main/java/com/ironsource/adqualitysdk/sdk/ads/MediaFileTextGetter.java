/*
 * Bridge function that returns getText() of the MediaFile at index 0. An empty list or another
 * type there throws instead of returning.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.MediaFile;

public final class MediaFileTextGetter implements BridgeFunction {
    public final PubnativeAdapter adapter;
    
    public MediaFileTextGetter(final PubnativeAdapter pubnativeAdapter) {
        this.adapter = pubnativeAdapter;
    }
    
    @Override
    public final Object evaluate(final ArrayList list, final CallContext callContext) {
        return ((MediaFile)list.get(0)).getText();
    }
}
