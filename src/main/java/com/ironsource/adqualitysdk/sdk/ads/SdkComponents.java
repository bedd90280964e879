/*
 * Lazily created process-wide holder for one FieldFinder and one ObjectGraphScanner. getInstance
 * and reset both lock on the class, and after a reset the next getInstance builds fresh
 * components.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class SdkComponents {
    public static SdkComponents instance;

    public final FieldFinder fieldFinder = new FieldFinder();

    public final ObjectGraphScanner graphScanner = new ObjectGraphScanner();

    public static synchronized void reset() {
        instance = null;
    }

    public static synchronized SdkComponents getInstance() {
        if (instance == null) {
            instance = new SdkComponents();
        }

        return instance;
    }
}
