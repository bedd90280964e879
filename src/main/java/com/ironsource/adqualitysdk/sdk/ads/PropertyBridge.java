/*
 * Holds string properties that script calls set and read by name, and exposes most of them as
 * JSON. handle compares the call name with each decrypted key in turn. A setter key stores the
 * first argument, read as a String, into its field and returns null, while the paired getter key
 * returns that field. KEY_CASE_24 returns toJson(), and any other name goes to a ScriptInvoker
 * with the session key. Exceptions are reported through ErrorReporter, and handle then returns
 * null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class PropertyBridge extends ArgumentHelper implements InterceptorChain {
    /**
     * Passed to the ScriptInvoker only when the call name matches none of the keys below.
     */
    public static final String KEY_CASE_DEFAULT = StringFog.decrypt("", "");

    public static final String KEY_CASE_0 = StringFog.decrypt("", "");
    public static final String KEY_CASE_1 = StringFog.decrypt("", "");

    public static final String KEY_CASE_6 = StringFog.decrypt("", "");
    public static final String KEY_CASE_7 = StringFog.decrypt("", "");

    public static final String KEY_CASE_2 = StringFog.decrypt("", "");
    public static final String KEY_CASE_3 = StringFog.decrypt("", "");
    public static final String KEY_CASE_4 = StringFog.decrypt("", "");
    public static final String KEY_CASE_5 = StringFog.decrypt("", "");

    public static final String KEY_CASE_8 = StringFog.decrypt("", "");
    public static final String KEY_CASE_9 = StringFog.decrypt("", "");
    public static final String KEY_CASE_10 = StringFog.decrypt("", "");
    public static final String KEY_CASE_11 = StringFog.decrypt("", "");

    public static final String KEY_CASE_12 = StringFog.decrypt("", "");
    public static final String KEY_CASE_13 = StringFog.decrypt("", "");
    public static final String KEY_CASE_14 = StringFog.decrypt("", "");
    public static final String KEY_CASE_15 = StringFog.decrypt("", "");

    public static final String KEY_CASE_16 = StringFog.decrypt("", "");
    public static final String KEY_CASE_17 = StringFog.decrypt("", "");
    public static final String KEY_CASE_18 = StringFog.decrypt("", "");
    public static final String KEY_CASE_19 = StringFog.decrypt("", "");

    public static final String KEY_CASE_20 = StringFog.decrypt("", "");
    public static final String KEY_CASE_21 = StringFog.decrypt("", "");
    public static final String KEY_CASE_22 = StringFog.decrypt("", "");
    public static final String KEY_CASE_23 = StringFog.decrypt("", "");

    public static final String KEY_CASE_24 = StringFog.decrypt("", "");


    /**
     * Each field stays null until its setter key is handled. A field's number matches its setter
     * key, so storedValue6 is written by KEY_CASE_6 and read by KEY_CASE_7.
     */
    public String storedValue0;
    public String storedValue2;
    public String storedValue4;
    public String storedValue6;

    public String storedValue8;
    public String storedValue10;
    public String storedValue12;
    public String storedValue14;
    public String storedValue16;
    public String storedValue18;
    public String storedValue20;
    public String storedValue22;

    /**
     * Writes nine of the twelve fields. storedValue4, storedValue20 and storedValue22 are
     * reachable only through handle. putOpt skips null values, so a property never set produces no
     * key rather than a JSON null.
     */
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // The JSON key follows EventType, not the field number: storedValue2 goes out under
            // keyLanguage and storedValue6 under keyHeight.
            json.putOpt(EventType.keyDensity, this.storedValue0);
            json.putOpt(EventType.keyHeight, this.storedValue6);
            json.putOpt(EventType.keyLanguage, this.storedValue2);
            json.putOpt(EventType.keyRegion, this.storedValue8);
            json.putOpt(EventType.keyTimezone, this.storedValue10);
            json.putOpt(EventType.keyScreen, this.storedValue12);
            json.putOpt(EventType.keyWidth, this.storedValue14);
            json.putOpt(EventType.keyOrientation, this.storedValue16);
            json.putOpt(EventType.keyBrand, this.storedValue18);
        } catch (JSONException ignored) {
        }
        return json;
    }

    // Even-numbered keys store the first argument, the following odd-numbered key returns it.
    @Override
    public final Object handle(
            ActivityTracker2 pluginContext,
            String argNames,
            ArrayList argValues,
            CallContext childAd,
            EventLogger logListener
    ) {
        // Keys are tested in a fixed order and the first equal one wins. A call name therefore
        // runs exactly one branch at most.
        try {
            if (argNames.equals(KEY_CASE_0)) {
                // If getTypedAt throws for a missing or mistyped argument, the assignment never
                // happens and the field keeps its old value; the catch below reports the error.
                this.storedValue0 = getTypedAt(argValues, 0, String.class);
                return null;
            }
            if (argNames.equals(KEY_CASE_1)) {
                // A getter called before its setter returns null, the same value every setter
                // branch returns.
                return this.storedValue0;
            }

            if (argNames.equals(KEY_CASE_2)) {
                this.storedValue2 = getTypedAt(argValues, 0, String.class);
                return null;
            }
            if (argNames.equals(KEY_CASE_3)) {
                return this.storedValue2;
            }

            if (argNames.equals(KEY_CASE_4)) {
                this.storedValue4 = getTypedAt(argValues, 0, String.class);
                return null;
            }
            if (argNames.equals(KEY_CASE_5)) {
                return this.storedValue4;
            }

            if (argNames.equals(KEY_CASE_6)) {
                this.storedValue6 = getTypedAt(argValues, 0, String.class);
                return null;
            }
            if (argNames.equals(KEY_CASE_7)) {
                return this.storedValue6;
            }

            if (argNames.equals(KEY_CASE_8)) {
                this.storedValue8 = getTypedAt(argValues, 0, String.class);
                return null;
            }
            if (argNames.equals(KEY_CASE_9)) {
                return this.storedValue8;
            }

            if (argNames.equals(KEY_CASE_10)) {
                this.storedValue10 = getTypedAt(argValues, 0, String.class);
                return null;
            }
            if (argNames.equals(KEY_CASE_11)) {
                return this.storedValue10;
            }

            if (argNames.equals(KEY_CASE_12)) {
                this.storedValue12 = getTypedAt(argValues, 0, String.class);
                return null;
            }
            if (argNames.equals(KEY_CASE_13)) {
                return this.storedValue12;
            }

            if (argNames.equals(KEY_CASE_14)) {
                this.storedValue14 = getTypedAt(argValues, 0, String.class);
                return null;
            }
            if (argNames.equals(KEY_CASE_15)) {
                return this.storedValue14;
            }

            if (argNames.equals(KEY_CASE_16)) {
                this.storedValue16 = getTypedAt(argValues, 0, String.class);
                return null;
            }
            if (argNames.equals(KEY_CASE_17)) {
                return this.storedValue16;
            }

            if (argNames.equals(KEY_CASE_18)) {
                this.storedValue18 = getTypedAt(argValues, 0, String.class);
                return null;
            }
            if (argNames.equals(KEY_CASE_19)) {
                return this.storedValue18;
            }

            if (argNames.equals(KEY_CASE_20)) {
                this.storedValue20 = getTypedAt(argValues, 0, String.class);
                return null;
            }
            if (argNames.equals(KEY_CASE_21)) {
                return this.storedValue20;
            }

            if (argNames.equals(KEY_CASE_22)) {
                this.storedValue22 = getTypedAt(argValues, 0, String.class);
                return null;
            }
            if (argNames.equals(KEY_CASE_23)) {
                return this.storedValue22;
            }

            if (argNames.equals(KEY_CASE_24)) {
                // Builds a new JSONObject on each call, so a returned object does not change when
                // later setter calls arrive.
                return toJson();
            }

            // An unmatched name falls through to a ScriptInvoker built from the plugin context,
            // the logger, KEY_CASE_DEFAULT and the name. After the invoke, handle still returns
            // null.
            new ScriptInvoker(pluginContext, logListener,
                    KEY_CASE_DEFAULT, argNames).invoke(pluginContext.getSessionKey());
        } catch (Exception e) {
            // The message is built from the call name through StringBuilderHelper and Formatter,
            // so the report identifies which property call failed.
            String message = Formatter.format("9w==\n", "0PAtSFzwULs=\n",
                    StringBuilderHelper.build("", "",
                            new StringBuilder(), argNames)
            );
            // Reported under the same session key used for unmatched names. The exception is not
            // rethrown, so any failure ends in a null return.
            ErrorReporter.reportError(pluginContext.getSessionKey(), message, e, null);
        }
        return null;
    }
}
