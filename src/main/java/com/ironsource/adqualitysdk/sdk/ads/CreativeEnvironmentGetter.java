/*
 * Bridge function that returns the environment variables of the CreativeParams given as its first
 * argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vpaid.CreativeParams;

public final class CreativeEnvironmentGetter implements BridgeFunction {
    public final AdHandler wrapper;

    /**
     * Constructor for a CreativeEnvironmentGetter instance.
     *
     * @param wrapper AdHandler wrapper.
     */
    public CreativeEnvironmentGetter(final AdHandler wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final Object invoke(final ArrayList args, final CallContext context) {
        // A first argument that is not a CreativeParams throws ClassCastException; a null one
        // passes the cast and then throws NullPointerException on the next line.
        final CreativeParams creativeParams = (CreativeParams) args.get(0);
        return creativeParams.getEnvironmentVars();
    }
}
