/*
 * Wraps two WebViewClients so that a WebView reports each event to both of them. Every callback
 * first gives the event to secondary, catching and logging anything it throws. It then passes the
 * event to primary, or to the base WebViewClient default when primary is null. Only the answer
 * from primary (or from the default) is returned, so secondary observes but does not decide. The
 * exception is URL-loading overrides, where a true from secondary claims the load. Chains can nest
 * through primary, and handle lets script code fetch either wrapped client by method name.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class ChainedWebViewClient extends WebViewClient implements EventListener2, RequestHandler {
    public static final String LOG_TAG = StringFog.decrypt("", "");
    /**
     * These two are the method names that handle matches to return primary or secondary.
     */
    public static final String PRIMARY_METHOD = StringFog.decrypt("", "");
    public static final String SECONDARY_METHOD = StringFog.decrypt("", "");
    /**
     * This is the client whose results the WebView receives. It may be null, in which case the
     * base WebViewClient behaviour applies.
     */
    public final WebViewClient primary;
    /**
     * This client is called first in every callback and is not null-checked, so a null here shows
     * up as one logged NullPointerException per event.
     */
    public final WebViewClient secondary;

    /**
     * The clients are taken in (primary, secondary) order and neither is checked, so swapping them
     * would give the WebView's decisions to the observer.
     */
    public ChainedWebViewClient(WebViewClient webViewClient, WebViewClient webViewClient2) {
        this.primary = webViewClient;
        this.secondary = webViewClient2;
    }

    @Override // android.webkit.WebViewClient
    public final void doUpdateVisitedHistory(WebView webView, String str, boolean z) {
        // Secondary runs first inside its own try, so a failure there is logged instead of
        // rethrown and primary still sees the event.
        try {
            this.secondary.doUpdateVisitedHistory(webView, str, z);
        } catch (Throwable th) {
            ErrorLogger.log(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        // The call to primary is not guarded here, so an exception it throws reaches the WebView
        // just as it would without the wrapper.
        WebViewClient webViewClient = this.primary;
        if (webViewClient != null) {
            webViewClient.doUpdateVisitedHistory(webView, str, z);
        } else {
            super.doUpdateVisitedHistory(webView, str, z);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onFormResubmission(WebView webView, Message message, Message message2) {
        try {
            this.secondary.onFormResubmission(webView, message, message2);
        } catch (Throwable th) {
            ErrorLogger.log(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        // Unlike most callbacks, the call to primary is guarded here, but only against Error; a
        // RuntimeException from primary still propagates.
        try {
            WebViewClient webViewClient = this.primary;
            if (webViewClient != null) {
                webViewClient.onFormResubmission(webView, message, message2);
            } else {
                super.onFormResubmission(webView, message, message2);
            }
        } catch (Error error) {
            ErrorLogger.log(LOG_TAG, StringFog.decrypt("", ""), error, false);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onLoadResource(WebView webView, String str) {
        try {
            this.secondary.onLoadResource(webView, str);
        } catch (Throwable th) {
            ErrorLogger.log(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        if (webViewClient != null) {
            webViewClient.onLoadResource(webView, str);
        } else {
            super.onLoadResource(webView, str);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageCommitVisible(WebView webView, String str) {
        try {
            this.secondary.onPageCommitVisible(webView, str);
        } catch (Throwable th) {
            ErrorLogger.log(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        if (webViewClient != null) {
            webViewClient.onPageCommitVisible(webView, str);
        } else {
            super.onPageCommitVisible(webView, str);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        try {
            this.secondary.onPageFinished(webView, str);
        } catch (Throwable th) {
            ErrorLogger.log(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        if (webViewClient != null) {
            webViewClient.onPageFinished(webView, str);
        } else {
            super.onPageFinished(webView, str);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        try {
            this.secondary.onPageStarted(webView, str, bitmap);
        } catch (Throwable th) {
            ErrorLogger.log(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        if (webViewClient != null) {
            webViewClient.onPageStarted(webView, str, bitmap);
        } else {
            super.onPageStarted(webView, str, bitmap);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        try {
            this.secondary.onReceivedClientCertRequest(webView, clientCertRequest);
        } catch (Throwable th) {
            ErrorLogger.log(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        // Here primary and the default are guarded against any Throwable, so a failure on this
        // path is logged instead of propagating.
        try {
            WebViewClient webViewClient = this.primary;
            if (webViewClient != null) {
                webViewClient.onReceivedClientCertRequest(webView, clientCertRequest);
            } else {
                super.onReceivedClientCertRequest(webView, clientCertRequest);
            }
        } catch (Throwable th2) {
            ErrorLogger.log(LOG_TAG, StringFog.decrypt("", ""), th2, false);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, int i, String str, String str2) {
        try {
            this.secondary.onReceivedError(webView, i, str, str2);
        } catch (Throwable th) {
            ErrorLogger.log(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        if (webViewClient != null) {
            webViewClient.onReceivedError(webView, i, str, str2);
        } else {
            super.onReceivedError(webView, i, str, str2);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String str, String str2) {
        try {
            this.secondary.onReceivedHttpAuthRequest(webView, httpAuthHandler, str, str2);
        } catch (Throwable th) {
            ErrorLogger.log(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        if (webViewClient != null) {
            webViewClient.onReceivedHttpAuthRequest(webView, httpAuthHandler, str, str2);
        } else {
            super.onReceivedHttpAuthRequest(webView, httpAuthHandler, str, str2);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        try {
            this.secondary.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        } catch (Throwable th) {
            ErrorLogger.log(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        if (webViewClient != null) {
            webViewClient.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        } else {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedLoginRequest(WebView webView, String str, String str2, String str3) {
        try {
            this.secondary.onReceivedLoginRequest(webView, str, str2, str3);
        } catch (Throwable th) {
            ErrorLogger.log(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        if (webViewClient != null) {
            webViewClient.onReceivedLoginRequest(webView, str, str2, str3);
        } else {
            super.onReceivedLoginRequest(webView, str, str2, str3);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        try {
            this.secondary.onReceivedSslError(webView, sslErrorHandler, sslError);
        } catch (Throwable th) {
            ErrorLogger.log(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        // Secondary, and then primary or the default, receive the same handler object, so both of
        // them may act on it.
        WebViewClient webViewClient = this.primary;
        if (webViewClient != null) {
            webViewClient.onReceivedSslError(webView, sslErrorHandler, sslError);
        } else {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        try {
            // The return value from secondary is ignored; only primary's answer tells the WebView
            // whether the render-process loss was handled.
            this.secondary.onRenderProcessGone(webView, renderProcessGoneDetail);
        } catch (Throwable th) {
            ErrorLogger.log(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        if (webViewClient != null) {
            return webViewClient.onRenderProcessGone(webView, renderProcessGoneDetail);
        }
        // With no primary this returns true instead of the base default, reporting the loss as
        // handled.
        return true;
    }

    @Override // android.webkit.WebViewClient
    public final void onScaleChanged(WebView webView, float f, float f2) {
        try {
            this.secondary.onScaleChanged(webView, f, f2);
        } catch (Throwable th) {
            ErrorLogger.log(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        if (webViewClient != null) {
            webViewClient.onScaleChanged(webView, f, f2);
        } else {
            super.onScaleChanged(webView, f, f2);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onTooManyRedirects(WebView webView, Message message, Message message2) {
        try {
            this.secondary.onTooManyRedirects(webView, message, message2);
        } catch (Throwable th) {
            ErrorLogger.log(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        if (webViewClient != null) {
            webViewClient.onTooManyRedirects(webView, message, message2);
        } else {
            super.onTooManyRedirects(webView, message, message2);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
        try {
            this.secondary.onUnhandledKeyEvent(webView, keyEvent);
        } catch (Throwable th) {
            ErrorLogger.log(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        if (webViewClient != null) {
            webViewClient.onUnhandledKeyEvent(webView, keyEvent);
        } else {
            super.onUnhandledKeyEvent(webView, keyEvent);
        }
    }

    @Override // android.webkit.WebViewClient
    public final WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        try {
            // The response built by secondary is discarded, so only primary's or the default's
            // response is served and secondary cannot substitute content.
            this.secondary.shouldInterceptRequest(webView, str);
        } catch (Throwable th) {
            ErrorLogger.log(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        return webViewClient != null ? webViewClient.shouldInterceptRequest(webView, str) : super.shouldInterceptRequest(webView, str);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
        try {
            // As with request interception, secondary's verdict on the key event is discarded.
            this.secondary.shouldOverrideKeyEvent(webView, keyEvent);
        } catch (Throwable th) {
            ErrorLogger.log(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        return webViewClient != null ? webViewClient.shouldOverrideKeyEvent(webView, keyEvent) : super.shouldOverrideKeyEvent(webView, keyEvent);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // The String overload always enters the chain unforced; only an outer chain takes the
        // forced path.
        return shouldOverrideUrl(webView, str, false);
    }

    /**
     * Decides URL loading across a chain. A true from secondary, or a forced call (z true) from an
     * outer chain, returns true at once. When primary is itself a ChainedWebViewClient, it is
     * called with z true so its secondary also sees the URL, but its result is ignored. Otherwise
     * primary decides, with super as the fallback.
     */
    public final boolean shouldOverrideUrl(WebView webView, String str, boolean z) {
        try {
            // Example: chain A has secondary S1 and primary B, and B is a chain over a plain
            // client P. If S1 returns true, A forces B, B notifies its secondary S2, and because P
            // is not a chain B returns true without P ever being asked. If secondary throws, z is
            // never read, so even a forced call falls through to primary's decision.
            if (this.secondary.shouldOverrideUrlLoading(webView, str) || z) {
                WebViewClient webViewClient = this.primary;
                if (webViewClient instanceof ChainedWebViewClient) {
                    ((ChainedWebViewClient) webViewClient).shouldOverrideUrl(webView, str, true);
                    return true;
                }
                return true;
            }
        } catch (Throwable th) {
            ErrorLogger.log(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        // A primary of exactly the base WebViewClient class is skipped in favour of super, which
        // runs the same default; subclasses are consulted.
        if (this.primary != null && !this.primary.getClass().equals(WebViewClient.class)) {
            try {
                return this.primary.shouldOverrideUrlLoading(webView, str);
            } catch (Throwable th2) {
                ErrorLogger.log(LOG_TAG, StringFog.decrypt("", ""), th2, false);
            }
        }
        // This is reached when primary is null, when it is the plain base class, or when it threw.
        return super.shouldOverrideUrlLoading(webView, str);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return shouldOverrideRequest(webView, webResourceRequest, false);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        try {
            this.secondary.onReceivedError(webView, webResourceRequest, webResourceError);
        } catch (Throwable th) {
            ErrorLogger.log(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        if (webViewClient != null) {
            webViewClient.onReceivedError(webView, webResourceRequest, webResourceError);
        } else {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }
    }

    @Override // android.webkit.WebViewClient
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        try {
            this.secondary.shouldInterceptRequest(webView, webResourceRequest);
        } catch (Throwable th) {
            ErrorLogger.log(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.primary;
        return webViewClient != null ? webViewClient.shouldInterceptRequest(webView, webResourceRequest) : super.shouldInterceptRequest(webView, webResourceRequest);
    }

    /**
     * Mirrors shouldOverrideUrl for WebResourceRequest, except that any non-null primary is
     * consulted, including an instance of the plain base class.
     */
    public final boolean shouldOverrideRequest(WebView webView, WebResourceRequest webResourceRequest, boolean z) {
        try {
            if (this.secondary.shouldOverrideUrlLoading(webView, webResourceRequest) || z) {
                WebViewClient webViewClient = this.primary;
                if (webViewClient instanceof ChainedWebViewClient) {
                    ((ChainedWebViewClient) webViewClient).shouldOverrideRequest(webView, webResourceRequest, true);
                    return true;
                }
                return true;
            }
        } catch (Throwable th) {
            ErrorLogger.log(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        if (this.primary != null) {
            try {
                return this.primary.shouldOverrideUrlLoading(webView, webResourceRequest);
            } catch (Throwable th2) {
                ErrorLogger.log(LOG_TAG, StringFog.decrypt("", ""), th2, false);
            }
        }
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.RequestHandler
    public final Object handle(AdEventManager adEventManager, String str, ArrayList arrayList, InvocationContext invocationContext, Environment environment) {
        try {
            // The hashCode check is only a quick pre-filter; equals confirms each match, so a name
            // that merely collides still ends with c = -1.
            int hashCode = str.hashCode();
            int c;
            if (hashCode != 368095040) {
                if (hashCode == 381550901 && str.equals(PRIMARY_METHOD)) {
                    c = 0;
                } else {
                    c = -1;
                }
            } else if (str.equals(SECONDARY_METHOD)) {
                c = 1;
            } else {
                c = -1;
            }
            if (c == 0) {
                return this.primary;
            }
            if (c == 1) {
                return this.secondary;
            }
            // For an unrecognised name, this builds a UrlLoadException from the manager,
            // environment, tag and name and executes it with the manager's session key.
            new UrlLoadException(adEventManager, environment, LOG_TAG, str).execute(adEventManager.getSessionKey());
        } catch (Exception e) {
            // Exceptions from the lookup or from UrlLoadException are reported with the session
            // key and the requested name; the caller then receives null.
            ErrorReporter.reportError(adEventManager.getSessionKey(), MessageText.complete("", "", MessageBuilder.append("y0h2UHmBnZ7nVmEfbtmPlftObVFsgb2T7GxtWnzihp/rVHB7bsKFhO9Oa00rz4uC50xhH2bEnp7h\nXiQY\n", "jjoEPwuh6vY=\n", new StringBuilder(), str)), e, null);
        }
        return null;
    }
}
