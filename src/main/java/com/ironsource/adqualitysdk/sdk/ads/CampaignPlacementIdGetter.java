/*
 * Reads the placement id from a Mintegral CampaignEx passed as the first argument, so callers can
 * fetch it through the Function interface.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class CampaignPlacementIdGetter implements Function {
  public final BannerHolder handler;

  public CampaignPlacementIdGetter(BannerHolder handler) {
    this.handler = handler;
  }

  @Override
  public final Object evaluate(ArrayList args, InvocationContext context) {
    // An empty list or a non-CampaignEx first argument makes this throw.
    return ((CampaignEx) args.get(0)).getPlacementId();
  }
}
