/*
 * Holds a WebView through a weak reference so that the holder does not keep it from being
 * collected. The client reference and the flag start as null and false.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;

public final class WebViewHolder {
    public static final String TAG = StringFog.decrypt("", "");
    public boolean clientInstalled;
    public WeakReference client;
    public final WeakReference<WebView> target;

    public WebViewHolder(WebView webView) {
        this.target = new WeakReference<>(webView);
    }
}
