/*
 * Single-method contract that AdapterBase.handle looks up by name and calls with arguments and
 * context.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

public interface Function {
    Object apply(ArrayList args, InvocationContext context);
}
