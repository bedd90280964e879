/*
 * Immutable value object pairing an allowed flag and a list of entries with a name and a source;
 * equality, hash and string form all cover those four fields.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfigSnapshot {

    public final boolean allowed;
    public final List<?> entries;
    public final String name;
    public final String source;

    public ConfigSnapshot(boolean allowed, List<?> entries, String name, String source) {
        this.allowed = allowed;
        // The entries are copied and then wrapped, so later changes to the caller's list do not
        // show here and holders cannot modify it; a null list throws NullPointerException from the
        // ArrayList constructor.
        this.entries = Collections.unmodifiableList(new ArrayList<>(entries));
        this.name = name;
        this.source = source;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ConfigSnapshot that = (ConfigSnapshot) o;

        if (allowed != that.allowed) return false;
        if (!this.entries.equals(that.entries)) return false;
        // A null name or source equals only null, which matches hashCode using 0 for those fields.
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return (source != null) ? source.equals(that.source) : (that.source == null);

    }

    @Override
    public final int hashCode() {
        int result = (allowed ? 1 : 0);
        result = 31 * result + entries.hashCode();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (source != null ? source.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return StringFog.decrypt("","")
                + allowed + StringFog.decrypt("","") + entries + StringFog.decrypt("","")
                + name + '\'' + StringFog.decrypt("","") + source
                + '\'' + '}';
    }
}
