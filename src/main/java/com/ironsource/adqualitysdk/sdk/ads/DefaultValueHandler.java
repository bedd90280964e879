/*
 * Function that returns the static field com.chartboost.sdk.g.d, read again on each call.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

public final class DefaultValueHandler implements Function {

    public final ChartboostRegistry chartboost;

    public DefaultValueHandler(ChartboostRegistry chartboost) {
        this.chartboost = chartboost;
    }

    @Override
    public final Object invoke(ArrayList args, InvocationContext context) {
        return com.chartboost.sdk.g.d;
    }

}
