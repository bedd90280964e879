/*
 * BridgeFunction that returns the uri field of the Smaato VAST StaticResource passed as its first
 * argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.video.vast.model.StaticResource;

import java.util.ArrayList;

public final class StaticResourceUriHandler implements BridgeFunction {
    public final CreativeBridge owner;

    public StaticResourceUriHandler(CreativeBridge owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(ArrayList args, CallContext callContext) {
        // Throws if the list is empty or its first item is not a StaticResource.
        StaticResource resource = (StaticResource) args.get(0);
        return resource.uri;
    }
}
