package com.ironsource.adqualitysdk.sdk.ads;

import android.webkit.WebViewClient;

/**
 * Matches fields whose type is exactly {@link WebViewClient}.
 */
public final class WebViewClientMatcher implements ValueFilter {
    @Override
    public final boolean matches(PropertyHolder param) {
        ReflectiveObjectWrapper f = (ReflectiveObjectWrapper) param;
        return WebViewClient.class.equals(f.field.getType());
    }
}
