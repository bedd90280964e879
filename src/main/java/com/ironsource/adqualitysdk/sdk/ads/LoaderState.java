/*
 * Mutable pair of a TypeMatcher config and an ActionDispatcher, both null until assigned.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class LoaderState {
    public TypeMatcher config;
    public ActionDispatcher dispatcher;
}
