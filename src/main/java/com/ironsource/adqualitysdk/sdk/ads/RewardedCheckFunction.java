/*
 * Bridge function that casts the first argument to a pubnative VideoAd and returns its
 * isRewarded() flag as a Boolean; an empty argument list throws IndexOutOfBoundsException.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.VideoAd;

public final class RewardedCheckFunction
implements BridgeFunction
{
	public final PubnativeAdapter owner;

	public RewardedCheckFunction(PubnativeAdapter owner)
	{
		this.owner = owner;
	}

	@Override
	public final Object call(ArrayList  arguments, CallContext  context)
	{
		return Boolean.valueOf(((VideoAd)arguments.get(0)).isRewarded());
	}
}
