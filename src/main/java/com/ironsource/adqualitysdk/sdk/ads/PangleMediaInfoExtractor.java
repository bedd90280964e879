/*
 * Returns the media extra info of the PangleAd at index 0 of the arguments; the adInfo field is
 * only dereferenced through getClass(), which throws when it is null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.bytedance.sdk.openadsdk.api.PangleAd;

import java.util.ArrayList;

public final class PangleMediaInfoExtractor implements BridgeFunction {
    public final AdInfo2 adInfo;

    public PangleMediaInfoExtractor(AdInfo2 adInfo2) {
        this.adInfo = adInfo2;
    }

    @Override
    public final Object apply(ArrayList arrayList, CallContext callContext) {
        AdInfo2 adInfo2 = this.adInfo;
        adInfo2.getClass();
        return ((PangleAd) arrayList.get(0)).getMediaExtraInfo();
    }
}
