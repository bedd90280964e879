package com.seltevel.app.candylockshairsalon.free;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.seltevel.app.candylockshairsalon.free";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "1.2.107";
    public static final int VERSION_CODE = 1002107;
}
