/*
 * Function that reports whether the adapter's nameOverride is set; an empty string still counts as
 * set.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

public final class HasNameOverrideFunction implements Function {
    public final AdapterBase adapter;

    public HasNameOverrideFunction(AdapterBase adapterBase) {
        this.adapter = adapterBase;
    }

    @Override
    public final Object apply(ArrayList args, InvocationContext context) {
        return this.adapter.nameOverride != null;
    }
}
