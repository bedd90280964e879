/*
 * Immutable pair of a name and an integer type; the constructor takes the name first.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class TypeIdPair {

    public final int type;
    public final String name;

    public TypeIdPair(String name, int type) {
        this.type = type;
        this.name = name;
    }

}
