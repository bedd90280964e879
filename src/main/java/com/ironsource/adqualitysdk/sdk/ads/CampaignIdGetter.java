/*
 * Function that returns the id of the CampaignEx given as first argument. The BannerHolder is
 * dereferenced after the cast, so a null holder throws NullPointerException.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class CampaignIdGetter
implements Function
{
	public final BannerHolder holder;

	public CampaignIdGetter(BannerHolder adView4)
	{
		this.holder = adView4;
	}

	@Override
	public final Object invoke(ArrayList args, CallContext ctx)
	{
		BannerHolder view = this.holder;
		CampaignEx campaign = (CampaignEx)args.get(0);
		view.getClass();
		return campaign.getId();
	}
}
