/*
 * Mutable holder that MethodDispatcher fills: builder, items and count at construction, and source
 * when its finishing command runs.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.List;

public final class RequestState {

    public InvocationBuilder builder;
    public LoaderState source;
    public List items;

    public int count;

    static {
        StringFog.decrypt("", "");
    }
}
