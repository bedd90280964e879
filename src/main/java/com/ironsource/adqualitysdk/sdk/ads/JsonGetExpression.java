/*
 * Expression node that reads one element from a container. It resolves the key (second) before the
 * target (first), then looks the key up according to the target's runtime type.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Array;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonGetExpression extends BinaryPair {
    public JsonGetExpression(ResultSource jsonSource, ResultSource key) {
        super(jsonSource, key);
    }

    @Override
    public ResultValue resolve(EventLogger logger, ActivityTracker2 activityTracker2) {
        ResultValue key = this.second.resolveChain(logger, activityTracker2);
        ResultValue target = this.first.resolveChain(logger, activityTracker2);
        // For a JSONObject the key is cast to String and opt is used, so a missing name gives a
        // ResultValue wrapping null. For a JSONArray, asNumber().intValue() turns the key into an
        // index, and opt gives null when that index is out of range.
        if (target.value instanceof JSONObject) {
            return new ResultValue(((JSONObject) target.value).opt((String) key.value));
        } else if (target.value instanceof JSONArray) {
            return new ResultValue(((JSONArray) target.value).opt(key.asNumber().intValue()));
        } else if (target.value instanceof Map) {
            return new ResultValue(((Map<?, ?>) target.value).get(key.value));
        } else if (target.value instanceof List) {
            // Unlike the JSON types, a List and a plain Java array throw on an index outside their
            // range instead of giving null.
            return new ResultValue(((List<?>) target.value).get(key.asNumber().intValue()));
        } else if (target.value != null && target.value.getClass().isArray()) {
            return new ResultValue(Array.get(target.value, key.asNumber().intValue()));
        } else {
            // Any other target, null included, ends in a ConfigurationException whose message
            // holds this expression and the target value.
            throw new ConfigurationException(activityTracker2,
                                             logger,
                                             StringFog.decrypt("", "") + this + StringFog.decrypt("", "") + target.value,
                                             null);
        }
    }
}
