/*
 * Function that ignores its arguments and returns the tt_insert_ad_img resource id from the
 * imported R class; a null holder throws first.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.bytedance.sdk.openadsdk.R;

import java.util.ArrayList;

public final class AdImageIdGetter
implements Function
{
	public final AdInfo2 holder;

	public AdImageIdGetter(AdInfo2 holder8)
	{
		this.holder = holder8;
	}

	@Override
	public final Object invoke(ArrayList args, CallContext ctx)
	{
		this.holder.getClass();
		return R.id.tt_insert_ad_img;
	}
}
