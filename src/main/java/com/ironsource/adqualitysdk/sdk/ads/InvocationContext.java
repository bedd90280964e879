/*
 * Wraps an AdEventManager, which Function evaluate methods receive as their context argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class InvocationContext {

    public final AdEventManager context;

    public InvocationContext(AdEventManager context) {
        this.context = context;
    }
}
