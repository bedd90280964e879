/*
 * Returns the size descriptor of the AppLovinAd passed as the first argument, wrapped as a
 * Function call.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.applovin.sdk.AppLovinAd;

import java.util.ArrayList;

public final class AppLovinAdSizeGetter implements Function {
  public final CommunicatorSource handler;

  public AppLovinAdSizeGetter(CommunicatorSource handler) {
    this.handler = handler;
  }

  @Override
  public final Object evaluate(ArrayList args, InvocationContext context) {
    // An empty list or a non-AppLovinAd first argument makes this throw.
    return ((AppLovinAd) args.get(0)).getSize();
  }
}
