package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

/**
 * Reads the value of a network's root config entry from its tokens. It reads literal values; expressions need the
 * script language's parser (i/u30fc), which is left out of this build (README).
 */
public final class ExpressionParser {

    public final AbstractResolver parseTernary(ArrayList tokens) {
        if (tokens.size() == 1) {
            Token token = (Token) tokens.get(0);
            switch (token.type) {
                case KEYED:
                    return new ScrubbedString(token.value);
                case TAGGED:
                    return new LongKey(Long.valueOf(token.value));
                case DECIMAL:
                    return new DoubleValue(Double.valueOf(token.value));
                default:
                    break;
            }
        }
        throw new IllegalArgumentException(String.valueOf(tokens));
    }
}
