package com.ironsource.adqualitysdk.sdk.ads;

// The kinds of the tokens that TemplateTokenizer and TokenCache make.
public enum TokenType {
    CHAR,
    SYMBOL,
    KNOWN,
    SPECIAL,
    PLAIN,
    KEYED,
    MAPPED,
    TAGGED,
    DECIMAL
}
