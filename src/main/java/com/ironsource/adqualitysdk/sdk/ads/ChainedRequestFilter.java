/*
 * Value filter that accepts a property holder in two stages. First, the owner's source type
 * matcher must match the holder, if a matcher is set. Then, if the source has a dispatcher, the
 * result of executing the dispatched action decides. A holder that fails the matcher is rejected
 * without dispatching.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;
import java.util.List;

public final class ChainedRequestFilter implements ValueFilter {
    public final RequestState owner;
    public final Environment request;
    public final AdEventManager requestInfo;
    public final List handlers;

    public ChainedRequestFilter(RequestState requestState, Environment environment, AdEventManager adEventManager, List list) {
        this.owner = requestState;
        this.request = environment;
        this.requestInfo = adEventManager;
        this.handlers = list;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.ValueFilter
    public final boolean matches(PropertyHolder propertyHolder) {
        boolean z;
        LoaderState loaderState = this.owner.source;
        Environment environment = this.request;
        AdEventManager adEventManager = this.requestInfo;
        List list = this.handlers;
        TypeMatcher typeMatcher = loaderState.config;
        // A missing matcher accepts every holder.
        if (typeMatcher != null && !typeMatcher.matches(propertyHolder)) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            if (loaderState.dispatcher != null) {
                // The list is copied so that prepending the holder never alters the shared handler
                // list; for example, handlers [a, b] become [holder, a, b].
                ArrayList arrayList = new ArrayList(list);
                arrayList.add(0, propertyHolder);
                ActionDispatcher actionDispatcher = loaderState.dispatcher;
                actionDispatcher.getClass();
                return actionDispatcher.dispatch(environment, environment.context, adEventManager, arrayList).execute();
            }
            // The holder matched and no dispatcher is set, so it is accepted.
            return true;
        }
        return false;
    }
}
