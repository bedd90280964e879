/*
 * Bridge function returning the ad space ID of the Smaato BannerView at args[0]. Arguments after
 * the first are ignored.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.banner.widget.BannerView;

import java.util.ArrayList;

public final class SmaatoBannerAdSpaceIdGetter implements BridgeFunction {
    public final CreativeBridge helper;

    public SmaatoBannerAdSpaceIdGetter(CreativeBridge helper) {
        this.helper = helper;
    }

    @Override
    public Object invoke(ArrayList<?> args, CallContext context) {
        BannerView obj = (BannerView) args.get(0);
        return obj.getAdSpaceId();
    }
}
