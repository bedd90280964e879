/*
 * Sets an AdListener on a Facebook AdView through the Function interface. Index 0 must hold the
 * view and index 1 the listener, and the call always returns null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

import java.util.ArrayList;

public final class FbAdListenerHandler
  implements Function
{
  public final AdContext owner;
  
  public FbAdListenerHandler(AdContext paramAdContext)
  {
    owner = paramAdContext;
  }
  
  @Override
  public final Object invoke(ArrayList paramArrayList, InvocationContext paramInvocationContext)
  {
    AdView localAdView = (AdView)paramArrayList.get(0);
    AdListener localAdListener = (AdListener)paramArrayList.get(1);
    owner.getClass();
    localAdView.setAdListener(localAdListener);
    return null;
  }
}
