/*
 * Bridge function that returns getBody() of the ApiAdResponse at index 0 of the argument list. An
 * empty list or another type there throws.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.core.api.ApiAdResponse;

import java.util.ArrayList;

public final class ResponseBodyGetter implements BridgeFunction {
    public final CreativeBridge creativeBridge;
    
    public ResponseBodyGetter(final CreativeBridge creativeBridge) {
        this.creativeBridge = creativeBridge;
    }
    
    @Override
    public final Object evaluate(final ArrayList list, final CallContext callContext) {
        return ((ApiAdResponse)list.get(0)).getBody();
    }
}
