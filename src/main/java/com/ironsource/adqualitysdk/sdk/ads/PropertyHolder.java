/*
 * Marker interface with no methods; ReflectiveObjectWrapper implements it and keeps one as its
 * parent.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public interface PropertyHolder {}
