/*
 * Predicate over a property holder, deciding whether it matches.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public interface ValueFilter {

    boolean matches(PropertyHolder var);

}
