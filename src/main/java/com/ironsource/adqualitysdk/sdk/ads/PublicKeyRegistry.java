package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of {@link ReporterFactory} keys by id.  The
 * {@link #getPublicKey()} method returns a defensive copy of the bytes of the
 * key stored under id {@code 1}.
 */
public final class PublicKeyRegistry {

    public final ConcurrentHashMap keys = new ConcurrentHashMap();

    public byte[] getPublicKey() {
        ReporterFactory factory = (ReporterFactory) this.keys.get(1);
        if (factory != null) {
            byte[] bytes = factory.getBytes();
            byte[] copy = new byte[bytes.length];
            System.arraycopy(bytes, 0, copy, 0, bytes.length);
            return copy;
        } else {
            throw new IllegalArgumentException(
                    StringFog.decrypt(
                            "",
                            ""
                    )
                            + 1);
        }
    }

}
