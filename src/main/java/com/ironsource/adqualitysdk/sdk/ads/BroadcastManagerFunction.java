/*
 * Script-callable accessor that returns the AppLovinBroadcastManager instance for the Context
 * passed as the first argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;

import com.applovin.impl.sdk.AppLovinBroadcastManager;

import java.util.ArrayList;

public final class BroadcastManagerFunction implements Function {
   public final EventBridge bridge;

   public BroadcastManagerFunction(EventBridge bridge) {
      this.bridge = bridge;
   }

   @Override
   public final Object call(ArrayList args, InvocationContext context) {
      Context appContext = (Context)args.get(0);

      // The result becomes the first argument expected by ReceiverRegisterFunction.
      return AppLovinBroadcastManager.getInstance(appContext);
   }
}
