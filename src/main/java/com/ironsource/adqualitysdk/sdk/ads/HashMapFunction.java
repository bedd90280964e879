/*
 * Wraps the HashMap passed as the first argument, together with the ApsAdHelper and this call's
 * context, in a new MapAdapter. The helper is dereferenced first, so a null one throws.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;
import java.util.HashMap;

// 用传入的 HashMap 构造适配对象。
public final class HashMapFunction implements Function {

    public final ApsAdHelper source;

    public HashMapFunction(ApsAdHelper source) {
        this.source = source;
    }

    @Override
    public final Object invoke(ArrayList args, InvocationContext context) {
        ApsAdHelper helper = source;
        HashMap map = (HashMap) args.get(0);
        helper.getClass();
        return new MapAdapter(helper, map, context);
    }
}
