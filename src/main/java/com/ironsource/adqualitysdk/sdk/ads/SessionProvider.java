/*
 * Factory whose createSession returns an ErrorCodeFormatter; ProviderRegistry holds the registered
 * one.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public interface SessionProvider {
    ErrorCodeFormatter createSession();
}
