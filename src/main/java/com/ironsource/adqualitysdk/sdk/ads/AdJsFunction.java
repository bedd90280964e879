/*
 * Lets a caller read the JavaScript of an ad: apply casts its first argument to AdData and returns
 * that object's getJS() value.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.AdData;

public final class AdJsFunction implements Function {
    public final AdHandler owner;

    public AdJsFunction(AdHandler owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList arguments, InvocationContext context) {
        // An empty argument list throws IndexOutOfBoundsException, and a first argument that is
        // not an AdData throws ClassCastException.
        AdData data = (AdData) arguments.get(0);
        return data.getJS();
    }
}
