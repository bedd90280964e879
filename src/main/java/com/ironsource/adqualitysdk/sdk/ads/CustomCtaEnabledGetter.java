/*
 * Bridge function that returns isCustomCTAEnabled() of the Ad at index 0 of the argument list. The
 * boolean comes back boxed as an Object.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

public final class CustomCtaEnabledGetter implements BridgeFunction {
    public final CreativeBridge creativeBridge;
    
    public CustomCtaEnabledGetter(final CreativeBridge creativeBridge) {
        this.creativeBridge = creativeBridge;
    }
    
    @Override
    public final Object evaluate(final ArrayList list, final CallContext callContext) {
        return ((Ad)list.get(0)).isCustomCTAEnabled();
    }
}
