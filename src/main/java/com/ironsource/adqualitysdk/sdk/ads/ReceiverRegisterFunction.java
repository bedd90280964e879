/*
 * Script-callable wrapper that registers a receiver on an AppLovinBroadcastManager for an
 * IntentFilter.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.IntentFilter;

import com.applovin.impl.sdk.AppLovinBroadcastManager;

import java.util.ArrayList;

public final class ReceiverRegisterFunction implements Function {
   public final EventBridge bridge;

   public ReceiverRegisterFunction(EventBridge bridge) {
      this.bridge = bridge;
   }

   @Override
   public final Object call(ArrayList args, InvocationContext context) {
      // The argument order is fixed: the manager at index 0, the receiver at 1 and the filter at
      // 2; a wrong type throws ClassCastException.
      AppLovinBroadcastManager manager = (AppLovinBroadcastManager)args.get(0);
      AppLovinBroadcastManager.Receiver receiver = (AppLovinBroadcastManager.Receiver)args.get(1);
      IntentFilter filter = (IntentFilter)args.get(2);

      manager.registerReceiver(receiver, filter);
      // Returns null because the call exists only for its side effect.
      return null;
   }
}
