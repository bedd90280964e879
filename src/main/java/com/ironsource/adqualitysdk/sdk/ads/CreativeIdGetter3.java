/*
 * Function that returns the creative id of the ApiAdResponse given as first argument. The AdSource
 * is dereferenced after the cast, so a null source throws NullPointerException.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.core.api.ApiAdResponse;

import java.util.ArrayList;

public final class CreativeIdGetter3
implements Function
{
	public final AdSource holder;

	public CreativeIdGetter3(AdSource adSource4)
	{
		this.holder = adSource4;
	}

	@Override
	public final Object invoke(ArrayList args, CallContext ctx)
	{
		AdSource source = this.holder;
		ApiAdResponse response = (ApiAdResponse)args.get(0);
		source.getClass();
		return response.getCreativeId();
	}
}
