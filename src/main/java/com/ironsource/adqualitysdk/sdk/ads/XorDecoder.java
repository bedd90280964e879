/*
 * XORs a byte array with a repeating key and decodes the result as UTF-8 text.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.nio.charset.StandardCharsets;

public abstract class XorDecoder {

    public static String xorDecode(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;

        // The key index wraps to 0 at the key length, so with a 3-byte key, data byte 3 uses
        // key[0]. The data array is changed in place.
        for (int dataIndex = 0, keyIndex = 0; dataIndex < dataLength; dataIndex++, keyIndex++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[dataIndex] = (byte) (data[dataIndex] ^ key[keyIndex]);
        }
        return new String(data, StandardCharsets.UTF_8);
    }

}
