/*
 * Function exposing AdapterBase.findClass, with the first argument as the type name. Errors are
 * not logged, so a failed lookup simply yields null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

public final class FindClassFunction implements Function {
    public final AdapterBase adapter;

    public FindClassFunction(AdapterBase adapterBase) {
        this.adapter = adapterBase;
    }

    @Override
    public final Object apply(ArrayList args, InvocationContext context) {
        return this.adapter.findClass(
                (String) args.get(0),
                false
        );
    }
}
