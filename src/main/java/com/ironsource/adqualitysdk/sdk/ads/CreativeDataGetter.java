/*
 * Function that returns the creative data of the CreativeParams given as first argument. The
 * AdHandler is dereferenced after the cast, so a null handler throws NullPointerException.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vpaid.CreativeParams;

public final class CreativeDataGetter
implements Function
{
	public final AdHandler holder;

	public CreativeDataGetter(AdHandler client3)
	{
		this.holder = client3;
	}

	@Override
	public final Object invoke(ArrayList args, CallContext ctx)
	{
		AdHandler client = this.holder;
		CreativeParams params = (CreativeParams)args.get(0);
		client.getClass();
		return params.getCreativeData();
	}
}
