/*
 * Holds one Android Context, set once at construction.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;

public final class ContextHolder2 {

    public final Context context;

    public ContextHolder2(final Context context) {
        this.context = context;
    }
}
