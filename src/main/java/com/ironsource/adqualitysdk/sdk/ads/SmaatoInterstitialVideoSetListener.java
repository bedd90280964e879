/*
 * Bridge function that sets an InterstitialAdPresenter.Listener on an
 * InterstitialVideoAdPresenter. args[0] must be the video presenter and args[1] the listener; both
 * are cast before the call, and the function returns null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.video.ad.InterstitialVideoAdPresenter;

import java.util.ArrayList;

public final class SmaatoInterstitialVideoSetListener implements BridgeFunction {
    public final CreativeBridge helper;

    public SmaatoInterstitialVideoSetListener(CreativeBridge helper) {
        this.helper = helper;
    }

    @Override
    public Object invoke(ArrayList<?> args, CallContext context) {
        InterstitialVideoAdPresenter obj = (InterstitialVideoAdPresenter) args.get(0);
        InterstitialAdPresenter.Listener listener = (InterstitialAdPresenter.Listener) args.get(1);

        obj.setListener(listener);
        return null;
    }
}
