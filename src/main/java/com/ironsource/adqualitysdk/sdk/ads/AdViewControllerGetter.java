/*
 * Gives a Function access to the controller behind an AppLovin ad view: evaluate casts the first
 * argument to AppLovinAdView and returns its controller.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.applovin.adview.AppLovinAdView;

import java.util.ArrayList;

public final class AdViewControllerGetter implements Function {
  public final CommunicatorSource handler;

  public AdViewControllerGetter(CommunicatorSource handler) {
    this.handler = handler;
  }

  @Override
  public final Object evaluate(ArrayList args, InvocationContext context) {
    // A wrong type or a missing first argument makes the cast or the list lookup throw.
    return ((AppLovinAdView) args.get(0)).getAdViewController();
  }
}
