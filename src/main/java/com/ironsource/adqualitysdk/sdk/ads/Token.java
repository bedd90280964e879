/*
 * Holds a token type and its text. toString joins the type's string form, a separator and the
 * value, and gives "null" for either field when it is null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class Token {
    public final TokenType type;
    public final String value;

    public Token(TokenType type, String value) {
        this.type = type;
        this.value = value;
    }

    @Override 
    public String toString() {
        String typeLabel = String.valueOf(type);
        String separator = StringFog.decrypt("", "");
        return typeLabel + separator + value;
    }
}
