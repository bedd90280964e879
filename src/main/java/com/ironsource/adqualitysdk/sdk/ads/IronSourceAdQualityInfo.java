/*
 * Describes the IronSourceAdQuality class to the ClassDescriptor machinery. It returns that class
 * object directly, fixed StringFog type and class names, and a new EmptyRegistry as metadata on
 * each call.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class IronSourceAdQualityInfo
extends ClassDescriptor
{
	@Override
	public final String getTypeName()
	{
		return StringFog.decrypt("", "");
	}

	@Override
	public final Class loadClass()
	{
		return IronSourceAdQuality.class;
	}

	@Override
	public final String getClassName()
	{
		return StringFog.decrypt("", "");
	}

	@Override
	public final AdapterBase getMetadata()
	{
		return new EmptyRegistry(StringFog.decrypt("", ""));
	}
}
