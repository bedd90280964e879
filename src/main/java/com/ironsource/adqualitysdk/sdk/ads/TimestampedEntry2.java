/*
 * Wraps a JsonEnvelope so events can be ordered and compared. compareTo orders entries by a
 * timestamp field in the payload and then by a rank field. equals and hashCode look only at the
 * envelope id, independently of those ordering fields. Each payload read takes the instance lock,
 * and mergeInto truncates the payload's string values in place through JsonUtils.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class TimestampedEntry2 implements Comparable{
    public final JsonEnvelope entry;

    public TimestampedEntry2(JsonEnvelope jsonEnvelope) {
        this.entry = jsonEnvelope;
    }

    @Override
    public final int compareTo(Object o) {
        TimestampedEntry2 other = ((TimestampedEntry2) o);

        JSONObject jsObj;
        synchronized (this) {
            jsObj = entry.payload;
        }

        // A missing or non-numeric timestamp reads as 0, so such entries sort before timestamped
        // ones.
        long mLogTimestamp = jsObj.optLong(StringFog.decrypt("", ""));

        long oLogTimestamp = other.getTimestamp();

        // For timestamps 100 and 200 the result is -1. Equal timestamps with ranks 2 and 3 also
        // give -1, and equal timestamps with equal ranks give 0. Every other case, including a
        // larger own timestamp, falls through to return 1.
        if (mLogTimestamp < oLogTimestamp) {
            return -1;
        } else if (mLogTimestamp == oLogTimestamp) {
            long mEntryOrder = getRank();
            long oEntryOrder = other.getRank();

            if (mEntryOrder < oEntryOrder) {
                return -1;
            } else if (mEntryOrder == oEntryOrder) {
                return 0;
            }
        }

        return 1;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;

        TimestampedEntry2 that = (TimestampedEntry2) o;

        // Equality depends only on the envelope id, so two entries with different payloads but the
        // same id are equal.
        return (this.entry.id.equals(that.entry.id));
    }

    @Override
    public final int hashCode() {
        JSONObject jSObj;
        synchronized (this) {
            jSObj = entry.payload;
        }

        // A null id hashes to 0.
        return entry.id != null ?
                (entry.id.hashCode()) :
                0;
    }

    @Override
    public final String toString() {
        JSONObject jSObj;
        synchronized (this) {
            jSObj = entry.payload;
        }
        return jSObj.toString();
    }

    public final String getName() {
        JSONObject jSObj;
        synchronized (this) {
            jSObj = entry.payload;
        }

        // Returns null when the name field is absent.
        return jSObj.optString(StringFog.decrypt("",""), null);
    }

    public final void setName(String str) {
        try {
            JSONObject jSObj;
            synchronized (this) {
                jSObj = entry.payload;
            }

            // The payload is changed in place; a JSONException from put is swallowed, so the call
            // fails silently.
            jSObj.put(StringFog.decrypt("",""), str);
        } catch (JSONException ignored) {
        }
    }

    public final long getRank() {
        JSONObject jSObj;
        synchronized (this) {
            jSObj = entry.payload;
        }

        // optInt yields 0 for a missing rank, and the value is widened to long for comparison.
        return jSObj.optInt(StringFog.decrypt("",""));
    }

    public final synchronized JSONObject getJsonObject() {
        return entry.payload;
    }

    /**
     * Runs under the instance lock and skips truncation when the payload is null.
     */
    public final synchronized void mergeInto(int maxJsonPropLength, HashMap jsonPropertiesList) {
        JSONObject jSObj = entry.payload;
        if (jSObj != null) {
            JsonUtils.truncateStringValues(
                    jSObj,
                    maxJsonPropLength,
                    jsonPropertiesList);
        }
    }

    public final long getTimestamp() {
        JSONObject jsObj;
        synchronized (this) {
            jsObj = entry.payload;
        }

        // Yields 0 when the timestamp field is missing or not numeric.
        return jsObj.optLong(StringFog.decrypt("",""));
    }
}
