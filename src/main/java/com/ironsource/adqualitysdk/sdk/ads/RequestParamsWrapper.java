/*
 * Holds a single RequestParams reference set once at construction, with no null check.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class RequestParamsWrapper
{
	
	public final RequestParams params;
	
	public RequestParamsWrapper(RequestParams params)
	{
		this.params = params;
	}
}
