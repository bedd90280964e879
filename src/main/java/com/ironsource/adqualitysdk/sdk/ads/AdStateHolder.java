/*
 * Holds a single RequestParams reference, fixed at construction. It has no behaviour of its own.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class AdStateHolder {
    public final RequestParams manager;

    public AdStateHolder(RequestParams mgr) {
        this.manager = mgr;
    }
}
