/*
 * Function returning the app id of the TTAdConfig given as first argument. The cast throws
 * ClassCastException for any other type before the holder is dereferenced, and a null holder
 * throws.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.bytedance.sdk.openadsdk.TTAdConfig;

import java.util.ArrayList;

public final class AppIdGetter2
implements Function
{
	public final AdInfo2 holder;

	public AppIdGetter2(AdInfo2 holder4)
	{
		this.holder = holder4;
	}

	@Override
	public final Object invoke(ArrayList args, CallContext ctx)
	{
		AdInfo2 holder = this.holder;
		TTAdConfig config = (TTAdConfig)args.get(0);
		holder.getClass();
		return config.getAppId();
	}
}
