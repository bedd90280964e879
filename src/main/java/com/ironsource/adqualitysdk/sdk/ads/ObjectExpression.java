/*
 * Expression node for an object literal that maps keys to sub-expressions. Resolving it evaluates
 * each sub-expression and collects the results into a JSONObject. Keys are interned at
 * construction, and a value that JSONObject refuses is reported as a ConfigurationException
 * carrying the key.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ObjectExpression extends AbstractResolver {

    public final HashMap<String, AbstractResolver> values;

    public ObjectExpression(HashMap<String, AbstractResolver> values) {
        // The caller's map is not kept; its entries go into a new map under interned keys.
        this.values = new HashMap<>();

        for (String key : values.keySet()) {
            String k = StringInterner.intern(key);
            this.values.put(k, values.get(key));
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The cast below relies on super.equals having returned false for objects of another
        // class.
        if (!super.equals(o)) return false;

        ObjectExpression that = (ObjectExpression) o;
        return (values != null) ? values.equals(that.values) : (that.values == null);
    }

    @Override
    public final int hashCode() {
        return (values != null) ? values.hashCode() : 0;
    }

    @Override
    public final String toString() {
        if (values.isEmpty())
            return StringFog.decrypt("","");

        StringBuilder sb = new StringBuilder();
        sb.append(StringFog.decrypt("",""));

        boolean first = true;
        for (String key : values.keySet()) {
            if (!first)
                sb.append(StringFog.decrypt("",""));

            sb.append(StringFog.decrypt("","")).append(key).append(StringFog.decrypt("","")).append(values.get(key));
            first = false;
        }

        sb.append(StringFog.decrypt("",""));
        return sb.toString();
    }

    @Override
    public final ResultValue resolve(Environment env, AdEventManager eventManager) {
        JSONObject obj = new JSONObject();

        // HashMap iteration order is unspecified, so the order in which sub-expressions are
        // resolved, and any side effects they have, is not fixed.
        for (String key : values.keySet()) {
            ResultValue rv = values.get(key).resolveChain(env, eventManager);
            try {
                // JSONObject.put throws for NaN or infinite numbers, and a null value removes the
                // key instead of storing it.
                obj.put(key, rv.value);
            } catch (JSONException je) {
                String msg = MessageFormatter.format("E2YYNjnSYPcT\n", "MwB3RBm5BY4=\n",
                        new StringBuilder()
                        .append(StringFog.decrypt("",""))
                        .append(rv.value), key);
                throw new ConfigurationException(eventManager, env, msg, je);
            }
        }

        return new ResultValue(obj);
    }
}
