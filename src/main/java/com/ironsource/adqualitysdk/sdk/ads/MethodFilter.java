/*
 * Holds a mutable set of criteria that MethodFinder applies to each candidate method. reset
 * restores the match-all defaults, so one instance can be reused.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class MethodFilter extends ConfigValues {
    static {
        StringFog.decrypt("", "");
    }

    public final ArrayList<Class<?>> excludedReturnTypes = new ArrayList<>();
    public int paramCount;
    public List<Class<?>> paramTypes;
    public int skipCount;
    public Class<?> returnType;
    public boolean exactReturnMatch;

    public MethodFilter() {
        reset();
    }

    /**
     * The defaults are no modifier constraints, no superclass walk, any parameter list (-1 and
     * null), any return type and nothing skipped.
     */
    public final void reset() {
        height = 0;
        width = 0;
        enabled = false;
        maxCount = 0;
        returnType = null;
        skipCount = 0;
        exactReturnMatch = true;
        excludedReturnTypes.clear();
        paramTypes = null;
        paramCount = -1;
    }
}
