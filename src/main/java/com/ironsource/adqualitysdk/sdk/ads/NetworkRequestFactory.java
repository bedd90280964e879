/*
 * Turns three strings into a BlockStatement: they are tokenized, a fresh parser is set to cursor 0
 * and depth 0, an opening block token is required first, and the remaining tokens are parsed as a
 * block.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public abstract class NetworkRequestFactory {
    public static BlockStatement buildRequest(String str, String str2, String str3) {
        ArrayList tokens = TemplateTokenizer.tokenize(str, str2, str3);
        ExpressionParser expressionParser = new ExpressionParser();
        expressionParser.cursor = 0;
        expressionParser.depth = 0;
        expressionParser.expectToken(tokens, ExpressionParser.TOKEN_BLOCK_START, StringFog.decrypt("", ""));
        return expressionParser.parseBlock(tokens);
    }
}
