/*
 * A bridge function that returns the app key registered with AdRegistration.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.amazon.device.ads.AdRegistration;

import java.util.ArrayList;

public final class ApsAppKeyProvider implements BridgeFunction {
    public final ApsAdHelper apsHelper;

    public ApsAppKeyProvider(ApsAdHelper apsHelper) {
        this.apsHelper = apsHelper;
    }

    @Override
    public final Object invoke(ArrayList<Object> args, CallContext context) {
        // The args and context are not read, so an empty argument list works here.
        return AdRegistration.getAppKey();
    }
}
