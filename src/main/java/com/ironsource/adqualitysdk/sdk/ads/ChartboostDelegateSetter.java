/*
 * Bridge function that installs a caller-supplied ChartboostDelegate through the static
 * Chartboost.setDelegate and returns null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

import java.util.ArrayList;

public final class ChartboostDelegateSetter implements BridgeFunction {
    public final ChartboostRegistry wrapper;

    /**
     * Constructor for a ChartboostDelegateSetter instance.
     *
     * @param wrapper Adapter wrapper.
     */

    public ChartboostDelegateSetter(final ChartboostRegistry wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final Object invoke(final ArrayList args, final CallContext context) {
        // The first argument must be a ChartboostDelegate; another type throws ClassCastException
        // and an empty list throws IndexOutOfBoundsException.
        final ChartboostDelegate chartboostDelegate = (ChartboostDelegate) args.get(0);
        Chartboost.setDelegate(chartboostDelegate);
        return null;
    }
}
