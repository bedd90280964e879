/*
 * Reads a session id: apply casts the first argument to AdPresenter and returns getSessionId().
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.core.ad.AdPresenter;

import java.util.ArrayList;

public final class SessionIdFunction implements Function {
    public final AdSource owner;

    public SessionIdFunction(AdSource owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList arguments, InvocationContext context) {
        // Argument 0 must be an AdPresenter, or the cast throws ClassCastException.
        AdPresenter presenter = (AdPresenter) arguments.get(0);
        return presenter.getSessionId();
    }
}
