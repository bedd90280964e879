/*
 * Sets the video playback listener on an AppLovin interstitial dialog. The first argument is the
 * dialog and the second is the AppLovinAdVideoPlaybackListener to attach.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import java.util.ArrayList;

public final class InterstitialVideoListenerSetter implements Function {
  public final CommunicatorSource handler;

  public InterstitialVideoListenerSetter(CommunicatorSource handler) {
    this.handler = handler;
  }

  @Override
  public final Object evaluate(ArrayList args, InvocationContext context) {
    ((AppLovinInterstitialAdDialog) args.get(0)).setAdVideoPlaybackListener((AppLovinAdVideoPlaybackListener) args.get(1));
    // Returns null because only the assignment matters; a wrong argument type throws
    // ClassCastException before the listener is set.
    return null;
  }
}
