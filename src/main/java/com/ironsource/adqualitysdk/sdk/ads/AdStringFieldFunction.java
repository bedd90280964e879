/*
 * Reads one named string field of an ad: apply takes an AdData at index 0 and a field name at
 * index 1, then returns getStringField for that name.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.AdData;

public final class AdStringFieldFunction implements Function {
    public final AdHandler owner;

    public AdStringFieldFunction(AdHandler owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList arguments, InvocationContext context) {
        AdData data = (AdData) arguments.get(0);
        // Needs at least two arguments; with fewer, this line throws IndexOutOfBoundsException.
        String field = (String) arguments.get(1);
        return data.getStringField(field);
    }
}
