/*
 * Carries a numeric error code beside its message as a Throwable, given either directly or from
 * one of three preset types. toString shows both, for example KPError{code=10404, message=No
 * offers}.
 */
package com.cymevia.sdk;

/** An error of the SDK: a code and a message. */
public class KPError extends Throwable {

    public enum Type {
        loadFailed(10400, "Ad failed to load"),
        noOffer(10404, "No offers"),
        loadFailedWebViewInit(10401, "Ad failed to load: WebView init failed");

        private final int code;
        private final String message;

        Type(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    private final int mCode;

    public KPError(int code, String message) {
        super(message);
        mCode = code;
    }

    public KPError(Type type) {
        // A preset supplies both parts, so noOffer yields code 10404.
        this(type.code, type.message);
    }

    public int getCode() {
        return mCode;
    }

    @Override
    public String toString() {
        return "KPError{code=" + mCode + ", message=" + getMessage() + "}";
    }
}
