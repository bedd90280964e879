/*
 * Exposes CBInPlay.getLocation through the Function interface: the first element of the argument
 * list must be a CBInPlay, and its location is returned.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.chartboost.sdk.InPlay.CBInPlay;

import java.util.ArrayList;

public final class CbLocationHandler
  implements Function
{
  public final ChartboostRegistry owner;
  
  public CbLocationHandler(ChartboostRegistry paramChartboostRegistry)
  {
    owner = paramChartboostRegistry;
  }
  
  @Override
  public final Object invoke(ArrayList paramArrayList, InvocationContext paramInvocationContext)
  {
    CBInPlay localCBInPlay = (CBInPlay)paramArrayList.get(0);
    owner.getClass();
    return localCBInPlay.getLocation();
  }
}
