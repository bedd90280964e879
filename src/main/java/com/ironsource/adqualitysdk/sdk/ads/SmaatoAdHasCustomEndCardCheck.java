/*
 * Bridge function returning, as a boxed Boolean, whether the Smaato Ad at args[0] has a custom end
 * card.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

public final class SmaatoAdHasCustomEndCardCheck implements BridgeFunction {
    public final CreativeBridge helper;

    public SmaatoAdHasCustomEndCardCheck(CreativeBridge helper) {
        this.helper = helper;
    }

    @Override
    public Object invoke(final ArrayList<?> args, CallContext context) {
        Ad obj = (Ad) args.get(0);
        return obj.hasCustomEndCard();
    }
}
