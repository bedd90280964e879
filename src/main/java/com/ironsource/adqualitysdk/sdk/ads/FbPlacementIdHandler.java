/*
 * Returns the placement id of the Ad passed as the first argument, exposing Ad.getPlacementId
 * through the Function interface.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.facebook.ads.Ad;

import java.util.ArrayList;

public final class FbPlacementIdHandler
  implements Function
{
  public final AdContext owner;
  
  public FbPlacementIdHandler(AdContext paramAdContext)
  {
    owner = paramAdContext;
  }
  
  @Override
  public final Object invoke(ArrayList paramArrayList, InvocationContext paramInvocationContext)
  {
    Ad localAd = (Ad)paramArrayList.get(0);
    owner.getClass();
    return localAd.getPlacementId();
  }
}
