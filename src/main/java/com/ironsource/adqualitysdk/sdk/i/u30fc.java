/*
 * Parses a token list by recursive descent into statement and expression nodes, using the shared
 * cursor ﾒ as the read position for every method. Statement parsing in ﾇ(ArrayList) dispatches on
 * a leading word and calls into the expression chain ﻛ → ﺙ → ﾇ(List) → ﱡ → ﻐ → ﻏ → ｋ. Each level
 * calls the next tighter level for its operands and steps ﾒ back by one when the token it read is
 * not one of its operators. Every node built passes through a static interning cache, so equal
 * nodes are shared. Errors throw u157d carrying the statement counter ﾇ, and a fresh instance
 * starts reading at index 0.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.util.Pair;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Recursive-descent parser that turns a token list into expression and statement nodes.
 */
public final class u30fc {
    /**
     * Keyword and symbol texts that the statement and primary parsers compare against token text;
     * each is filled once in the static block.
     */
    public static final String ﻏ;
    public static final String ﺙ;
    public static final String ﱡ;
    public static final String ﱟ;
    public static final String ﮐ;
    public static final String ﮌ;
    public static final String ﮉ;
    public static final String ﭸ;
    public static final String ﭴ;
    public static final String ﭖ;
    public static final String ףּ;
    public static final String סּ;
    public static final String טּ;
    // Interning cache for expression nodes.
    public static final HashMap ﻛ;
    // Interning cache for statement nodes.
    public static final HashMap ﻐ;
    // Index of the next token to read.
    public int ﾒ = 0;
    // Statement counter reported with parse errors.
    public int ﾇ = 0;
    // Current block nesting depth.
    public byte ｋ = 0;

    static {
        StringFog.decrypt("", "");
        ﻏ = StringFog.decrypt("", "");
        ﺙ = StringFog.decrypt("", "");
        ﱡ = StringFog.decrypt("", "");
        ﱟ = StringFog.decrypt("", "");
        ﮐ = StringFog.decrypt("", "");
        ﮌ = StringFog.decrypt("", "");
        ﮉ = StringFog.decrypt("", "");
        ﭸ = StringFog.decrypt("", "");
        ﭴ = StringFog.decrypt("", "");
        ﭖ = StringFog.decrypt("", "");
        ףּ = StringFog.decrypt("", "");
        סּ = StringFog.decrypt("", "");
        טּ = StringFog.decrypt("", "");
        // Both caches are static, so a node interned by one parser instance is returned to every
        // other instance that builds an equal node.
        ﻛ = new HashMap<>();
        ﻐ = new HashMap<>();
    }

    // Returns the current token without consuming it, or null at the end of the list.
    public final r ﱟ(List list) {
        // Any exception from the list access, such as a ClassCastException when an element is not
        // an r, is rethrown as u157d tagged with the statement counter ﾇ.
        try {
            if (ﾒ < list.size()) {
                return (r) list.get(ﾒ);
            }
            // A null here tells callers the list is exhausted; several callers then call the
            // consuming ﾒ(List), which raises the end-of-list error.
            return null;
        } catch (Exception e) {
            String message = StringFog.decrypt("", "");
            throw new u157d(ﾇ, message, e);
        }
    }

    // Returns the cached equal statement node, or caches and returns the given one.
    public static u559 ﾒ(u559 statement) {
        // Lookup relies on the node classes' equals and hashCode: the first instance stored for an
        // equality class is returned for all later equal ones, and the argument is then discarded.
        HashMap map = ﻐ;
        u559 cached = (u559) map.get(statement);
        if (cached == null) {
            map.put(statement, statement);
            return statement;
        }
        return cached;
    }

    // Fails with a parse error unless the token text equals the expected text.
    public final void ﾒ(r token, String expected, Object node, String hint) {
        // On mismatch the message combines the expected text, the actual token text, the optional
        // node for context and the optional hint, and ﾒ(String) throws it, so nothing is returned
        // on failure.
        if (!token.ﾇ.equals(expected)) {
            ﾒ(ﾒ(u30fe.ﾒ("", "", u715.ﾒ("", "", new StringBuilder(), expected)),
                    u30fe.ﾒ("", "",
                    new StringBuilder().append(StringFog.decrypt("", "")).append(token.ﾇ)), node, hint));
            throw null;
        }
    }

    // Returns the cached equal expression node, or caches and returns the given one.
    public static u1f3d ﾒ(u1f3d node) {
        HashMap map = ﻛ;
        u1f3d cached = (u1f3d) map.get(node);
        if (cached == null) {
            map.put(node, node);
            return node;
        }
        return cached;
    }

    // Parses statements up to the closing token of a block.
    public final u1681 ﾒ(ArrayList list) {
        ArrayList statements = new ArrayList<>();
        // Depth is raised before the nested statements parse, so a block nested in this one
        // records depth + 1, while this node records its own depth, e.g. 1 for a top-level block
        // when ｋ started at 0.
        byte depth = ++ｋ;
        r token = ﱟ(list);
        while (true) {
            // A missing closing token makes the lookahead null; calling the consuming ﾒ(List) at
            // the end of the list then throws the parse error instead of dereferencing null.
            if (token == null) {
                ﾒ((List) list);
            }
            String closing = StringFog.decrypt("", "");
            if (token.ﾇ.equals(closing)) {
                break;
            }
            // The counter is bumped before each statement so an error inside it reports that
            // statement's count.
            ﾇ++;
            statements.add(ﾇ(list));
            token = ﱟ(list);
        }
        // Consumes the closing token that ended the loop, counts it as a statement step and
        // restores the depth for the caller.
        ﾒ++;
        ﾇ++;
        ｋ--;
        return (u1681) ﾒ(new u1681(statements, depth));
    }

    // Consumes the next token and checks its text.
    public final void ﾒ(ArrayList list, String expected, String hint) {
        // The token is consumed before the check, so the cursor has advanced past it even when the
        // check throws.
        ﾒ(ﾒ((List) list), expected, null, hint);
    }

    // Parses a single statement.
    public final u559 ﾇ(ArrayList list) {
        // The leading word is consumed here; the default case steps ﾒ back so an expression
        // statement sees the word again.
        String word = ﾒ((List) list).ﾇ;
        int index;
        // Matches on hashCode first and confirms with equals, so a different word with the same
        // hash gets -1 and falls to the expression statement.
        switch (word.hashCode()) {
            case -934396624:
                if (word.equals(ﮐ)) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case -567202649:
                if (word.equals(ﮉ)) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 59:
                if (word.equals(StringFog.decrypt("", ""))) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case 123:
                if (word.equals(ﭸ)) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 3357:
                if (word.equals(ﻏ)) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 101577:
                if (word.equals(ﱡ)) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 115131:
                if (word.equals(ﭴ)) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case 116519:
                if (word.equals(טּ)) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case 94001407:
                if (word.equals(ﮌ)) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case 113101617:
                if (word.equals(ﱟ)) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // Only the loop form fills update and only the conditional form fills alternative; both
        // start null so an absent part stays null in the node.
        u1f3d update = null;
        u559 alternative = null;
        switch (index) {
            case 0:
                // An empty statement carries a null expression.
                return ﾒ(new u3b9(null));
            case 1:
                {
                    // Conditional form: a required opening token, a condition, a closing token
                    // checked with the condition as context, then a body statement.
                    ﾒ(list, StringFog.decrypt("", ""),
                            StringFog.decrypt("",
                            ""));
                    u1f3d condition = ﻛ(list);
                    String closing = StringFog.decrypt("", "");
                    String hint = StringFog.decrypt("",
                            "");
                    ﾒ(ﾒ((List) list), closing, condition, hint);
                    u559 body = ﾇ(list);
                    // The size check guards the peek, which would return null when the body was
                    // the last statement in the list; without the ﺙ word the node keeps a null
                    // alternative.
                    if (ﾒ < list.size()) {
                        r next = ﱟ(list);
                        String alternativeWord = ﺙ;
                        if (next.ﾇ.equals(alternativeWord)) {
                            ﾒ++;
                            alternative = ﾇ(list);
                        }
                    }
                    // The current block depth ｋ is stored with the node.
                    return ﾒ(new u1f0(condition, body, alternative, ｋ));
                }
            case 2:
                {
                    // Loop form with three sections: an optional init, a required condition and an
                    // optional update, followed by a body statement.
                    ﾒ(list, StringFog.decrypt("", ""),
                            StringFog.decrypt("",
                            ""));
                    String initSeparator = StringFog.decrypt("", "");
                    u1f3d init;
                    // Calling the consumer at the end of input throws, so the peek on the next
                    // line never sees null.
                    if (ﱟ(list) == null) ﾒ((List) list);
                    // If the init is empty the separator is skipped by ﾒ++ alone; otherwise the
                    // init expression is parsed and the separator checked, so both paths leave ﾒ
                    // just after the separator.
                    if (!ﱟ(list).ﾇ.equals(initSeparator)) {
                        init = ﻛ(list);
                        String initHint = u3d9.ﾒ("", "",
                                new StringBuilder(), initSeparator);
                        ﾒ(ﾒ((List) list), initSeparator, init, initHint);
                    } else {
                        init = null;
                        ﾒ++;
                    }
                    // Unlike init and update, the condition has no empty path and is always parsed
                    // as an expression before its separator is checked.
                    u1f3d condition = ﻛ(list);
                    String conditionSeparator = StringFog.decrypt("", "");
                    String conditionHint = StringFog.decrypt("", "");
                    ﾒ(ﾒ((List) list), conditionSeparator, condition, conditionHint);
                    String closing = StringFog.decrypt("", "");
                    if (ﱟ(list) == null) ﾒ((List) list);
                    // Same pattern as init: an immediate closing token is skipped and update stays
                    // null.
                    if (!ﱟ(list).ﾇ.equals(closing)) {
                        update = ﻛ(list);
                        String updateHint = u3d9.ﾒ("", "",
                                new StringBuilder(), closing);
                        ﾒ(ﾒ((List) list), closing, update, updateHint);
                    } else {
                        ﾒ++;
                    }
                    // The body statement is parsed after the closing token and becomes the last
                    // constructor argument.
                    return ﾒ(new u443(init, condition, update, ﾇ(list)));
                }
            case 3:
                {
                    // Two-part form: a checked opening token, a condition, a checked closing
                    // token, then the body statement.
                    ﾒ(list, StringFog.decrypt("", ""),
                            StringFog.decrypt("",
                            ""));
                    u1f3d condition = ﻛ(list);
                    ﾒ(list, StringFog.decrypt("", ""),
                            StringFog.decrypt("",
                            ""));
                    return ﾒ(new j1(condition, ﾇ(list)));
                }
            case 4:
                {
                    // Value form: a terminator right after the word gives a node with a null
                    // value; the peek does not consume it, so the check below consumes the
                    // terminator in both branches.
                    r next = ﱟ(list);
                    if (next == null) ﾒ((List) list);
                    String terminator = StringFog.decrypt("", "");
                    u559 statement;
                    if (next.ﾇ.equals(terminator)) {
                        statement = ﾒ(new u1d5e(null));
                    } else {
                        statement = ﾒ(new u1d5e(ﻛ(list)));
                    }
                    String closing = StringFog.decrypt("", "");
                    String hint = StringFog.decrypt("",
                            "");
                    ﾒ(ﾒ((List) list), closing, statement, hint);
                    return statement;
                }
            case 5:
                // Bare word forms whose only requirement is the following checked token.
                ﾒ(list, StringFog.decrypt("", ""),
                        StringFog.decrypt("", ""));
                return ﾒ(new u28e());
            case 6:
                ﾒ(list, StringFog.decrypt("", ""),
                        StringFog.decrypt("", ""));
                return ﾒ(new u3ab());
            case 7:
                // Starts a nested block; the opener was already consumed as the leading word,
                // which is what the block parser expects.
                return ﾒ(list);
            case 8:
                {
                    // Two-block form: the ﭸ opener and a block, the ﭖ word, a checked token, a
                    // name, another checked token, the opener again and a second block; the name
                    // becomes a variable node passed with both blocks.
                    String blockOpening = ﭸ;
                    ﾒ(list, blockOpening,
                            StringFog.decrypt("",
                            ""));
                    u1681 firstBlock = ﾒ(list);
                    ﾒ(list, ﭖ,
                            StringFog.decrypt("",
                            ""));
                    ﾒ(list, StringFog.decrypt("", ""),
                            StringFog.decrypt("",
                            ""));
                    r nameToken = ﾒ((List) list);
                    q nameType = q.ﾇ;
                    String hint = StringFog.decrypt("", "");
                    // The name token must have type q.ﾇ; otherwise the message reports both type
                    // names with the first block as context.
                    if (!nameToken.ﾒ.equals(nameType)) {
                        ﾒ(ﾒ(nameType.toString(), nameToken.ﾒ.toString(), firstBlock, hint));
                        throw null;
                    }
                    e0 variable = (e0) ﾒ(new e0(nameToken.ﾇ));
                    ﾒ(list, StringFog.decrypt("", ""),
                            StringFog.decrypt("",
                            ""));
                    ﾒ(list, blockOpening,
                            StringFog.decrypt("",
                            ""));
                    u1681 secondBlock = ﾒ(list);
                    return ﾒ(new x(firstBlock, secondBlock, variable));
                }
            case 9:
                {
                    // The item-list parser expects its opener already consumed; here only the
                    // leading word was consumed, and items are parsed by ufb40 up to the given
                    // closing text.
                    ArrayList items = ﾒ(list, StringFog.decrypt("", ""), new ufb40(this));
                    return ﾒ(new f0(items));
                }
            default:
                {
                    // Not a recognised word: step back so the word is re-read as the start of an
                    // expression, which must then end with the checked terminator.
                    ﾒ--;
                    u1f3d expression = ﻛ(list);
                    String terminator = StringFog.decrypt("", "");
                    String hint = StringFog.decrypt("", "");
                    ﾒ(ﾒ((List) list), terminator, expression, hint);
                    return ﾒ(new u3b9(expression));
                }
        }
    }

    // Parses a member access or member call on the given target.
    public final u1f3d ﾒ(u1f3d target, List list) {
        // Called after the member suffix token was consumed; the member name must be a token of
        // type q.ﾇ or u157d is thrown with the token's text.
        r nameToken = ﾒ(list);
        q type = nameToken.ﾒ;
        q nameType = q.ﾇ;
        ArrayList extraArgs = null;
        if (type != nameType) {
            String message = StringFog.decrypt("", "") + nameToken;
            throw new u157d(ﾇ, message, null);
        }
        String name = nameToken.ﾇ;
        r next = ﾒ(list);
        String opening = StringFog.decrypt("", "");
        // With the first opener, an extra item list parsed by ufb32 comes first, and the next
        // consumed token must match a second checked text before the argument list is parsed.
        if (next.ﾇ.equals(opening)) {
            extraArgs = ﾒ(list, StringFog.decrypt("", ""), new ufb32(this));
            String closing = StringFog.decrypt("", "");
            String hint = StringFog.decrypt("",
                    "");
            ﾒ(ﾒ(list), closing, extraArgs, hint);
        } else {
            String callOpening = StringFog.decrypt("", "");
            // Neither opener: the token is unread and a plain member node u14ef is returned; the
            // call opener falls through to the argument list with extraArgs still null.
            if (!next.ﾇ.equals(callOpening)) {
                ﾒ--;
                return ﾒ(new u14ef(target, name));
            }
        }
        // The argument list uses u4e00 as its item parser, the same one ｋ uses for calls and list
        // literals.
        ArrayList args = ﾒ(list, StringFog.decrypt("", ""), new u4e00(this));
        return ﾒ(new u5d3(target, name, extraArgs, args));
    }

    // Parses an expression with an optional two-branch conditional suffix.
    public final u1f3d ﻛ(List list) {
        // The condition comes from the next tighter level, so this conditional suffix binds
        // loosest of all expression forms.
        u1f3d condition = ﺙ(list);
        // Guarded by size because the peek returns null at the end of input.
        if (ﾒ < list.size()) {
            r next = ﱟ(list);
            String marker = StringFog.decrypt("", "");
            if (next.ﾇ.equals(marker)) {
                ﾒ++;
                // Both branches recurse into ﻛ, so nested conditionals in either branch parse
                // fully; the separator between the branches is required.
                u1f3d first = ﻛ(list);
                String separator = StringFog.decrypt("", "");
                String hint = StringFog.decrypt("", "");
                ﾒ(ﾒ(list), separator, first, hint);
                u1f3d second = ﻛ(list);
                return ﾒ(new k(condition, first, second));
            }
        }
        return condition;
    }

    // Parses one precedence level of binary operators (right-recursive).
    public final u1f3d ﺙ(List list) {
        // Right-recursive: for a op b op c the right side is parsed by calling ﺙ again, giving a
        // op (b op c); ﾇ(List), ﱡ and ﻐ build the same shape.
        u1f3d left = ﾇ(list);
        if (ﾒ < list.size()) {
            // The operator is consumed before it is recognised, so the unmatched path must step ﾒ
            // back by one to leave the token for the caller.
            String op = ﾒ(list).ﾇ;
            int hashCode = op.hashCode();
            int index;
            if (hashCode != 1216) {
                if (hashCode == 3968 && op.equals(StringFog.decrypt("", ""))) {
                    index = 1;
                } else {
                    index = -1;
                }
            } else if (op.equals(StringFog.decrypt("", ""))) {
                index = 0;
            } else {
                index = -1;
            }
            // Index 0 builds u15aa and index 1 builds ufb5c; any other token returns left
            // unchanged.
            if (index != 0) {
                if (index != 1) {
                    ﾒ--;
                    return left;
                }
                return ﾒ(new ufb5c(left, ﺙ(list)));
            }
            return ﾒ(new u15aa(left, ﺙ(list)));
        }
        return left;
    }

    // Parses one precedence level of binary and postfix operators.
    public final u1f3d ﱡ(List list) {
        // Sits between ﾇ(List) and ﻐ in the chain, so its operands come from ﻐ.
        u1f3d left = ﻐ(list);
        if (ﾒ < list.size()) {
            String op = ﾒ(list).ﾇ;
            int hashCode = op.hashCode();
            int index;
            if (hashCode != 43) {
                if (hashCode != 45) {
                    if (hashCode != 1376) {
                        if (hashCode == 1440 && op.equals(StringFog.decrypt("", ""))) {
                            index = 3;
                        } else {
                            index = -1;
                        }
                    } else if (op.equals(StringFog.decrypt("", ""))) {
                        index = 2;
                    } else {
                        index = -1;
                    }
                } else if (op.equals(StringFog.decrypt("", ""))) {
                    index = 1;
                } else {
                    index = -1;
                }
            } else if (op.equals(StringFog.decrypt("", ""))) {
                index = 0;
            } else {
                index = -1;
            }
            // Indexes 0 and 1 are binary and recurse into ﱡ for the right operand; indexes 2 and 3
            // are postfix and wrap left alone without reading an operand.
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            ﾒ--;
                            return left;
                        }
                        // The postfix forms cast left to e0, so they require a plain name on the
                        // left; any other node makes the cast throw ClassCastException rather than
                        // u157d.
                        return ﾒ(new uff98((e0) left));
                    }
                    return ﾒ(new ufc62((e0) left));
                }
                return ﾒ(new ufe8b(left, ﱡ(list)));
            }
            return ﾒ(new u1ecb(left, ﱡ(list)));
        }
        return left;
    }

    // Parses one precedence level of binary operators (right-recursive).
    public final u1f3d ﻐ(List list) {
        // Operands come from ﻏ, making this the tightest binary level; each of its three operators
        // recurses into ﻐ for the right side.
        u1f3d left = ﻏ(list);
        if (ﾒ < list.size()) {
            String op = ﾒ(list).ﾇ;
            int hashCode = op.hashCode();
            int index;
            if (hashCode != 37) {
                if (hashCode != 42) {
                    if (hashCode == 47 && op.equals(StringFog.decrypt("", ""))) {
                        index = 1;
                    } else {
                        index = -1;
                    }
                } else if (op.equals(StringFog.decrypt("", ""))) {
                    index = 0;
                } else {
                    index = -1;
                }
            } else if (op.equals(StringFog.decrypt("", ""))) {
                index = 2;
            } else {
                index = -1;
            }
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        ﾒ--;
                        return left;
                    }
                    return ﾒ(new ufe7d(left, ﻐ(list)));
                }
                return ﾒ(new uff74(left, ﻐ(list)));
            }
            return ﾒ(new u4e28(left, ﻐ(list)));
        }
        return left;
    }

    // Parses one precedence level of comparison operators (right-recursive).
    public final u1f3d ﾇ(List list) {
        // Six operators, each with its own node type; for x op1 y op2 z at this level the result
        // is node1(x, node2(y, z)), with operands taken from ﱡ.
        u1f3d left = ﱡ(list);
        if (ﾒ < list.size()) {
            String op = ﾒ(list).ﾇ;
            int hashCode = op.hashCode();
            int index;
            if (hashCode != 60) {
                if (hashCode != 62) {
                    if (hashCode != 1084) {
                        if (hashCode != 1921) {
                            if (hashCode != 1952) {
                                if (hashCode == 1983 && op.equals(StringFog.decrypt("", ""))) {
                                    index = 5;
                                } else {
                                    index = -1;
                                }
                            } else if (op.equals(StringFog.decrypt("", ""))) {
                                index = 0;
                            } else {
                                index = -1;
                            }
                        } else if (op.equals(StringFog.decrypt("", ""))) {
                            index = 4;
                        } else {
                            index = -1;
                        }
                    } else if (op.equals(StringFog.decrypt("", ""))) {
                        index = 1;
                    } else {
                        index = -1;
                    }
                } else if (op.equals(StringFog.decrypt("", ""))) {
                    index = 3;
                } else {
                    index = -1;
                }
            } else if (op.equals(StringFog.decrypt("", ""))) {
                index = 2;
            } else {
                index = -1;
            }
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            if (index != 4) {
                                if (index != 5) {
                                    ﾒ--;
                                    return left;
                                }
                                return ﾒ(new u1500(left, ﾇ(list)));
                            }
                            return ﾒ(new u14f3(left, ﾇ(list)));
                        }
                        return ﾒ(new u1501(left, ﾇ(list)));
                    }
                    return ﾒ(new u1604(left, ﾇ(list)));
                }
                return ﾒ(new u1d34(left, ﾇ(list)));
            }
            return ﾒ(new ufee5(left, ﾇ(list)));
        }
        return left;
    }

    // Parses a primary expression followed by any number of member accesses or index suffixes.
    public final u1f3d ﻏ(List list) {
        // Loops so suffixes chain left to right: each member or index suffix wraps the target
        // built so far, so two suffixes give suffix2(suffix1(primary)).
        u1f3d target = ｋ(list);
        while (ﾒ < list.size()) {
            String op = ﾒ(list).ﾇ;
            int hashCode = op.hashCode();
            int index;
            if (hashCode != 46) {
                if (hashCode == 91 && op.equals(StringFog.decrypt("", ""))) {
                    index = 1;
                } else {
                    index = -1;
                }
            } else if (op.equals(StringFog.decrypt("", ""))) {
                index = 0;
            } else {
                index = -1;
            }
            if (index != 0) {
                if (index != 1) {
                    // A token that opens neither suffix is unread and ends the chain.
                    ﾒ--;
                    return target;
                }
                // Index suffix: one expression and a required closing token; if the next token
                // matches the second opener a second expression follows and u2cd holds both,
                // otherwise the token is unread and u2d1 holds one.
                u1f3d first = ﻛ(list);
                String closing = StringFog.decrypt("", "");
                String hint = StringFog.decrypt("", "");
                ﾒ(ﾒ(list), closing, first, hint);
                r next = ﾒ(list);
                String secondOpening = StringFog.decrypt("", "");
                if (next.ﾇ.equals(secondOpening)) {
                    u1f3d second = ﻛ(list);
                    target = ﾒ(new u2cd(target, first, second));
                    continue;
                }
                ﾒ--;
                target = ﾒ(new u2d1(target, first));
                continue;
            }
            // Member suffix: the name and an optional call part are parsed against the current
            // target.
            target = ﾒ(target, list);
        }
        return target;
    }

    // Parses a primary expression: names, literals, keywords and bracketed or prefixed forms.
    public final u1f3d ｋ(List list) {
        // The first token is always consumed, and its type q selects the branch.
        r token = ﾒ(list);
        q type = token.ﾒ;
        q nameType = q.ﾇ;
        int index = -1;
        // A name followed by one of two tokens becomes either u9a6, pairing the interned variable
        // with a value parsed by ﻛ, or a u1fd9 call with an argument list; otherwise the following
        // token is unread and a variable node is returned.
        if (type == nameType) {
            String name = token.ﾇ;
            String next = ﾒ(list).ﾇ;
            int hashCode = next.hashCode();
            if (hashCode != 40) {
                if (hashCode == 61 && next.equals(StringFog.decrypt("", ""))) {
                    index = 0;
                }
            } else if (next.equals(StringFog.decrypt("", ""))) {
                index = 1;
            }
            if (index != 0) {
                if (index != 1) {
                    ﾒ--;
                    return ﾒ(new e0(name));
                }
                return ﾒ(new u1fd9(name, ﾒ(list, StringFog.decrypt("", ""), new u4e00(this))));
            }
            e0 variable = (e0) ﾒ(new e0(name));
            u1f3d value = ﻛ(list);
            return ﾒ(new u9a6(variable, value));
        }
        // Four literal token types share this branch; anything not converted below becomes a text
        // node uff9e.
        if (type == q.ﻛ || (type == q.ﻐ || (type == q.ﻏ || type == q.ﺙ))) {
            if (type == q.ﻐ) {
                // Integer is tried first, then Long: 123 gives u13d3, 3000000000 exceeds the int
                // maximum 2147483647 and gives ufb5d, and text that fits neither falls through as
                // a uff9e node.
                try {
                    Integer value = Integer.parseInt(token.ﾇ);
                    return ﾒ(new u13d3(value));
                } catch (Exception notInt) {
                    try {
                        Long value = Long.parseLong(token.ﾇ);
                        return ﾒ(new ufb5d(value));
                    } catch (Exception notLong) {
                        // falls back to the text node below
                    }
                }
            } else {
                if (type == q.ﻏ) {
                    // Double.parseDouble is outside any try, so a malformed token throws
                    // NumberFormatException directly instead of u157d.
                    Double value = Double.parseDouble(token.ﾇ);
                    return ﾒ(new uff6c(value));
                }
                if (type == q.ﺙ) {
                    // Boolean.parseBoolean never throws; any text other than true, ignoring case,
                    // yields false.
                    Boolean value = Boolean.parseBoolean(token.ﾇ);
                    return ﾒ(new u29d(value));
                }
            }
            String text = token.ﾇ;
            return ﾒ(new uff9e(text));
        }
        if (type == q.ﱡ) {
            String text = token.ﾇ;
            return ﾒ(new u1d2b(text));
        }
        // Keyword tokens: ףּ returns the shared u15a6.ﾒ instance, while סּ requires a checked
        // following token and then parses a member access on a variable named by that word; any
        // other keyword returns null.
        if (type == q.ﾒ) {
            String word = token.ﾇ;
            int hashCode = word.hashCode();
            if (hashCode != 3392903) {
                if (hashCode == 109801339 && word.equals(סּ)) {
                    index = 1;
                }
            } else if (word.equals(ףּ)) {
                index = 0;
            }
            if (index != 0) {
                if (index != 1) {
                    return null;
                }
                String expected = StringFog.decrypt("", "");
                String hint = StringFog.decrypt("",
                        "");
                ﾒ(ﾒ(list), expected, token, hint);
                String variableName = סּ;
                return ﾒ(ﾒ(new e0(variableName)), list);
            }
            synchronized (u15a6.class) {}
            return u15a6.ﾒ;
        }
        // Any remaining token type other than q.ｋ is rejected with the token in the message.
        if (type != q.ｋ) {
            ﾒ(StringFog.decrypt("", "") + token);
            throw null;
        }
        // Symbol dispatch covers grouping, list literal, map literal, a prefix form over a
        // suffixed operand and a prefix form rewritten against zero; any other symbol throws.
        String symbol = token.ﾇ;
        int hashCode = symbol.hashCode();
        if (hashCode != 33) {
            if (hashCode != 40) {
                if (hashCode != 45) {
                    if (hashCode != 91) {
                        if (hashCode == 123 && symbol.equals(ﭸ)) {
                            index = 2;
                        }
                    } else if (symbol.equals(StringFog.decrypt("", ""))) {
                        index = 1;
                    }
                } else if (symbol.equals(StringFog.decrypt("", ""))) {
                    index = 4;
                }
            } else if (symbol.equals(StringFog.decrypt("", ""))) {
                index = 0;
            }
        } else if (symbol.equals(StringFog.decrypt("", ""))) {
            index = 3;
        }
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            ﾒ(StringFog.decrypt("", "") + token.ﾇ);
                            throw null;
                        }
                        // The operand is a primary from ｋ, so it binds tighter than any suffix or
                        // binary operator; the result reuses the binary node from ﱡ with integer 0
                        // on the left, e.g. applied to 5 it gives ufe8b(0, 5).
                        Integer zero = 0;
                        u1f3d zeroNode = ﾒ(new u13d3(zero));
                        u1f3d operand = ｋ(list);
                        return ﾒ(new ufe8b(zeroNode, operand));
                    }
                    // This prefix form takes its operand from ﻏ, so member and index suffixes
                    // belong to the operand.
                    u1f3d operand = ﻏ(list);
                    return ﾒ(new u1d17(operand));
                }
                // Map literal entries come from ufb36; a key repeated in the literal keeps only
                // its last value because HashMap.put replaces.
                HashMap map = new HashMap<>();
                for (Pair pair : (ArrayList<Pair>) ﾒ(list, StringFog.decrypt("", ""),
                        new ufb36(this))) {
                    map.put((String) pair.first, (u1f3d) pair.second);
                }
                return ﾒ(new u1ec8(map));
            }
            // List literal items are parsed by u4e00 up to the closing text.
            ArrayList items = ﾒ(list, StringFog.decrypt("", ""), new u4e00(this));
            return ﾒ(new u9a8(items));
        }
        // Grouping: the inner expression is parsed at the loosest level, wrapped in ufb48, and the
        // closing token is checked with the wrapper as context.
        u1f3d inner = ﻛ(list);
        u1f3d group = ﾒ(new ufb48(inner));
        String closing = StringFog.decrypt("", "");
        String hint = StringFog.decrypt("", "");
        ﾒ(ﾒ(list), closing, group, hint);
        return group;
    }

    // Parses a separated item list up to the closing token; the opening token is already consumed.
    public final ArrayList ﾒ(List list, String closing, u30fd itemParser) {
        // Example with items a, b and then the closing token: a is read, the separator triggers
        // reading b, and the closing token ends the loop and passes the check, giving two items.
        ArrayList items = new ArrayList<>();
        // The first token is consumed to test for an empty list; if it is not the closing token it
        // is unread so the item parser sees it.
        if (!ﾒ(list).ﾇ.equals(closing)) {
            ﾒ--;
            items.add(itemParser.ﾒ(list));
            r token = ﾒ(list);
            while (true) {
                String separator = StringFog.decrypt("", "");
                if (!token.ﾇ.equals(separator)) {
                    break;
                }
                items.add(itemParser.ﾒ(list));
                token = ﾒ(list);
            }
            // The token that stopped the loop must be the closing text; anything else throws with
            // the collected items as context.
            ﾒ(token, closing, items,
                    u30fe.ﾒ("", "",
                    u715.ﾒ("", "", new StringBuilder(), closing)));
            return items;
        }
        return items;
    }

    // Consumes and returns the next token, failing at the end of the list.
    public final r ﾒ(List list) {
        try {
            // The end-of-list u157d thrown here is caught by the handler below and wrapped in a
            // second u157d, as is any failure of the list access.
            if (ﾒ >= list.size()) {
                String message = StringFog.decrypt("", "");
                throw new u157d(ﾇ, message, null);
            }
            // Post-increment returns the token at the old position and advances the cursor, which
            // the ﾒ-- steps elsewhere undo.
            return (r) list.get(ﾒ++);
        } catch (Exception e) {
            String message = StringFog.decrypt("", "");
            throw new u157d(ﾇ, message, e);
        }
    }

    // Builds the parse error message for an expected and an actual value.
    public static String ﾒ(String expected, String actual, Object node, String hint) {
        // The node and hint parts are appended only when they are non-null, so a check without
        // context yields just the expected and actual text.
        String nodeText = node != null ? StringFog.decrypt("", "") + node : "";
        return u715.ﾒ("", "",
                new StringBuilder().append(StringFog.decrypt("", "")).append(expected).append(nodeText),
                actual).append(hint != null ? u3d9.ﾒ("", "", new StringBuilder(), hint) : "").toString();
    }

    // Parses one key/value entry of a map literal.
    public static Pair ﾒ(u30fc parser, List list) {
        // Map entry: the key token must have type q.ﻛ, its text becomes the key, a separator token
        // is required and the value is a full expression from ﻛ.
        r keyToken = parser.ﾒ(list);
        if (keyToken.ﾒ != q.ﻛ) {
            String message = StringFog.decrypt("", "") + keyToken;
            throw new u157d(parser.ﾇ, message, null);
        }
        String key = keyToken.ﾇ;
        String separator = StringFog.decrypt("", "");
        String hint = StringFog.decrypt("",
                "");
        parser.ﾒ(parser.ﾒ(list), separator, key, hint);
        return new Pair<>(key, parser.ﻛ(list));
    }

    // Throws a parse error with the current statement counter.
    public final void ﾒ(String message) {
        // Always throws u157d tagged with the current statement counter, so it never returns
        // normally.
        throw new u157d(ﾇ, message, null);
    }
}
