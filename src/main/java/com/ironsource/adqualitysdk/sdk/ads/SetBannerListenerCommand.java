/*
 * Bridge function that sets a show listener on a Moloco banner and returns null. It takes the
 * banner at argument index 0 and the listener at index 1.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.BannerAdShowListener;

import java.util.ArrayList;

public final class SetBannerListenerCommand implements BridgeFunction {
    public final BannerHolder2 sdk;

    public SetBannerListenerCommand(BannerHolder2 sdk) {
        this.sdk = sdk;
    }

    @Override
    public final Object execute(ArrayList list, CallContext context) {
        BannerHolder2 sdk = this.sdk;
        Banner banner = (Banner) list.get(0);
        BannerAdShowListener listener = (BannerAdShowListener) list.get(1);
        // Throws NullPointerException when sdk is null, before any listener is set.
        sdk.getClass();
        banner.setAdShowListener(listener);
        return null;
    }
}
