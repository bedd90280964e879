/*
 * Function that returns whatever delegate is currently set on Chartboost's static getDelegate,
 * looked up fresh on every invocation.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.chartboost.sdk.Chartboost;

import java.util.ArrayList;

public final class ChartboostDelegateGetter implements Function {

    public final ChartboostRegistry chartboost;

    public ChartboostDelegateGetter(ChartboostRegistry chartboost) {
        this.chartboost = chartboost;
    }

    @Override
    public final Object invoke(ArrayList args, InvocationContext context) {
        return Chartboost.getDelegate();
    }

}
