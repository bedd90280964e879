/*
 * Empty abstract base class with only a public no-argument constructor.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public abstract class AbstractHandler {
    public AbstractHandler() {
    }
}
