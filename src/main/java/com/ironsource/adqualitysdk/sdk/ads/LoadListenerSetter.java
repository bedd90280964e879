/*
 * Bridge function that attaches a load listener to an ad object passed in as arguments.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdLoadListener;

import java.util.ArrayList;

public final class LoadListenerSetter implements Function {
    public final FiveAdRegistry fiveAdHolder;

    public LoadListenerSetter(FiveAdRegistry fiveAdRegistry) {
        this.fiveAdHolder = fiveAdRegistry;
    }

    @Override
    public final Object apply(ArrayList arrayList, InvocationContext callContext) {
        // The argument order is fixed: index 0 must be the ad and index 1 the listener; other
        // types throw ClassCastException.
        FiveAdInterface fiveAd = (FiveAdInterface) arrayList.get(0);
        FiveAdLoadListener listener = (FiveAdLoadListener) arrayList.get(1);
        fiveAd.setLoadListener(listener);
        // Always returns null, and callContext is ignored.
        return null;
    }
}
