package net.dorlebex.sdk;

public class DorlebexConstantDef {
    // The platform extension that wraps the SDK (Dorlebex.setExtension), sent with each request
    public static String EXTENSION_TYPE = "";
    public static String EXTENSION_VERSION = "";
}
