/*
 * Bridge function that returns the HTML URL of the CampaignEx passed as its first argument. The
 * BannerHolder and the call context are not read.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class HtmlUrlGetter
  implements BridgeFunction
{
  public final BannerHolder holder;
  
  public HtmlUrlGetter(BannerHolder paramBannerHolder)
  {
    holder = paramBannerHolder;
  }
  
  @Override
  public final Object invoke(ArrayList paramArrayList, CallContext paramCallContext)
  {
    // A missing or wrongly typed first argument throws instead of returning null.
    return ((CampaignEx)paramArrayList.get(0)).getHtmlUrl();
  }
}
