/*
 * Holder for a 65-byte value whose first byte must be 4, with value-based equals and hashCode and
 * a parser from hex text. The constructor copies its input, and getBytes returns a fresh copy each
 * time.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;

public final class ReporterFactory {

    public final byte[] encoded;

    public ReporterFactory(final byte[] encoded) {
        // Example: a 64-byte array fails here with 64 appended to the message, and a 65-byte array
        // starting with 2 fails the next check.
        if (encoded.length == 65) {
            if (encoded[0] != 4) {
                throw new IllegalArgumentException(
                        StringFog.decrypt(
                                "",
                                ""
                        )
                );
            } else {
                this.encoded = Arrays.copyOf(encoded, encoded.length);
            }
        } else {
            throw new IllegalArgumentException(
                    StringFog.decrypt(
                            "",
                            ""
                    )
                            + encoded.length
            );
        }
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReporterFactory)) {
            return false;
        } else {
            ReporterFactory that = (ReporterFactory) other;
            return Arrays.equals(encoded, that.encoded);
        }
    }

    @Override
    public int hashCode() {
        // Adding 31 shifts the array hash, but equal arrays still give equal hashes, which keeps
        // it consistent with equals.
        return Arrays.hashCode(encoded) + 31;
    }

    @Override
    public String toString() {
        return StringFog.decrypt(
                "",
                ""
                ) + 1
                + StringFog.decrypt(
                "",
                ""
                ) + Arrays.toString(encoded) + "}";
    }

    public byte[] getBytes() {
        return Arrays.copyOf(encoded, encoded.length);
    }

    public static ReporterFactory fromHex(String hex) {
        // An optional prefix, matched against two strings, is dropped by skipping the first two
        // characters.
        if (hex.startsWith(StringFog.decrypt("", ""))
                || hex.startsWith(StringFog.decrypt("", ""))) {
            hex = hex.substring(2);
        }

        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException(
                    StringFog.decrypt(
                            "",
                            ""
                    )
            );
        } else {
            // Example: 130 hex digits give 65 bytes. Pair i is read from characters 2i and 2i+1,
            // so "ff" becomes (byte) 255, that is -1. Non-hex characters make parseInt throw
            // NumberFormatException.
            byte[] bytes = new byte[hex.length() / 2];

            for (int i = 0; i < bytes.length; ++i) {
                int index = i * 2;
                bytes[i] = (byte) Integer.parseInt(hex.substring(index, index + 2), 16);
            }

            return new ReporterFactory(bytes);
        }
    }
}
