/*
 * Contract for sources that expose a name and a ConfigSnapshot of their metadata.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public interface NamedValueSource {

    String getName();

    ConfigSnapshot getMetadata();
}
