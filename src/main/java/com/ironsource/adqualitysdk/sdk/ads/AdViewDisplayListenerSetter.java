/*
 * Sets the display listener on an AppLovin ad view controller. The first argument is the
 * controller and the second is the AppLovinAdDisplayListener to install.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.applovin.adview.AdViewController;
import com.applovin.sdk.AppLovinAdDisplayListener;

import java.util.ArrayList;

public final class AdViewDisplayListenerSetter implements Function {
  public final CommunicatorSource handler;

  public AdViewDisplayListenerSetter(CommunicatorSource handler) {
    this.handler = handler;
  }

  @Override
  public final Object evaluate(ArrayList args, InvocationContext context) {
    ((AdViewController) args.get(0)).setAdDisplayListener((AppLovinAdDisplayListener) args.get(1));
    // Returns null because only the listener assignment matters; a wrong argument type throws
    // ClassCastException before anything is set.
    return null;
  }
}
