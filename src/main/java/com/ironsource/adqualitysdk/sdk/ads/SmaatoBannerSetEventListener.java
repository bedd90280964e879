/*
 * Bridge function that sets args[1], cast to BannerView.EventListener, as the event listener of
 * the BannerView at args[0]. It returns null since there is no result.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.banner.widget.BannerView;

import java.util.ArrayList;

public final class SmaatoBannerSetEventListener implements BridgeFunction {
    public final CreativeBridge helper;

    public SmaatoBannerSetEventListener(CreativeBridge helper) {
        this.helper = helper;
    }

    @Override
    public Object invoke(ArrayList<?> args, CallContext context) {
        BannerView obj = (BannerView) args.get(0);
        BannerView.EventListener listener = (BannerView.EventListener) args.get(1);

        obj.setEventListener(listener);
        return null;
    }
}
