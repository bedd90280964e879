package com.cymevia.general.utils;

public class ConstantDef {
    // Debug logging
    public static boolean DGM = false;

    private static boolean sMultiEnv = false;

    /** Multi-environment mode: the TestUtils environment URLs apply and cleartext http:// is allowed. */
    public static boolean isMultiEnv() {
        return sMultiEnv;
    }

    public static void setMultiEnv(boolean multiEnv) {
        sMultiEnv = multiEnv;
    }

    public static boolean isTestApp() {
        return false;
    }
}
