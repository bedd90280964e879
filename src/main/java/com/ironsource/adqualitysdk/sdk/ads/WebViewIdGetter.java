/*
 * Bridge function that ignores its arguments and returns a fixed resource id for a WebView from
 * the library's R class.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.fyber.inneractive.sdk.R;

import java.util.ArrayList;

public final class WebViewIdGetter
        implements BridgeFunction
{
    public final FyberAdapterHolder owner;

    public WebViewIdGetter( FyberAdapterHolder adapterHolder )
    {
        owner = adapterHolder;
    }

    @Override
    public final Object apply( ArrayList<Object> args, InvocationContext schema )
    {
        owner.getClass();
        // Read from the R class at each call, so the returned id is the one that R.id holds.
        return R.id.inneractive_webview_mraid;
    }
}
