/*
 * Splits template text into an ordered list of tokens in one left-to-right pass. A switch handles
 * operators, punctuation and quoted literals, using one character of lookahead for two-character
 * operators. Anything else is tried against the identifier, decimal, integer and reference
 * patterns through findMatchAt. Unrecognized input is sent to ErrorReporter and skipped one
 * character at a time, so the scan always moves forward. Most tokens come from a shared TokenCache
 * singleton, created lazily under a lock. Matchers are optionally reused per thread through
 * matcherCache.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tokenizer for the expression-template grammar. Doubled operators ({@code ++}, {@code --},
 * {@code &&}, {@code ||}) and operators followed by {@code =} ({@code ==}, {@code !=},
 * {@code <=}, {@code >=}) are emitted as a single token.
 */
public abstract class TemplateTokenizer {

    static {
        // The decoded value is not used.
        StringFog.decrypt("","");
    }

    /**
     * Compiled once at class load from StringFog strings; the only code that applies them is
     * findMatchAt.
     */
    public static final Pattern identifierPattern       = Pattern.compile(StringFog.decrypt("",""));
    public static final Pattern doubleQuotedPattern     = Pattern.compile(StringFog.decrypt("",""));
    public static final Pattern singleQuotedPattern     = Pattern.compile(StringFog.decrypt("",""));
    public static final Pattern integerPattern          = Pattern.compile(StringFog.decrypt("",""));
    public static final Pattern referencePattern        = Pattern.compile(StringFog.decrypt("",""));
    public static final Pattern decimalPattern          = Pattern.compile(StringFog.decrypt("",""));

    /**
     * Read on every findMatchAt call. When true, each thread reuses one Matcher per Pattern; when
     * false, a new Matcher is made on every call.
     */
    public static volatile boolean useThreadLocalCache = false;
    public static final ThreadLocalMatcherMap matcherCache = new ThreadLocalMatcherMap();

    /**
     * Only templateText is scanned; resolvedPath and rawTemplate are used only to build error
     * reports.
     */
    public static ArrayList tokenize(String resolvedPath, String rawTemplate, String templateText) {
        TokenCache settings;
        // Locking on TokenCache.class makes concurrent first calls share one instance instead of
        // each creating its own.
        synchronized (TokenCache.class) {
            settings = TokenCache.instance;
            if (settings == null) {
                settings = new TokenCache();
                TokenCache.instance = settings;
            }
        }
        ArrayList tokens = new ArrayList();

        int position = 0;
        while (position < templateText.length()) {
            char current = templateText.charAt(position);
            // At the last character the lookahead stays 0, which never equals '=' or a doubled
            // operator. For example, a trailing '!' becomes a single-character token.
            char lookahead = (char) 0;
            if (position + 1 < templateText.length()) {
                lookahead = templateText.charAt(position + 1);
            }

            // A newline skips the switch and reaches the whitespace branch at the end, where it is
            // skipped.
            if (current != '\n') {
                switch (current) {
                    case '!':
                        if (lookahead == '=') {
                            tokens.add(settings.getCharPairToken(current, lookahead));
                            position += 2;
                            continue;
                        }
                        tokens.add(resolveSingleChar(settings, current));
                        position += 1;
                        continue;
                    case '%':
                    case '(':
                    case ')':
                    case '*':
                    case ',':
                    case '.':
                    case '/':
                    case ':':
                    case ';':
                    case '?':
                    case '[':
                    case ']':
                    case '{':
                    case '}':
                        tokens.add(resolveSingleChar(settings, current));
                        position += 1;
                        continue;
                    case '&':
                    case '|':
                        // "&&" and "||" become one token each. A lone '&' or '|' falls through to
                        // the pattern matching below, which reports an error if no pattern matches
                        // there.
                        if (lookahead == current) {
                            tokens.add(settings.getCharPairToken(current, lookahead));
                            position += 2;
                            continue;
                        }
                        // a single '&' or '|' goes to the generic matching below
                        break;
                    case '-':
                    case '+':
                        if (lookahead == current) {
                            tokens.add(settings.getCharPairToken(current, lookahead));
                            position += 2;
                            continue;
                        }
                        tokens.add(resolveSingleChar(settings, current));
                        position += 1;
                        continue;
                    case '=':
                    case '<':
                    case '>':
                        // "==", "<=" and ">=" become one token each; "=<" gives '=' and then '<'.
                        if (lookahead == '=') {
                            tokens.add(settings.getCharPairToken(current, lookahead));
                            position += 2;
                            continue;
                        }
                        tokens.add(resolveSingleChar(settings, current));
                        position += 1;
                        continue;
                    case '"': {
                        String literal = findMatchAt(doubleQuotedPattern, templateText, position);
                        // With no closing match, only the opening quote is skipped after the
                        // report, and the rest of the text is tokenized normally.
                        if (literal == null) {
                            String reason = StringFormatter.format("zOgVkw83\n","gI1t9n0YSWk=\n",new StringBuilder(),resolvedPath);
                            String detail = StringFormatter.format("Blk7Ag==\n","JjBVIvByx4Q=\n",new StringBuilder().append(StringFog.decrypt("","")).append(position),rawTemplate);
                            ErrorReporter.reportError(reason, detail, null, null);
                            position += 1;
                            continue;
                        }
                        String decoded = literal.substring(1, literal.length() - 1);
                        tokens.add(settings.getKeyedToken(decoded));
                        // Advances past the content and both quotes. For example, the literal "ab"
                        // has length 4, the content is "ab", and the position moves by 4.
                        position += decoded.length() + 2;
                        continue;
                    }
                    case '\'': {
                        String literal = findMatchAt(singleQuotedPattern, templateText, position);
                        if (literal == null) {
                            String reason = StringFormatter.format("7dPKYaQa\n","obayBNY1HFE=\n",new StringBuilder(),resolvedPath);
                            String detail = StringFormatter.format("VdpstQ==\n","dbMClXqGSfw=\n",new StringBuilder().append(StringFog.decrypt("","")).append(position),rawTemplate);
                            ErrorReporter.reportError(reason, detail, null, null);
                            position += 1;
                            continue;
                        }
                        String decoded = literal.substring(1, literal.length() - 1);
                        // A one-character single-quoted literal becomes its character code as a
                        // decimal string, for example 'A' becomes "65". Longer contents become
                        // keyed tokens, the same as double-quoted ones.
                        if (decoded.length() == 1) {
                            char c = decoded.charAt(0);
                            tokens.add(settings.getMappedToken(String.valueOf((int) c)));
                        } else {
                            tokens.add(settings.getKeyedToken(decoded));
                        }
                        position += decoded.length() + 2;
                        continue;
                    }
                    default:
                        break;
                }
            }

            if (!Character.isWhitespace(current)) {
                // Tries the patterns in a fixed order: identifier first, then integer, then
                // reference. A null or empty match counts as no match.
                String token = findMatchAt(identifierPattern, templateText, position);
                boolean handled = !TextUtils.isEmpty(token);
                if (handled) {
                    int afterName = position + token.length();
                    // When the name is followed by '.', the decimal pattern is tried from the same
                    // start. If it matches, all of its text becomes one DECIMAL token; otherwise
                    // only the name is emitted, and the '.' is handled on the next pass as
                    // punctuation.
                    if (afterName < templateText.length() && templateText.charAt(afterName) == '.') {
                        String matched = findMatchAt(decimalPattern, templateText, position);
                        if (!TextUtils.isEmpty(matched)) {
                            tokens.add(new Token(TokenType.DECIMAL, matched));
                            position += matched.length();
                        } else {
                            tokens.add(settings.getToken(token));
                            position += token.length();
                        }
                    } else {
                        tokens.add(settings.getToken(token));
                        position += token.length();
                    }
                } else {
                    String literal = findMatchAt(integerPattern, templateText, position);
                    handled = !TextUtils.isEmpty(literal);
                    if (handled) {
                        tokens.add(settings.getTaggedToken(literal));
                        position += literal.length();
                    } else {
                        String reference = findMatchAt(referencePattern, templateText, position);
                        boolean inner = !TextUtils.isEmpty(reference);
                        if (inner) {
                            tokens.add(settings.getMappedToken(reference));
                            position += reference.length();
                        } else {
                            // Reports the offending character and its position, then skips one
                            // character so the loop always ends.
                            String reason = StringFormatter.format("g+mnVphU\n","z4zfM+p7Ygw=\n",new StringBuilder(),resolvedPath);
                            String detail = StringFormatter.format("XhJWag==\n","fns4SuAD+Kw=\n",new StringBuilder().append(StringFog.decrypt("","")).append(current).append(StringFog.decrypt("","")).append(position),rawTemplate);
                            ErrorReporter.reportError(reason, detail, null, null);
                            position += 1;
                        }
                    }
                }
            } else {
                position += 1;
            }
        }

        return tokens;
    }

    /** Token for a single operator or punctuation character, taken from the factory's table when enabled. */
    private static Object resolveSingleChar(TokenCache settings, char current) {
        // When enabled, the table is indexed by the character's code; for example, '(' reads index
        // 40.
        return !settings.enabled ? new Token(TokenType.SYMBOL, String.valueOf(current)) : settings.charTokens[current];
    }

    /**
     * The matcher searches from start to the end of the text rather than requiring a match at
     * start. Regions use anchoring bounds by default, so only a pattern anchored with ^ is tied to
     * start. Callers advance by the length of the match alone.
     */
    public static String findMatchAt(Pattern pattern, String text, int start) {
        Matcher matcher;
        if (useThreadLocalCache) {
            Map<Pattern, Matcher> perThread = matcherCache.get();
            matcher = perThread.get(pattern);
            if (matcher == null) {
                // Created on empty input and reset with the real text before use, so the cached
                // Matcher never keeps state from an earlier call.
                matcher = pattern.matcher("");
                perThread.put(pattern, matcher);
            }
            matcher.reset(text);
        } else {
            matcher = pattern.matcher(text);
        }

        matcher.region(start, text.length());
        if (matcher.find()) {
            return text.substring(matcher.start(), matcher.end());
        }
        return null;
    }
}
