/*
 * Function that attaches the BannerAdListener in the second argument to the MBBannerView in the
 * first and returns null. Both casts run before the holder is dereferenced, so a wrong argument
 * type fails before a null holder does.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBBannerView;

import java.util.ArrayList;

public final class BannerListenerSetter3
implements Function
{
	public final BannerHolder holder;

	public BannerListenerSetter3(BannerHolder adView5)
	{
		this.holder = adView5;
	}

	@Override
	public final Object invoke(ArrayList args, CallContext ctx)
	{


BannerHolder view = this.holder;


MBBannerView views = (MBBannerView)args.get(0);
BannerAdListener listener7 = (BannerAdListener)args.get(1);
	view.getClass();
views.setBannerAdListener(listener7);

		return null;
	}
}
