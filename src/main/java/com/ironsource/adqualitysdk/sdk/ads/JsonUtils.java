/*
 * Static JSON helpers. They copy and merge objects with optional removal of the network key, turn
 * arrays into lists, truncate long strings in place through nested objects and arrays, parse each
 * value of an object into an expression tree with TemplateTokenizer and ExpressionParser, and
 * build a four-field stats object. Most methods swallow or log JSONException rather than throw it,
 * so callers get an empty object, an unchanged target or a partly processed result instead of an
 * error.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonUtils {
    public static final String TAG = StringFog.decrypt("", "");

    /**
     * @param source    - JSONObject to copy.
     * @param removeKey - whether to drop the SdkConstants.keyNetwork key from the copy.
     * @return the copy, or an empty JSONObject.
     */
    public static JSONObject copyJsonObject(JSONObject source, boolean removeKey) {
        // The fallback is built first, so both a null source and a parse failure return a new
        // empty object.
        JSONObject emptyObject = new JSONObject();
        if (source == null) {
            return emptyObject;
        } else {
            try {
                // Round-tripping through toString produces a deep copy, so nested objects in the
                // result do not share state with source.
                JSONObject copy = new JSONObject(source.toString());
                if (removeKey) {
                    copy.remove(SdkConstants.keyNetwork);
                }

                return copy;
            } catch (JSONException ignored) {
            }

            return emptyObject;
        }
    }

    /**
     * @param target    - JSONObject that receives the keys.
     * @param source    - JSONObject whose keys are copied.
     * @param removeKey whether to drop the SdkConstants.keyNetwork key from the target afterwards.
     */
    public static void mergeJsonObject(JSONObject target, JSONObject source, boolean removeKey) {
        // If either argument is null, nothing happens, and no key is removed either.
        if (target != null && source != null) {
            Iterator iterator = source.keys();

            while (iterator.hasNext()) {
                String key = (String) iterator.next();

                try {
                    // Keys from source overwrite keys of the same name in target; a key that put
                    // rejects is skipped and the loop carries on.
                    target.put(key, source.opt(key));
                } catch (JSONException ignored) {
                }
            }

            // Removal runs after the merge, so the network key is dropped even when it came from
            // source.
            if (removeKey) {
                target.remove(SdkConstants.keyNetwork);
            }

        }

    }

    /**
     * Returns null for a null array; otherwise returns a new list of the items in order. Items
     * that opt returns as null are left out, so the list can be shorter than the array.
     */
    public static List toList(JSONArray array) {
        if (array == null) {
            return null;
        } else {
            ArrayList list = new ArrayList();

            for (int index = 0; index < array.length(); ++index) {
                Object item = array.opt(index);
                if (item != null) {
                    list.add(item);
                }
            }

            return list;
        }
    }

    /**
     * Truncates each key's value using that key's limit from fieldLimits when one is present, and
     * the general limit otherwise. For example, with fieldLimits {"title":10} and a limit of 50,
     * "title" strings are cut at 10 characters and all others at 50. Nested objects and arrays are
     * changed in place by truncateValue.
     */
    public static void truncateStringValues(JSONObject jsonObject, int limit, HashMap fieldLimits) {
        try {
            JSONArray names = jsonObject.names();
            int index;
            int fieldLimit;
            // names() returns null for an empty object, so an empty input is left as it is.
            if (names != null) {
                for (index = 0; index < names.length(); ++index) {
                    String key = names.optString(index);
                    Integer customLimit = null;
                    if (fieldLimits != null) {
                        customLimit = (Integer) fieldLimits.get(key);
                    }

                    if (customLimit != null) {
                        fieldLimit = customLimit;
                    } else {
                        fieldLimit = limit;
                    }

                    Object value = jsonObject.opt(key);
                    String truncated = truncateValue(value, fieldLimit);
                    // A null result means the value was not a String, and nested containers were
                    // already handled in place, so the key is left untouched.
                    if (truncated != null) {
                        if (truncated.equals("")) {
                            truncated = null;
                        }

                        // An empty result is stored as null, and org.json's put removes the key
                        // when the value is null.
                        jsonObject.put(key, truncated);
                    }
                }
            }
        } catch (JSONException e) {
            Log2.error(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
        }
    }

    /**
     * Returns a replacement only for strings: the original text when it is within the limit, or a
     * formatted string built from the first limit characters when it is longer. For objects and
     * arrays it recurses and returns null, and for any other type it returns null.
     */
    public static String truncateValue(Object object, int limit) throws JSONException {
        if (object instanceof JSONObject) {
            truncateStringValues((JSONObject) object, limit, null);
        } else {
            int index;
            if (object instanceof JSONArray) {
                JSONArray array = (JSONArray) object;

                for (index = 0; index < array.length(); ++index) {
                    String truncated = truncateValue(array.opt(index), limit);
                    // Only string elements are replaced; nested arrays and objects were already
                    // modified in place and returned null.
                    if (truncated != null) {
                        array.put(index, truncated);
                    }
                }
            } else if (object instanceof String) {
                String text = (String) object;
                // A length equal to the limit is kept: with a limit of 5, "abcde" is returned
                // unchanged, while "abcdef" is cut to "abcde" before formatting.
                if (text.length() > limit) {
                    return StringFormatter.format("", "",
                            new StringBuilder().append(text.substring(0, limit)));
                }
                return text;
            }
        }

        return null;
    }

    /**
     * @param source   JSONObject whose values are parsed.
     * @param listener ConfigListener instance.
     * @return LinkedHashMap.
     */
    public static LinkedHashMap parseValueMap(JSONObject source, NetworkConfig listener) {
        if (source == null) {
            return null;
        } else {
            LinkedHashMap values = new LinkedHashMap();
            Iterator keys = source.keys();

            while (keys.hasNext()) {
                AbstractResolver paramValue = null;
                String key = (String) keys.next();

                try {
                    String expression = source.optString(key);
                    if (source.opt(key) instanceof String) {
                        String prefix = StringFog.decrypt("", "");
                        String suffix = StringFog.decrypt("", "");
                        expression = prefix + expression + suffix;
                    }

                    // listener.logTag is both the tokenizer's first argument and the session key
                    // for error reports.
                    String sessionKey = listener.logTag;
                    ArrayList tokens = TemplateTokenizer.tokenize(sessionKey, expression, expression);
                    ExpressionParser parser = new ExpressionParser();
                    paramValue = parser.parseTernary(tokens);
                } catch (Throwable e) {
                    String message = StringFormatter.build("", "", new StringBuilder(), key)
                            .append(StringFog.decrypt("", "")).append(source.optString(key)).toString();
                    ErrorReporter.reportError(listener.logTag, message, e, null);
                }

                values.put(key, paramValue);
            }

            return values;
        }
    }

    /**
     * All four values are written when third is zero or more; a negative third, such as -1, writes
     * -1 into every field and ignores first, second and fourth.
     */
    public static JSONObject buildStatsObject(int first, int second, long third, long fourth) {
        JSONObject stats = new JSONObject();

        try {
            if (third > -1L) {
                stats.put(StringFog.decrypt("", ""), first);
                stats.put(StringFog.decrypt("", ""), second);
                stats.put(StringFog.decrypt("", ""), third);
                stats.put(StringFog.decrypt("", ""), fourth);
            } else {
                stats.put(StringFog.decrypt("", ""), -1);
                stats.put(StringFog.decrypt("", ""), -1);
                stats.put(StringFog.decrypt("", ""), -1);
                stats.put(StringFog.decrypt("", ""), -1);
            }
        } catch (JSONException e) {
            // The error is only logged, so the returned object may be partly filled.
            Log2.error(TAG, TAG, StringFog.decrypt("", ""), e, null,
                    false);
        }

        return stats;
    }
}
