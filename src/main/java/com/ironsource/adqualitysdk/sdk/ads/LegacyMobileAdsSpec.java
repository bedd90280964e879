/*
 * Adapter spec for the older com.google.android.gms.ads MobileAds class that steps aside whenever
 * the newer MobileAdsSpec is available: getTypeName then returns null and loadClass throws
 * ClassNotFoundException.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.MobileAds;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class LegacyMobileAdsSpec
extends SdkAdapterSpec
{
	public LegacyMobileAdsSpec() {}

	@Override
	public final String getTypeName()
	{
		if (ClassAvailability.isAvailable(new MobileAdsSpec())) {
			return null;
		}
		return StringFog.decrypt("", "");
	}

	@Override
	public final Class loadClass()
	throws ClassNotFoundException
	{
		if (ClassAvailability.isAvailable(new MobileAdsSpec())) {
			throw new ClassNotFoundException();
		}
		return MobileAds.class;
	}

	@Override
	public final String getClassName()
	{
		return StringFog.decrypt("", "");
	}

	@Override
	public final BridgeFactory getMetadata()
	{
		try
		{
			// Class.forName is tried only when Prode's runtime name equals this literal; a
			// Throwable from it selects the AdViewHolder factory, otherwise a MobileAdsAdapter is
			// returned.
			if (Prode.class.getName()
					.equals("com.ironsource.adqualitysdk.sdk.i.Prode")) {
				Class.forName(
						StringFog.decrypt("",
								""));
			}
		}
		catch (Throwable localThrowable)
		{
			return new AdViewHolder(StringFog.decrypt("", ""));
		}
		return new MobileAdsAdapter(StringFog.decrypt("", ""));
	}
}
