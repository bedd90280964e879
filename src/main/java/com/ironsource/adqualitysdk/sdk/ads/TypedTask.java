/*
 * A BaseResolver subclass carrying a byte type fixed at construction.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public abstract class TypedTask extends BaseResolver {

    public final byte type;

    public TypedTask(byte type) {
        this.type = type;
    }
}
