/*
 * Holds the criteria for a reflective field search: modifier bits that must be set and bits that
 * must be clear, a target type with exact or assignable matching, an inheritance switch with a
 * depth, a skip count and excluded types.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class FieldFilter extends ConfigValues {

    public Class<?> typeCriteria;

    public boolean exactType;

    public int skipCount;

    public final ArrayList excludedTypes = new ArrayList();

    static {
        StringFog.decrypt("", "");
    }

    public FieldFilter() {
        reset();
    }

    /**
     * Restores the defaults. There are no modifier constraints, only declared fields are searched,
     * matching is exact and nothing is skipped. The constructor calls this, so a new filter starts
     * in this state.
     */
    public final void reset() {
        height = 0;
        width = 0;
        enabled = false;
        maxCount = 0;
        typeCriteria = null;
        skipCount = 0;
        exactType = true;
        excludedTypes.clear();
    }
}
