/*
 * Path step that resolves a named field on the value produced by a parent result source. It first
 * resolves the parent chain, then either looks the name up among an ActivityTracker2 value's
 * dispatchers or reads a declared field of that name reflectively, wrapping the result in a
 * ResultValue.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Field;

public final class ReflectiveFieldPath extends ResultSource {

    public final ResultSource parent;
    public final String fieldName;

    public ReflectiveFieldPath(ResultSource parent, String fieldName) {
        this.parent = parent;
        this.fieldName = fieldName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!super.equals(o)) return false;

        ReflectiveFieldPath that = (ReflectiveFieldPath) o;

        if (parent != null ? !parent.equals(that.parent) : that.parent != null) return false;
        return fieldName != null ? fieldName.equals(that.fieldName) : that.fieldName == null;
    }

    @Override
    public int hashCode() {
        // The hash mixes the parent and field name with the usual 31 multiplier; null parts count
        // as 0, in line with the null-tolerant equals.
        int result = parent != null ? parent.hashCode() : 0;
        result = 31 * result + (fieldName != null ? fieldName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return parent.toString() + StringFog.decrypt("", "") + fieldName;
    }

    @Override
    public ResultValue resolve(EventLogger parent, ActivityTracker2 adConfig) {

        // The parent source is resolved against the same logger and config before this step reads
        // from its value.
        Object parentVal = this.parent.resolveChain(parent, adConfig).value;

        if (parentVal instanceof ActivityTracker2) {
            return new ResultValue(fieldName != null ? ((ActivityTracker2) parentVal).dispatchers.lookup(fieldName) : null);
        } else {

            try {
                // getDeclaredField finds only fields declared directly on the value's own class,
                // not inherited ones; a missing or inaccessible field becomes a
                // ConfigurationException carrying the config, logger and this path.
                Field parentField = parentVal.getClass().getDeclaredField(fieldName);
                return new ResultValue(parentField.get(parentVal));
            } catch (IllegalAccessException | NoSuchFieldException e) {
                String trace = Formatter.format("og==\n", "hS3MoDKxqWo=\n", new StringBuilder().append(StringFog.decrypt("", "")).append(this));
                throw new ConfigurationException(adConfig, parent, trace, e);
            }

        }

    }
}
