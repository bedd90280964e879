/*
 * AdapterBase variant that is always enabled and takes its name from a fixed StringFog string. It
 * returns an empty parameter map and resolves no class, returning null for any name.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class DefaultBridgeHandler
extends AdapterBase
{
	public DefaultBridgeHandler(String s)
	{
		super(s);
	}

	@Override
	public final String computeName()
	{
		return StringFog.decrypt("", "");
	}


	@Override
	public final boolean isEnabled()
	{
		return true;
	}

	@Override
	public final HashMap getParams()
	{
		// Returns a new map on each call, so a caller that changes it does not affect later calls.
		return new HashMap();
	}

	@Override
	public final Class resolveClass(String className)
	{
		return null;
	}
}
