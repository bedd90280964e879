/*
 * Bridge function that returns the show listener currently set on the Moloco banner passed at
 * argument index 0.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.moloco.sdk.publisher.Banner;

import java.util.ArrayList;

public final class GetBannerListenerCommand implements BridgeFunction {
    public final BannerHolder2 holder;

    public GetBannerListenerCommand(BannerHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public final Object execute(ArrayList list, CallContext context) {
        BannerHolder2 holder = this.holder;
        Banner banner = (Banner) list.get(0);
        // Throws NullPointerException when holder is null; holder is not otherwise used.
        holder.getClass();
        return banner.getAdShowListener();
    }
}
