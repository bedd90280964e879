/*
 * Bridge function that casts its first argument to an adcom Ad.Display.Banner and returns that
 * banner's ext proto list.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

public final class BannerExtProtoFunction
implements BridgeFunction
{
	public final BannerDataHolder owner;

	public BannerExtProtoFunction(BannerDataHolder owner)
	{
		this.owner = owner;
	}

	@Override
	public final Object call(ArrayList  arguments, CallContext  context)
	{
		// Only index 0 is read, so an empty argument list throws IndexOutOfBoundsException and a
		// non-Banner throws ClassCastException.
		Ad.Display.Banner  arg = (Ad.Display.Banner)arguments.get(0);

		return arg.getExtProtoList();
	}
}
