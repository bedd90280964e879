/*
 * Holds per-ad attributes and serves them to a string-keyed request dispatcher. handle matches the
 * method name against the KEY_ constants: each setter reads its value from the first argument
 * through getTypedAt, and each getter returns its field. describe and toJson build a text view and
 * a JSON view of the same state. Names that match no key, and any exception raised while handling,
 * go to ErrorReporter with the root's session key, and those paths return null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdInfoBridge extends ListUtils implements RequestHandler {
    public static final String NAMESPACE = StringFog.decrypt("", "");

    public static final String KEY_SET_AD_UNIT_ID = StringFog.decrypt("", "");
    public static final String KEY_GET_AD_UNIT_ID = StringFog.decrypt("", "");
    public static final String KEY_SET_MEDIATION_TAG = StringFog.decrypt("", "");
    public static final String KEY_GET_MEDIATION_TAG = StringFog.decrypt("", "");
    public static final String KEY_SET_PRICE = StringFog.decrypt("", "");
    public static final String KEY_GET_PRICE = StringFog.decrypt("", "");
    public static final String KEY_SET_ENABLED = StringFog.decrypt("", "");
    public static final String KEY_GET_ENABLED = StringFog.decrypt("", "");
    public static final String KEY_SET_SESSION_ID = StringFog.decrypt("", "");
    public static final String KEY_GET_SESSION_ID = StringFog.decrypt("", "");
    public static final String KEY_SET_TRACKING_ENABLED = StringFog.decrypt("", "");
    public static final String KEY_GET_TRACKING_ENABLED = StringFog.decrypt("", "");
    public static final String KEY_SET_PAYLOAD = StringFog.decrypt("", "");
    public static final String KEY_GET_PAYLOAD = StringFog.decrypt("", "");
    public static final String KEY_DESCRIBE = StringFog.decrypt("", "");
    public static final String KEY_TO_JSON = StringFog.decrypt("", "");

    public String adUnitId;
    /**
     * Starts empty, so describe appends nothing for the tag until one is set.
     */
    public String mediationTag = "";
    /**
     * -1.0 marks an unset price. toJson writes the price only when it is above -1.0, so 0.0 is
     * written but -1.0 or any lower value is not.
     */
    public double price = -1.0;
    public boolean enabled;
    public String sessionId;
    /**
     * Read only by toJson, and only when at least one other value was written.
     */
    public boolean trackingEnabled = false;
    public JSONObject payload;

    /**
     * Builds two levels: the values go in an inner object under SdkConstants.keyDebug.
     * JSONObject.put with a null value stores nothing, so a null adUnitId or sessionId adds no
     * key.
     */
    public final JSONObject toJson() {
        JSONObject root = new JSONObject();
        JSONObject values = new JSONObject();

        try {
            values.put(SdkConstants.keyUserId, adUnitId);
            // Example: a price of 2.5 is written, while the default -1.0 is left out.
            if (price > -1.0) {
                values.put(SdkConstants.keyEvent, price);
            }
            values.put(SdkConstants.keyAction, sessionId);
            if (payload != null) {
                values.put(SdkConstants.keyValue, payload);
            }
        } catch (JSONException ignored) {
        }

        // Runs only on a non-empty inner object, so the tracking flag alone never produces output
        // and root stays empty. With adUnitId "a" and tracking on, root becomes {keyDebug:
        // {keyUserId: "a", keyCode: true}}.
        try {
            if (values.length() > 0) {
                if (trackingEnabled) {
                    values.put(SdkConstants.keyCode, true);
                }
                root.put(SdkConstants.keyDebug, values);
            }
        } catch (JSONException ignored) {
        }

        return root;
    }

    /**
     * Picks one of two fixed StringFog texts by the enabled flag and formats it together with a
     * fixed prefix followed by the mediation tag.
     */
    public final String describe() {
        String text = enabled
                ? StringFog.decrypt("", "")
                : StringFog.decrypt("", "");
        return StringFormatter.format(
                "Kg==\n", "BNBYUm22tos=\n",
                new StringBuilder().append(StringFog.decrypt("", "")).append(mediationTag),
                text
        );
    }

    /**
     * Getters, describe and toJson return their value; setters fall through to return null. If
     * getTypedAt yields null for price, enabled or trackingEnabled, auto-unboxing throws
     * NullPointerException. The catch below reports it and the field keeps its old value.
     */
    @Override
    public final Object handle(AdEventManager root, String method, ArrayList args, InvocationContext context, EventLogger env) {
        try {
            // Dispatch by method name; unknown names are forwarded to the script invoker
            if (method.equals(KEY_SET_AD_UNIT_ID)) {
                adUnitId = getTypedAt(args, 0, String.class);
            } else if (method.equals(KEY_GET_AD_UNIT_ID)) {
                return adUnitId;
            } else if (method.equals(KEY_SET_MEDIATION_TAG)) {
                mediationTag = getTypedAt(args, 0, String.class);
            } else if (method.equals(KEY_GET_MEDIATION_TAG)) {
                return mediationTag;
            } else if (method.equals(KEY_SET_PRICE)) {
                price = getTypedAt(args, 0, Double.class);
            } else if (method.equals(KEY_GET_PRICE)) {
                return price;
            } else if (method.equals(KEY_SET_ENABLED)) {
                enabled = getTypedAt(args, 0, Boolean.class);
            } else if (method.equals(KEY_GET_ENABLED)) {
                return enabled;
            } else if (method.equals(KEY_SET_SESSION_ID)) {
                sessionId = getTypedAt(args, 0, String.class);
            } else if (method.equals(KEY_GET_SESSION_ID)) {
                return sessionId;
            } else if (method.equals(KEY_SET_TRACKING_ENABLED)) {
                trackingEnabled = getTypedAt(args, 0, Boolean.class);
            } else if (method.equals(KEY_GET_TRACKING_ENABLED)) {
                return trackingEnabled;
            } else if (method.equals(KEY_SET_PAYLOAD)) {
                payload = getTypedAt(args, 0, JSONObject.class);
            } else if (method.equals(KEY_GET_PAYLOAD)) {
                return payload;
            } else if (method.equals(KEY_DESCRIBE)) {
                return describe();
            } else if (method.equals(KEY_TO_JSON)) {
                return toJson();
            } else {
                // For an unknown name, the report carries the namespace prefixed to the name and
                // no exception, and the method then returns null.
                ErrorReporter.reportError(root.getSessionKey(), NAMESPACE + method, null, null);
            }
        } catch (Exception e) {
            // Exceptions from argument lookup, unboxing or the JSON and text builders are reported
            // with a message built from the method name instead of propagating.
            ErrorReporter.reportError(
                    root.getSessionKey(),
                    StringFormatter.format(
                            "7w==\n", "yPmafOUb/nU=\n",
                            StringFormatter.build(
                                    "", "",
                                    new StringBuilder(),
                                    method
                            )
                    ),
                    e,
                    null
            );
        }
        // Reached after setters, unknown names and caught exceptions.
        return null;
    }
}
