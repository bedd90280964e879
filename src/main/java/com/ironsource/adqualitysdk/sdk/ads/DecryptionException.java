/*
 * Checked exception that AesCipher.decrypt throws for input it cannot decrypt or verify.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class DecryptionException extends Exception {

    public DecryptionException(final String message) {
        super(message);
    }
}
