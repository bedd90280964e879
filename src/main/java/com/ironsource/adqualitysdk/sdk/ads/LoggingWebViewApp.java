/*
 * Stands in for a Unity Ads WebViewApp and reports each overridden call to the UnityBridge2
 * tracker before forwarding it to the wrapped delegate. Each report passes this wrapper, the
 * shared InvocationContext, a fixed label and the call's arguments. With no delegate, setters do
 * nothing and getters return null, false or 0. The get method exposes the wrapped instance through
 * ValueProvider, so callers can reach the real object behind the wrapper.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.services.core.configuration.Configuration;
import com.unity3d.services.core.configuration.ErrorState;
import com.unity3d.services.core.webview.WebView;
import com.unity3d.services.core.webview.WebViewApp;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.NativeCallback;

import java.lang.reflect.Method;
import java.util.Arrays;

// A wrapper for WebViewApp that reports each call before delegating it
public final class LoggingWebViewApp extends WebViewApp implements ValueProvider {

    public final UnityBridge2 tracker;
    /**
     * Fixed at construction and passed unchanged to every track call.
     */
    public final InvocationContext context;
    /**
     * May be null, and every overridden WebViewApp method checks it before forwarding.
     */
    public final WebViewApp delegate;

    public LoggingWebViewApp(UnityBridge2 tracker, WebViewApp delegate, InvocationContext context) {
        this.tracker = tracker;
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public void setWebView(WebView webView) {
        // Tracking runs before delegation, so the call is reported even when there is no delegate
        // or the delegate throws.
        tracker.track(this,
                this.context, StringFog.decrypt("", ""), webView
        );
        if (this.delegate != null) {
            this.delegate.setWebView(webView);
        }
    }

    @Override
    public WebView getWebView() {
        tracker.track(this,
                this.context, StringFog.decrypt("", "")
        );
        // Without a delegate this returns null, and it does so only after the call has been
        // tracked.
        return delegate != null ? this.delegate.getWebView() : null;
    }

    @Override
    public void addCallback(NativeCallback callback) {
        tracker.track(this,
                this.context, StringFog.decrypt("", ""), callback
        );
        if (this.delegate != null) {
            this.delegate.addCallback(callback);
        }
    }

    @Override
    public void removeCallback(NativeCallback callback) {
        tracker.track(this,
                this.context, StringFog.decrypt("", ""), callback
        );
        if (this.delegate != null) {
            this.delegate.removeCallback(callback);
        }
    }

    @Override
    public NativeCallback getCallback(String callbackId) {
        tracker.track(this,
                this.context, StringFog.decrypt("", ""), callbackId
        );
        return delegate != null ? this.delegate.getCallback(callbackId) : null;
    }

    @Override
    public boolean invokeCallback(Invocation invocation) {
        tracker.track(this,
                this.context, StringFog.decrypt("", ""), invocation
        );
        // False here means the callback was not dispatched, which includes the case of having no
        // delegate.
        return delegate != null ? this.delegate.invokeCallback(invocation) : false;
    }

    @Override
    public boolean sendEvent(Enum category, Enum event, Object... param) {
        // Arrays.asList wraps the varargs so the tracker receives the parameters as a single List
        // value. The original array is still what the delegate gets.
        tracker.track(this,
                this.context, StringFog.decrypt("", ""), category, event, Arrays.asList(param)
        );
        return delegate != null ? this.delegate.sendEvent(category, event, param) : false;
    }

    @Override
    public boolean invokeMethod(String className, String methodName, Method method, Object... param) {
        // The class name, method name and Method object are reported next to the parameter list,
        // and the same values reach the delegate unchanged.
        tracker.track(this,
                this.context, StringFog.decrypt("", ""), className, methodName, method, Arrays.asList(param)
        );
        return delegate != null ? this.delegate.invokeMethod(className, methodName, method, param) : false;
    }

    @Override
    public void setConfiguration(Configuration configuration) {
        tracker.track(this,
                this.context, StringFog.decrypt("", ""), configuration
        );
        if (this.delegate != null) {
            this.delegate.setConfiguration(configuration);
        }
    }

    @Override
    public Configuration getConfiguration() {
        tracker.track(this,
                this.context, StringFog.decrypt("", "")
        );
        return delegate != null ? this.delegate.getConfiguration() : null;
    }

    @Override
    public boolean isWebAppInitialized() {
        tracker.track(this,
                this.context, StringFog.decrypt("", "")
        );
        // With no delegate the web app reads as not initialized.
        return delegate != null ? this.delegate.isWebAppInitialized() : false;
    }

    @Override
    public void setWebAppInitialized(boolean webAppInitialized) {
        tracker.track(this,
                this.context, StringFog.decrypt("", ""), webAppInitialized
        );
        if (this.delegate != null) {
            this.delegate.setWebAppInitialized(webAppInitialized);
        }
    }

    @Override
    public boolean isWebAppLoaded() {
        tracker.track(this,
                this.context, StringFog.decrypt("", "")
        );
        return delegate != null ? this.delegate.isWebAppLoaded() : false;
    }

    @Override
    public void setWebAppLoaded(boolean webAppLoaded) {
        tracker.track(this,
                this.context, StringFog.decrypt("", ""), webAppLoaded
        );
        if (this.delegate != null) {
            this.delegate.setWebAppLoaded(webAppLoaded);
        }
    }

    @Override
    public int getWebAppFailureCode() {
        tracker.track(this,
                this.context, StringFog.decrypt("", "")
        );
        // Returning 0 when there is no delegate means a caller cannot tell that case apart from a
        // real failure code of 0.
        return delegate != null ? this.delegate.getWebAppFailureCode() : 0;
    }

    @Override
    public void setWebAppFailureCode(int webAppFailureCode) {
        tracker.track(this,
                this.context, StringFog.decrypt("", ""), webAppFailureCode
        );
        if (this.delegate != null) {
            this.delegate.setWebAppFailureCode(webAppFailureCode);
        }
    }

    @Override
    public String getWebAppFailureMessage() {
        tracker.track(this,
                this.context, StringFog.decrypt("", "")
        );
        return delegate != null ? this.delegate.getWebAppFailureMessage() : null;
    }

    @Override
    public void setWebAppFailureMessage(String webAppFailureMessage) {
        tracker.track(this,
                this.context, StringFog.decrypt("", ""), webAppFailureMessage
        );
        if (this.delegate != null) {
            this.delegate.setWebAppFailureMessage(webAppFailureMessage);
        }
    }

    @Override
    public ErrorState getErrorStateFromWebAppCode() {
        tracker.track(this,
                this.context, StringFog.decrypt("", "")
        );
        return delegate != null ? this.delegate.getErrorStateFromWebAppCode() : null;
    }

    @Override
    public Object get() {
        // Returns the wrapped WebViewApp rather than this wrapper, and this read is not reported
        // to the tracker.
        return this.delegate;
    }
}
