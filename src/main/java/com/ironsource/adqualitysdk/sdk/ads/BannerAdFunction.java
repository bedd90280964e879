/*
 * Script-callable check on an AppLovin ad. It returns true only when the first argument is a
 * non-null ad whose size is BANNER, LEADER or MREC.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdSize;

import java.util.ArrayList;

public final class BannerAdFunction implements Function {
   public final EventBridge bridge;

   public BannerAdFunction(EventBridge bridge) {
      this.bridge = bridge;
   }

   @Override
   public final Object call(ArrayList args, InvocationContext context) {
      AppLovinAd ad = (AppLovinAd)args.get(0);

      // A null ad short-circuits to false before getSize is called.
      return ad != null && (ad.getSize() == AppLovinAdSize.BANNER || ad.getSize() == AppLovinAdSize.LEADER || ad.getSize() == AppLovinAdSize.MREC);
   }
}
