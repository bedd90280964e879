package com.ironsource.adqualitysdk.sdk.ads;

/**
 * Holder that stores the given remote configuration source.
 */
public final class ContextHolder extends JsonHolder {
    public ContextHolder(RemoteConfigSource source) {
        jsonHolder = source;
    }
}
