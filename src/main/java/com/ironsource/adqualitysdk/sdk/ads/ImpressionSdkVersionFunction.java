/*
 * Exposes the rendering SDK version of a FairBid impression through the Function interface.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class ImpressionSdkVersionFunction implements Function {
   public final FairBidAdapter bridge;

   public ImpressionSdkVersionFunction(FairBidAdapter bridge) {
      this.bridge = bridge;
   }

   @Override
   public final Object call(ArrayList args, InvocationContext context) {
      // An empty argument list throws IndexOutOfBoundsException before any cast is attempted.
      ImpressionData imp = (ImpressionData)args.get(0);
      return imp.getRenderingSdkVersion();
   }
}
