/*
 * Bridge function that ignores its arguments and context and returns the Moloco singleton.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.moloco.sdk.publisher.Moloco;

import java.util.ArrayList;

public final class GetSdkCommand implements BridgeFunction {
    public final BannerHolder2 holder;

    public GetSdkCommand(BannerHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public final Object execute(ArrayList list, CallContext context) {
        // Throws NullPointerException when holder is null.
        this.holder.getClass();
        return Moloco.INSTANCE;
    }
}
