/*
 * Empty marker interface; ChainedWebViewClient implements it, but it declares no methods.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public interface EventListener2 {}
