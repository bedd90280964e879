/*
 * Reports whether the AppLovin ad in the first argument is of the incentivized type.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdType;

import java.util.ArrayList;

public final class IncentivizedAdFunction implements Function {
   public final EventBridge bridge;

   public IncentivizedAdFunction(EventBridge bridge) {
      this.bridge = bridge;
   }

   @Override
   public final Object call(ArrayList args, InvocationContext context) {
      AppLovinAd ad = (AppLovinAd)args.get(0);

      // A null ad yields false, since the check short-circuits before getType is called.
      return ad != null && ad.getType().equals(AppLovinAdType.INCENTIVIZED);
   }
}
