/*
 * A Function whose evaluate ignores its arguments and context and returns Chartboost's current
 * web-view-enabled flag as a boxed boolean.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.chartboost.sdk.Chartboost;

import java.util.ArrayList;

public final class WebViewEnabledCheck implements Function {
    public final ChartboostRegistry target;

    public WebViewEnabledCheck(ChartboostRegistry target) {
        this.target = target;
    }

    @Override
    public final Object evaluate(ArrayList<Object> arrayList, InvocationContext invocationContext) {
        return Chartboost.isWebViewEnabled();
    }
}
