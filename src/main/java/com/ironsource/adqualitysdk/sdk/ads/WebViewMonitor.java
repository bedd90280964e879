package com.ironsource.adqualitysdk.sdk.ads;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.WeakHashMap;

/**
 * Observes a WebView by wrapping its WebViewClient and forwards the callbacks
 * to the registered listeners.
 */
public final class WebViewMonitor implements WebViewCallback {

    public static final WeakHashMap<WebView, WebViewMonitor> instances;

    static {
        StringFog.decrypt("", "");
        instances = new WeakHashMap<>();
    }

    public final WebViewHolder holder;
    public final HashSet<WebViewCallback> listeners = new HashSet<>();
    public final String tag;

    public WebViewMonitor(WebView view, String tag) {
        this.tag = tag;
        this.holder = new WebViewHolder(view);
        installClient();
        new ProgressChromeClient(this);
        WebView w = holder.target.get();
        if (w != null) {
            try {
                DefaultValues.attach(w);
            } catch (Exception e) {
                ErrorLogger.log(WebViewHolder.TAG,
                        StringFog.decrypt("", ""), e, false);
            }
        }
    }

    public final void installClient() {
        WebViewHolder r = holder;
        WebViewPageClient w = new WebViewPageClient(this);
        WebView target = r.target.get();
        if (target != null) {
            try {
                WebViewClient original = DefaultValues.getClient(target);
                WrappedWebViewClient wrapper = new WrappedWebViewClient(original, w);
                r.client = new WeakReference<>(wrapper);
                target.setWebViewClient(wrapper);
                r.clientInstalled = true;
                return;
            } catch (Exception e) {
                ErrorLogger.log(WebViewHolder.TAG,
                        StringFog.decrypt("", ""), e, false);
            }
        }
        r.clientInstalled = false;
    }

    @Override
    public final void onPageStarted(WebView view) {
        HashSet<WebViewCallback> copy = new HashSet<>(listeners);
        for (WebViewCallback l : copy) {
            if (l != null) l.onPageStarted(view);
        }
    }

    @Override
    public final void onReceivedError(WebView view, String errorMsg, String url) {
        HashSet<WebViewCallback> copy = new HashSet<>(listeners);
        for (WebViewCallback l : copy) {
            if (l != null) l.onReceivedError(view, errorMsg, url);
        }
    }

    @Override
    public final void onVisibilityChanged(WebView view, String url, boolean isVisible) {
        HashSet<WebViewCallback> copy = new HashSet<>(listeners);
        for (WebViewCallback l : copy) {
            if (l != null) l.onVisibilityChanged(view, url, isVisible);
        }
    }

    @Override
    public final void onPageFinished(WebView view, String s) {
        HashSet<WebViewCallback> copy = new HashSet<>(listeners);
        for (WebViewCallback l : copy) {
            if (l != null) l.onPageFinished(view, s);
        }
    }
}
