/*
 * Builds the pieces of an outgoing request. buildRequestBody serializes the request id, the
 * placement and ad unit from the CacheKey, the key, a time difference and the formatter's
 * description into JSON bytes. buildPacket then frames the already encrypted parts into one binary
 * packet. That packet has a header string, version and type bytes, the time difference, and
 * length-prefixed key, IV, ciphertext and MAC fields.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import org.json.JSONObject;

public final class RequestEncoder {
    public static final Charset JSON_CHARSET = Charset.forName(StringFog.decrypt("", ""));
    public static final Charset HEADER_CHARSET = Charset.forName(StringFog.decrypt("", ""));
    public final CacheKey appInfo;
    public final EcCrypto configInfo;
    public final PublicKeyRegistry deviceInfo;

    public RequestEncoder(EcCrypto ecCrypto, PublicKeyRegistry vault, CacheKey appInfo) {
        this.configInfo = ecCrypto;
        this.deviceInfo = vault;
        this.appInfo = appInfo;
    }

    /**
     * Any failure while building the JSON, including one from formatter.describe, is rethrown as
     * an unchecked RuntimeException.
     */
    public final byte[] buildRequestBody(String requestId, String key, long diffTime, ErrorCodeFormatter formatter) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringFog.decrypt("", ""), requestId);
            jSONObject.put(StringFog.decrypt("", ""), this.appInfo.placement);
            jSONObject.put(StringFog.decrypt("", ""), this.appInfo.adUnit);
            jSONObject.put(StringFog.decrypt("", ""), key);
            jSONObject.put(StringFog.decrypt("", ""), diffTime);
            jSONObject.put(StringFog.decrypt("", ""), formatter.describe());
            return jSONObject.toString().getBytes(JSON_CHARSET);
        } catch (Exception e) {
            throw new RuntimeException(StringFog.decrypt("", ""), e);
        }
    }

    public static byte[] buildPacket(long diffTime, byte[] encKey, byte[] iv, byte[] encData, byte[] mac) {
        try {
            // 20 bytes of fixed header plus the length prefixes of the variable parts
            int packetSize = encKey.length + 20 + iv.length + 2 + encData.length + 4 + mac.length;
            // The computed size is only an initial capacity; the stream grows if the header needs
            // more room.
            ByteArrayOutputStream baos = new ByteArrayOutputStream(packetSize);
            DataOutputStream out = new DataOutputStream(baos);
            out.write(StringFog.decrypt("", "").getBytes(HEADER_CHARSET));
            out.writeByte(0x01);
            out.writeShort(0x01);
            // DataOutputStream writes big-endian, so diffTime takes exactly 8 bytes, most
            // significant byte first.
            out.writeLong(diffTime);
            out.writeByte(2);
            out.writeByte(2);
            out.writeByte(1);
            // writeByte keeps only the low 8 bits, so encKey must be shorter than 256 bytes. For
            // example, a length of 300 would be written as 44.
            out.writeByte(encKey.length);
            out.write(encKey);
            // The IV length prefix is also one byte, so the IV must be at most 255 bytes long.
            out.writeByte(iv.length);
            out.write(iv);
            // writeShort keeps 16 bits, so encData must be under 65536 bytes. For example, 70000
            // would be written as 4464.
            out.writeShort(encData.length);
            out.write(encData);
            // The MAC length takes a full 4-byte int, so it has no practical size limit, unlike
            // the other prefixes.
            out.writeInt(mac.length);
            out.write(mac);
            out.flush();
            return baos.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(StringFog.decrypt("", ""), e);
        }
    }
}
