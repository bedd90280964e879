package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;

import java.util.Arrays;

/**
 * Encrypts the SDK's requests to its server's public key and decrypts the answers with the secret kept per request.
 */
public final class AdQualityClient {
    public final PublicKeyRegistry reporters = new PublicKeyRegistry();
    public final ExpiringCache cache = new ExpiringCache();
    public final RequestEncoder requestEncoder;
    public volatile ErrorCodeFormatter errorCodeFormatter;

    public AdQualityClient(CacheKey appInfo) {
        requestEncoder = new RequestEncoder(new EcCrypto(), reporters, appInfo);
    }

    public final void start(Context context) {
        errorCodeFormatter = SessionTracker.INSTANCE.formatter;
    }

    public final ErrorCodeFormatter getErrorCode() {
        return errorCodeFormatter;
    }

    // The answer is the nonce followed by the ciphertext, under the key derived from the request's secret.
    public final byte[] decrypt(byte[] data, String requestId) {
        CacheEntry2 entry = (CacheEntry2) cache.entries.remove(requestId);
        if (entry == null || data.length <= 12) {
            return null;
        }
        byte[] nonce = Arrays.copyOfRange(data, 0, 12);
        byte[] key = requestEncoder.configInfo.deriveKey(entry.data, nonce, EcCrypto.INFO);
        return requestEncoder.configInfo.decrypt(key, nonce, Arrays.copyOfRange(data, 12, data.length), null);
    }
}
