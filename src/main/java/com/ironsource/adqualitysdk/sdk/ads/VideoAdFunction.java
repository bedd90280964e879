/*
 * Script-callable accessor that returns whether the AppLovin ad passed as the first argument is a
 * video ad, as a boxed Boolean.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.applovin.sdk.AppLovinAd;

import java.util.ArrayList;

public final class VideoAdFunction implements Function {
   public final EventBridge bridge;

   public VideoAdFunction(EventBridge eventBridge) {
      this.bridge = eventBridge;
   }

   @Override
   public final Object call(ArrayList list, InvocationContext invocationContext) {
      AppLovinAd appLovinAd = (AppLovinAd)list.get(0);

      return appLovinAd.isVideoAd();
   }
}
