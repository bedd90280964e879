/*
 * Returns the ad parameters of a VideoAdController passed as the first argument, so callers can
 * read them through a Function call.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.VideoAdController;

public final class VideoAdParamsGetter implements Function {
  public final AdHandler handler;

  public VideoAdParamsGetter(AdHandler handler) {
    this.handler = handler;
  }

  @Override
  public final Object apply(ArrayList args, InvocationContext context) {
    // An empty list or an argument of another type makes this throw.
    return ((VideoAdController) args.get(0)).getAdParams();
  }
}
