/*
 * Bridge function returning getContent() of the RichMediaAdObject at args[0]. The call context and
 * the helper play no part in the result.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.richmedia.ad.RichMediaAdObject;

import java.util.ArrayList;

public final class SmaatoRichMediaContentGetter implements BridgeFunction {
    public final CreativeBridge helper;

    public SmaatoRichMediaContentGetter(CreativeBridge helper) {
        this.helper = helper;
    }

    @Override
    public Object invoke(ArrayList<?> args, CallContext context) {
        RichMediaAdObject obj = (RichMediaAdObject) args.get(0);
        return obj.getContent();
    }
}
