/*
 * Function that takes the PublisherAdView checked out of the first argument by
 * ListUtils.getTypedAt and returns its current ad listener. The held AdViewHolder is only
 * dereferenced, so a null holder throws.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;

public final class AdViewListenerGetter
implements Function
{
	public final AdViewHolder holder;

	public AdViewListenerGetter(AdViewHolder holder)
	{
		this.holder = holder;
	}

	@Override
	public final Object invoke(ArrayList args, CallContext context)
	{
		AdViewHolder holder = this.holder;
		holder.getClass();
		return ((PublisherAdView)ListUtils.getTypedAt(args, 0, PublisherAdView.class)).getAdListener();
	}
}
