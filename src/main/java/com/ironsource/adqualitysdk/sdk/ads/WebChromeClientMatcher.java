package com.ironsource.adqualitysdk.sdk.ads;

import android.webkit.WebChromeClient;

/**
 * Matches fields whose type is exactly {@link WebChromeClient}.
 */
public final class WebChromeClientMatcher implements ValueFilter {
    @Override
    public final boolean matches(PropertyHolder param) {
        ReflectiveObjectWrapper f = (ReflectiveObjectWrapper) param;
        return WebChromeClient.class.equals(f.field.getType());
    }
}
