/*
 * Contract for a callable that maps a list of arguments to one result.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.List;

public interface ArgumentFunction {

    Object invoke(List args);
}
