/*
 * A Function that returns the native close-button delay of the Smaato Ad passed as its first
 * argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

public final class CloseButtonDelayGetter implements Function {
    public final AdSource adHolder;

    public CloseButtonDelayGetter(final AdSource listener) {
        adHolder = listener;
    }

    @Override
    public final Object getValue(final ArrayList objects,
                                 final InvocationContext invocationContext){
        // An empty list or a first element that is not an Ad throws instead of returning.
        return ((Ad) objects.get(0)).getNativeCloseButtonDelay();
    }
}
