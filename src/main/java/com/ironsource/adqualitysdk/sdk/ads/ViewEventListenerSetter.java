/*
 * Function with a side effect only. It sets the second argument as the view event listener on the
 * FiveAdInterface given first, then returns null. At least two arguments are needed, or the get
 * calls throw.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.ArrayList;

public final class ViewEventListenerSetter implements Function {
    public final FiveAdRegistry owner;

    public ViewEventListenerSetter(FiveAdRegistry fiveAdRegistry) {
        this.owner = fiveAdRegistry;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.Function
    public final Object invoke(ArrayList arrayList, InvocationContext callContext) {
        FiveAdRegistry fiveAdRegistry = this.owner;
        FiveAdInterface fiveAdInterface = (FiveAdInterface) arrayList.get(0);
        FiveAdViewEventListener fiveAdViewEventListener = (FiveAdViewEventListener) arrayList.get(1);
        fiveAdRegistry.getClass();
        // This replaces whatever listener the ad had before, with no wrapping or chaining.
        fiveAdInterface.setViewEventListener(fiveAdViewEventListener);
        return null;
    }
}
