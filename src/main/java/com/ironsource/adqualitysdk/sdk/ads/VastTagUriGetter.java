/*
 * Function that returns the VAST ad tag URI of the Wrapper given as first argument. The AdHandler
 * is dereferenced after the cast, so a null handler throws.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.Wrapper;

public final class VastTagUriGetter
implements Function
{
	public final AdHandler holder;

	public VastTagUriGetter(AdHandler client)
	{
		this.holder = client;
	}

	@Override
	public final Object invoke(ArrayList args, CallContext ctx)
	{
		AdHandler client = this.holder;
		Wrapper wrapper = (Wrapper)args.get(0);
		client.getClass();
		return wrapper.getVastAdTagURI();
	}
}
