/*
 * Returns the icon URI of an AppLovin native ad implementation passed as the first argument, so
 * callers can read it through the Function interface.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import java.util.ArrayList;

public final class NativeAdIconUriGetter implements Function {
  public final CommunicatorSource handler;

  public NativeAdIconUriGetter(CommunicatorSource handler) {
    this.handler = handler;
  }

  @Override
  public final Object evaluate(ArrayList args, InvocationContext context) {
    // An empty list or an argument of another type makes this throw.
    return ((AppLovinNativeAdImpl) args.get(0)).getIconUri();
  }
}
