/*
 * Holds a byte array and a type label. The array is stored by reference, not copied.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class EncodedPayload {
    public final byte[] data;

    public final String type;

    public EncodedPayload(byte[] data, String type) {
        this.data = data;
        this.type = type;
    }
}
