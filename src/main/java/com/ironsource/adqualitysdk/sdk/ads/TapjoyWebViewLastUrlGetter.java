/*
 * Bridge function returning getLastUrl() of the TJSplitWebView at args[0]. Any other argument type
 * fails the cast with ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.tapjoy.TJSplitWebView;

import java.util.ArrayList;

public final class TapjoyWebViewLastUrlGetter implements BridgeFunction {
    public final TapjoyPlacementHolder helper;

    public TapjoyWebViewLastUrlGetter(TapjoyPlacementHolder helper) {
        this.helper = helper;
    }

    @Override
    public Object invoke(ArrayList<?> args, CallContext context) {
        TJSplitWebView obj = (TJSplitWebView) args.get(0);
        return obj.getLastUrl();
    }
}
