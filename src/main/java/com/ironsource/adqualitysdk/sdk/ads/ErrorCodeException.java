/*
 * Unchecked exception that carries an integer error code along with the usual message and cause.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class ErrorCodeException extends RuntimeException {

    public final int errorCode;

    public ErrorCodeException(int errorCode, String message, Exception cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
