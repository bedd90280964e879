package com.ironsource.adqualitysdk.sdk.ads;

import java.nio.charset.StandardCharsets;

/**
 * Opens the scripts that the server sends encrypted: the content and its tag, under the key derived from the
 * SDK's script key and the message's nonce.
 */
public abstract class CryptoUtils {
    public static final String TAG = CryptoUtils.class.getSimpleName();

    public static byte[] decrypt(String content, String key, String iv, String mac) {
        try {
            EcCrypto crypto = new EcCrypto();
            byte[] nonce = Base64Decoder.decode(iv);
            byte[] data = Base64Decoder.decode(content);
            byte[] tag = Base64Decoder.decode(mac);
            byte[] sealed = new byte[data.length + tag.length];
            System.arraycopy(data, 0, sealed, 0, data.length);
            System.arraycopy(tag, 0, sealed, data.length, tag.length);
            byte[] derived = crypto.deriveKey(key.getBytes(StandardCharsets.UTF_8), nonce, EcCrypto.INFO);
            return crypto.decrypt(derived, nonce, sealed, null);
        } catch (Exception e) {
            ErrorLogger.log(TAG, e.getMessage(), e, false);
            return null;
        }
    }
}
