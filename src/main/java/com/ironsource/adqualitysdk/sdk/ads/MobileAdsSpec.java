/*
 * Adapter spec for the newer Google Mobile Ads SDK: loadClass returns its MobileAds class, the
 * name getters return decoded strings, and getMetadata supplies a new MobileAdsBridgeFactory.
 * LegacyMobileAdsSpec checks this spec's availability to decide whether it applies.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.libraries.ads.mobile.sdk.MobileAds;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class MobileAdsSpec
extends SdkAdapterSpec
{
	public MobileAdsSpec() {}
	
	@Override
	public final String getTypeName()
	{
		return StringFog.decrypt("",
				"");
	}
	
	@Override
	public final Class loadClass()
	{
		return MobileAds.class;
	}
	
	@Override
	public final String getClassName()
	{
		return StringFog.decrypt("", "");
	}
	
	@Override
	public final String getAlias()
	{
		return StringFog.decrypt("", "");
	}
	
	@Override
	public final BridgeFactory getMetadata()
	{
		return new MobileAdsBridgeFactory(StringFog.decrypt("", ""));
	}
}
