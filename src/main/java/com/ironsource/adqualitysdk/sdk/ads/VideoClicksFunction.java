/*
 * Script-callable accessor that casts the first argument to a VPAID AdParams and returns its video
 * clicks value.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

public final class VideoClicksFunction implements Function {
   public final AdHandler bridge;

   public VideoClicksFunction(AdHandler bridge) {
      this.bridge = bridge;
   }

   @Override
   public final Object apply(ArrayList args, InvocationContext context) {
      AdParams params = (AdParams)args.get(0);

      return params.getVideoClicks();
   }
}
