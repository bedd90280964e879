/*
 * Function that returns getData() of the TTAdConfig given as first argument. The cast runs before
 * the holder is dereferenced, and a null holder throws.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.bytedance.sdk.openadsdk.TTAdConfig;

import java.util.ArrayList;

public final class AdConfigDataGetter
implements Function
{
	public final AdInfo2 holder;

	public AdConfigDataGetter(AdInfo2 holder5)
	{
		this.holder = holder5;
	}

	@Override
	public final Object invoke(ArrayList args, CallContext ctx)
	{
		AdInfo2 holder = this.holder;
		TTAdConfig config = (TTAdConfig)args.get(0);
		holder.getClass();
		return config.getData();
	}
}
