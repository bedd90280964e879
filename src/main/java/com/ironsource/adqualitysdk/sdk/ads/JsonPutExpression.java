/*
 * Expression node that writes a value into a container and returns that value. The key and the
 * value are resolved first, then the target, and the kind of write is chosen by the target's
 * runtime type, as JsonGetExpression does for reads.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Array;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPutExpression extends BinaryPair {
    /**
     * Third operand, the source of the value to write. It takes part in equals, hashCode and
     * toString alongside the inherited pair.
     */
    public final ResultSource valueExpression;

    public JsonPutExpression(ResultSource first, ResultSource key, ResultSource value) {
        super(first, key);
        this.valueExpression = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!super.equals(o)) return false;

        JsonPutExpression that = (JsonPutExpression) o;

        return valueExpression != null ? valueExpression.equals(that.valueExpression) : that.valueExpression == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Uses the usual 31-multiplier combination; a null value expression adds 0.
        result = 31 * result + (valueExpression != null ? valueExpression.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return super.toString() + StringFog.decrypt("", "") + valueExpression.toString();
    }

    @Override
    public ResultValue resolve(EventLogger logger, ActivityTracker2 activityTracker2) {
        ResultValue key = this.second.resolveChain(logger, activityTracker2);
        ResultValue value = this.valueExpression.resolveChain(logger, activityTracker2);
        try {
            ResultValue target = this.first.resolveChain(logger, activityTracker2);
            // JSONObject.put replaces an existing name, and JSONArray.put at an index past the end
            // pads the gap with nulls. Map.put adds or replaces, while List.set only replaces an
            // existing slot and throws when the index is out of range.
            if (target.value instanceof JSONObject) {
                ((JSONObject) target.value).put((String) key.value, value.value);
            } else if (target.value instanceof JSONArray) {
                ((JSONArray) target.value).put(key.asNumber().intValue(), value.value);
            } else if (target.value instanceof Map) {
                ((Map<Object, Object>) target.value).put(key.value, value.value);
            } else if (target.value instanceof List) {
                ((List<Object>) target.value).set(key.asNumber().intValue(), value.value);
            } else if (target.value != null && target.value.getClass().isArray()) {
                // Array.set throws when the value does not fit the array's component type.
                Array.set(target.value, key.asNumber().intValue(), value.value);
            } else {
                // A null or unsupported target fails with a ConfigurationException naming this
                // expression and the target.
                throw new ConfigurationException(activityTracker2,
                                                 logger,
                                                 StringFog.decrypt("", "") + this + StringFog.decrypt("", "") + target.value,
                                                 null);
            }
            // The result is the written value, not the container.
            return value;
        } catch (JSONException ex) {
            // A JSONException is wrapped in a ConfigurationException that has this expression in
            // its message. Examples are a non-finite number or a negative JSONArray index.
            throw new ConfigurationException(activityTracker2, logger,
                                             Formatter.appendDecrypted("1A==\n", "8/+ku5aO/SA=\n", new StringBuilder().append(StringFog.decrypt("", "")).append(this)),
                                             ex);
        }
    }
}
