/*
 * A value holding an error code and message for the app. The KPError constructor copies both from
 * that error, and toString prints them as DorlebexError{code=…, message=…}.
 */
package net.dorlebex.sdk;

import com.cymevia.sdk.KPError;

/** An error reported to the app: a code and a message. */
public class DorlebexError {
    private final int code;
    private final String message;

    public DorlebexError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public DorlebexError(KPError error) {
        this(error.getCode(), error.getMessage());
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DorlebexError{code=" + code + ", message=" + message + "}";
    }
}
