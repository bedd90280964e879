/*
 * Factory for Token objects. When enabled, it keeps one cached Token per string in each of four
 * maps; when disabled, it builds a new Token on every request. Two 128-slot arrays hold
 * single-character tokens and two-character tokens, indexed by char code. The map getters are
 * synchronized, so their lookups and inserts run under this cache's lock.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class TokenCache {
    public static final String SPECIAL_KEY_A = StringFog.decrypt("", "");
    public static final String SPECIAL_KEY_B = StringFog.decrypt("", "");
    public static final List<String> KNOWN_KEYS = Arrays.asList(StringFog.decrypt("", ""), StringFog.decrypt("", ""), StringFog.decrypt("", ""), StringFog.decrypt("", ""), StringFog.decrypt("", ""), StringFog.decrypt("", ""), StringFog.decrypt("", ""));

    public static volatile TokenCache instance;
    public static volatile boolean debugEnabled;
    /**
     * Slots are char codes, so only characters below 128 fit.
     */
    public final Token[] charTokens = new Token[128];
    public final Token[] prefixTokens = new Token[128];
    public final HashMap<String, Token> plainTokens = new HashMap<>();
    public final HashMap<String, Token> keyedTokens = new HashMap<>();
    public final HashMap<String, Token> mappedTokens = new HashMap<>();
    public final HashMap<String, Token> specialTokens = new HashMap<>();
    public final boolean enabled;

    public TokenCache() {
        // The flag is read once here, so later changes to debugEnabled affect only caches built
        // afterwards.
        this.enabled = debugEnabled;
        String lower = StringFog.decrypt("", "");
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            // Each character gets its own single-character CHAR token at its code; a character
            // with code 128 or above would throw ArrayIndexOutOfBoundsException.
            charTokens[c] = new Token(TokenType.CHAR, String.valueOf(c));
        }
        List<String> prefixes = Arrays.asList(
                StringFog.decrypt("", ""),
                StringFog.decrypt("", ""),
                StringFog.decrypt("", ""),
                StringFog.decrypt("", ""),
                StringFog.decrypt("", ""),
                StringFog.decrypt("", ""),
                StringFog.decrypt("", ""),
                StringFog.decrypt("", "")
        );
        // Two-character tokens are indexed by their first character
        for (String prefix : prefixes) {
            // Prefixes that share a first character overwrite each other, so only the last one in
            // the list stays.
            prefixTokens[prefix.charAt(0)] = new Token(TokenType.CHAR, prefix);
        }
        for (String key : KNOWN_KEYS) {
            plainTokens.put(key, new Token(TokenType.KNOWN, key));
        }
        plainTokens.put(StringFog.decrypt("", ""), new Token(TokenType.SPECIAL, StringFog.decrypt("", "")));
        plainTokens.put(StringFog.decrypt("", ""), new Token(TokenType.SPECIAL, StringFog.decrypt("", "")));
    }

    /**
     * The static instance is set to null before its maps are cleared, so code that reads instance
     * afterwards does not reach the emptied cache.
     */
    public static synchronized void release() {
        TokenCache previous = instance;
        instance = null;
        if (previous != null) {
            previous.clearAll();
        }
    }

    /**
     * Empties all four maps, including the entries seeded by the constructor; charTokens and
     * prefixTokens are left as they were.
     */
    public synchronized void clearAll() {
        plainTokens.clear();
        keyedTokens.clear();
        mappedTokens.clear();
        specialTokens.clear();
    }

    public synchronized Token getToken(String value) {
        // With caching off, the type is worked out on each call: SPECIAL_KEY_A or SPECIAL_KEY_B
        // gives SPECIAL, a KNOWN_KEYS entry gives KNOWN, and anything else gives PLAIN, with a
        // fresh Token each time.
        if (!enabled) {
            TokenType type = (SPECIAL_KEY_A.equals(value) || SPECIAL_KEY_B.equals(value)) ?
                    TokenType.SPECIAL : (KNOWN_KEYS.contains(value) ? TokenType.KNOWN : TokenType.PLAIN);
            return new Token(type, value);
        }
        // Keys seeded by the constructor come back with the type they were seeded with; any other
        // string gets a new PLAIN entry.
        return getOrCreate(plainTokens, TokenType.PLAIN, value);
    }

    public synchronized Token getKeyedToken(String key) {
        return getOrCreate(keyedTokens, TokenType.KEYED, key);
    }

    public synchronized Token getMappedToken(String key) {
        return getOrCreate(mappedTokens, TokenType.MAPPED, key);
    }

    public synchronized Token getTaggedToken(String tag) {
        return getOrCreate(specialTokens, TokenType.TAGGED, tag);
    }

    /**
     * Not synchronized, because it only reads the array. When enabled it returns the token stored
     * for the first character whatever the second is, or null if that slot is empty. When
     * disabled, 'a' and 'b' give a new CHAR token "ab".
     */
    public Token getCharPairToken(char first, char second) {
        if (!enabled) {
            return new Token(TokenType.CHAR, "" + first + second);
        }
        return prefixTokens[first];
    }

    // Without caching every lookup builds a fresh token
    public Token getOrCreate(HashMap<String, Token> map, TokenType type, String key) {
        if (!enabled) {
            return new Token(type, key);
        }
        // A repeated key returns the instance stored the first time, so one map never holds two
        // tokens for the same string.
        Token token = map.get(key);
        if (token == null) {
            token = new Token(type, key);
            map.put(key, token);
        }
        return token;
    }
}
