/*
 * Abstract holder of public size, count and enabled fields.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public abstract class ConfigValues extends ListUtils {
    public int height;
    public int width;
    public int maxCount;
    public boolean enabled;
}
