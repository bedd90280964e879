/*
 * Function that takes a BannerView and a BannerListener as the first two arguments and sets the
 * listener on the view. A list shorter than two throws, and so does a wrong argument type.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import io.bidmachine.banner.BannerListener;
import io.bidmachine.banner.BannerView;

import java.util.ArrayList;

public final class BannerListenerSetter4 implements Function {
    public final AdHolder owner;

    public BannerListenerSetter4(AdHolder adHolder) {
        this.owner = adHolder;
    }

    @Override
    public final Object call(ArrayList arrayList, InvocationContext invocationContext) {
        AdHolder adHolder = this.owner;
        BannerView bannerView = (BannerView) arrayList.get(0);
        BannerListener bannerListener = (BannerListener) arrayList.get(1);
        adHolder.getClass();
        bannerView.setListener(bannerListener);
        // Setting the listener is the only effect, so the call has no result to return.
        return null;
    }
}
