/*
 * A Function that attaches a FiveAdListener to a FiveAdInterface: invoke takes both from its
 * argument list, calls setListener and returns null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdListener;

import java.util.ArrayList;

public final class FiveAdListenerSetter implements Function {

    public final FiveAdRegistry adView;

    public FiveAdListenerSetter(FiveAdRegistry registry) {
        this.adView = registry;
    }

    @Override
    public final Object invoke(ArrayList list, InvocationContext context) {
        FiveAdInterface ad = (FiveAdInterface) list.get(0);
        FiveAdListener listener = (FiveAdListener) list.get(1);
        ad.setListener(listener);
        return null;
    }
}
