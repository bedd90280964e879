package com.ironsource.adqualitysdk.sdk.ads;

import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;

public final class WebViewHolder {
    public static final String NAME = StringFog.decrypt("", "");
    public boolean isReady;
    public WeakReference webListenerRef;
    public final WeakReference webViewRef;

    public WebViewHolder(WebView webView) {
        this.webViewRef = new WeakReference<>(webView);
    }
}
