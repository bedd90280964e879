/*
 * Script bridge function that returns an ad source response's name: apply reads argument 0 as an
 * AdSourceResponseInfo through ArgumentHelper.getTypedAt and returns its getName().
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.libraries.ads.mobile.sdk.common.AdSourceResponseInfo;

import java.util.ArrayList;

public final class AdSourceResponseNameFunction implements BridgeFunction {
    public final AdHelper helper;
    public AdSourceResponseNameFunction(AdHelper helper) { this.helper = helper; }
    @Override
    public final Object apply(ArrayList<Object> args, CallContext ctx)
    {
        return ((AdSourceResponseInfo) ArgumentHelper.getTypedAt(args, 0, AdSourceResponseInfo.class)).getName();
    }
}
