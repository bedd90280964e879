/*
 * Returns the MediationManager instance from its companion accessor and ignores the parameters and
 * context.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.fyber.fairbid.mediation.MediationManager;

import java.util.ArrayList;

public final class MediationManagerProvider implements Function {

    public final ImpressionBridge host;

    public MediationManagerProvider(ImpressionBridge host) {
        this.host = host;
    }

    @Override
    public final Object handle(ArrayList params, InvocationContext ctx) {
        return MediationManager.Companion.getInstance();
    }
}
