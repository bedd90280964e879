/*
 * Returns the Presage SDK singleton from Presage.getInstance on each call, ignoring the arguments,
 * the context and the stored owner.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import io.presage.Presage;

import java.util.ArrayList;

public final class PresageProvider implements Function {

    public final PresageSdkComponent owner;

    public PresageProvider(final PresageSdkComponent owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(final ArrayList list, final InvocationContext requestContext) {
        return Presage.getInstance();
    }
}
