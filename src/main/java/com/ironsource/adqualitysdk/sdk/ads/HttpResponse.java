/*
 * Immutable record of a cache key, an expiry time and a name and id pair; the constructor packs
 * name and id into one TypeIdPair.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class HttpResponse {

    public final String cacheKey;
    public final long expiresAt;
    public final TypeIdPair typeId;

    public HttpResponse(String cacheKey, int id, String name, long expiresAt) {
        this.cacheKey = cacheKey;
        this.expiresAt = expiresAt;
        this.typeId = new TypeIdPair(name, id);
    }

}
