/*
 * Wraps the ThreadPoolExecutor passed as the first argument in an ExecutorAdapter.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

// 用传入的 ThreadPoolExecutor 构造适配对象。
public final class ExecutorFunction implements Function {

    public final ApsAdHelper source;

    public ExecutorFunction(ApsAdHelper source) {
        this.source = source;
    }

    @Override
    public final Object invoke(ArrayList args, InvocationContext context) {
        ApsAdHelper helper = source;
        ThreadPoolExecutor executor = (ThreadPoolExecutor) args.get(0);
        helper.getClass();
        // The adapter also receives the helper and this call's InvocationContext, so each call
        // yields a new adapter bound to its own context.
        return new ExecutorAdapter(helper, executor, context);
    }
}
