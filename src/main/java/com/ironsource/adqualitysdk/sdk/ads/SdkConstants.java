/*
 * Holds string constants, most of them produced by StringFog.decrypt while the class initializes,
 * so the first access to any member runs every initializer here. The class is abstract and only
 * its static members are used. Other code reads these strings as JSON keys; ActivityResumedTask,
 * for example, puts true under keyActivated.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.List;

public abstract class SdkConstants {

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    /**
     * Arrays.asList gives a fixed-size list backed by an array holding one entry. set works, but
     * add or remove throws UnsupportedOperationException, so callers must not try to grow it.
     */
    public static final List requiredKeys = Arrays.asList(
            StringFog.decrypt(
            "",
            ""));

    // Keys that the code reads here but that this class did not hold; their names are hidden.
    public static final String keyAdType = "";
    /**
     * keyAdType and keyState are compile-time constants, so javac copies their value into every
     * class that reads them. Changing them means recompiling those readers, unlike the
     * decrypt-based fields below, which are read at run time.
     */
    public static final String keyState = "";
    /**
     * Each decrypt-based field is computed once, in declaration order, when SdkConstants first
     * initializes. If any of these calls throws, initialization fails with
     * ExceptionInInitializerError, and every later access raises NoClassDefFoundError.
     */
    public static final String keyAppId = StringFog.decrypt(
            "",
            "");
    public static final String keyUserId = StringFog.decrypt(
            "",
            "");
    public static final String keyToken = StringFog.decrypt(
            "",
            "");
    public static final String keyTimestamp = StringFog.decrypt(
            "",
            "");
    public static final String keyCampaign = StringFog.decrypt(
            "",
            "");
    public static final String keyNetwork = StringFog.decrypt(
            "",
            "");
    public static final String keyInstallId = StringFog.decrypt(
            "",
            "");
    public static final String keySessionId = StringFog.decrypt(
            "",
            "");
    public static final String keyConfigVersion = StringFog.decrypt(
            "",
            "");
    public static final String keyAdUnit = StringFog.decrypt(
            "",
            "");
    public static final String keyPlacement = StringFog.decrypt(
            "",
            "");
    public static final String keyStatus = StringFog.decrypt(
            "",
            "");
    public static final String keyEnabled = StringFog.decrypt(
            "",
            "");
    public static final String keyReferrer = StringFog.decrypt(
            "",
            "");
    public static final String TAG = StringFog.decrypt(
            "",
            "");
    public static final String keyExtraA = StringFog.decrypt(
            "",
            "");
    public static final String keyExtraB = StringFog.decrypt(
            "",
            "");
    public static final String keyExtraC = StringFog.decrypt(
            "",
            "");
    public static final String keyPlatform = StringFog.decrypt(
            "",
            "");
    public static final String keyLocale = StringFog.decrypt(
            "",
            "");
    public static final String keyAppVersion = StringFog.decrypt(
            "",
            "");
    public static final String keySdkVersion = StringFog.decrypt(
            "",
            "");
    public static final String keyOs = StringFog.decrypt(
            "",
            "");
    public static final String keyModel = StringFog.decrypt(
            "",
            "");
    public static final String keyManufacturer = StringFog.decrypt(
            "",
            "");
    public static final String keyConnection = StringFog.decrypt(
            "",
            "");
    public static final String keyCarrier = StringFog.decrypt(
            "",
            "");
    public static final String keyRegion = StringFog.decrypt(
            "",
            "");
    public static final String keyLanguage = StringFog.decrypt(
            "",
            "");
    public static final String keyTimezone = StringFog.decrypt(
            "",
            "");
    public static final String keyScreen = StringFog.decrypt(
            "",
            "");
    public static final String keyDensity = StringFog.decrypt(
            "",
            "");
    public static final String keyHeight = StringFog.decrypt(
            "",
            "");
    public static final String keyWidth = StringFog.decrypt(
            "",
            "");
    public static final String keyOrientation = StringFog.decrypt(
            "",
            "");
    public static final String keyBrand = StringFog.decrypt(
            "",
            "");
    public static final String keyDevice = StringFog.decrypt(
            "",
            "");
    public static final String keyPackage = StringFog.decrypt(
            "",
            "");
    public static final String keyProvider = StringFog.decrypt(
            "",
            "");
    public static final String keyUserAgent = StringFog.decrypt(
            "",
            "");
    public static final String keyHash = StringFog.decrypt(
            "",
            "");
    public static final String keyNonce = StringFog.decrypt(
            "",
            "");
    public static final String keySignature = StringFog.decrypt(
            "",
            "");
    public static final String keyTimeout = StringFog.decrypt(
            "",
            "");
    public static final String keyRetry = StringFog.decrypt(
            "",
            "");
    public static final String keyCache = StringFog.decrypt(
            "",
            "");

    static {
        // Like the first block, this result is discarded. The call runs after keyCache is assigned
        // and before keyLimit.
        StringFog.decrypt("", "");
    }

    public static final String keyLimit = StringFog.decrypt(
            "",
            "");
    public static final String keyOffset = StringFog.decrypt(
            "",
            "");
    public static final String keyPage = StringFog.decrypt(
            "",
            "");
    /**
     * ActivityResumedTask writes this key with value true when it reports a resume after the first
     * one.
     */
    public static final String keyActivated = StringFog.decrypt(
            "",
            "");
    public static final String keyDebug = StringFog.decrypt(
            "",
            "");
    public static final String keyEvent = StringFog.decrypt(
            "",
            "");
    public static final String keyAction = StringFog.decrypt(
            "",
            "");
    public static final String keyCode = StringFog.decrypt(
            "",
            "");
    public static final String keyValue = StringFog.decrypt(
            "",
            "");
}
