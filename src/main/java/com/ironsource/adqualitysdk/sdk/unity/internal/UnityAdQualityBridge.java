/*
 * Forwards calls from Unity scripts to the ad quality SDK singleton: initialization with a config
 * built from plain arguments, user ID and consent changes, custom mediation revenue reports, and
 * segment data parsed from a JSON string. A single static instance holds the Unity-side init
 * listener. setInitListener stores it, and the SDK init listener created in initialize2 looks it
 * up through bridge() only when a callback fires, so the Unity listener may be set before or after
 * initialization. Most methods also update the static counters branchSeed and branchState, each
 * reduced modulo 128, and branch on their parity. Segment keys are matched against names built by
 * decodeString from a character table.
 */
package com.ironsource.adqualitysdk.sdk.unity.internal;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.unity.UnityISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.unity.codec.DecodeState;
import com.unity3d.player.UnityPlayer;

import java.util.Iterator;

import org.json.JSONObject;

public class UnityAdQualityBridge {
    // Counters driving the branch checks spread over the methods below
    private static int branchSeed;
    /**
     * Grid width for decodeTable: a table character at row r and column c sits at index r *
     * decodeModulus + c.
     */
    private static char decodeModulus;
    /**
     * Square character grid read row by row, filled by initDecodeTable during static
     * initialization.
     */
    private static char[] decodeTable;
    /**
     * Sole instance, created once in the static block; its only state is initListener.
     */
    private static final UnityAdQualityBridge instance;
    private static int branchState;

    /**
     * Stays null until setInitListener runs; both SDK callbacks check for null before forwarding.
     */
    private UnityISAdQualityInitListener initListener = null;

    static {
        branchState = 1;
        // Runs before any method can be called, so the table and modulus are ready before
        // setSegmentFromJson decodes key names.
        initDecodeTable();
        instance = new UnityAdQualityBridge();
        int i = branchSeed + 49;
        branchState = i % 128;
        int i1 = i % 2;
    }

    /**
     * Package-level entry used by the anonymous SDK listener in initialize2 to reach the stored
     * Unity listener through getInitListener.
     */
    static UnityISAdQualityInitListener bridge() {
        int i = branchSeed + 117;
        branchState = i % 128;
        if (i % 2 != 0) {
            UnityISAdQualityInitListener listener = getInitListener();
            int i1 = branchSeed + 111;
            branchState = i1 % 128;
            if (i1 % 2 != 0) {
                return listener;
            }
            ((UnityAdQualityBridge) null).superHashCode();
            throw null;
        }
        getInitListener();
        ((UnityAdQualityBridge) null).superHashCode();
        throw null;
    }

    /**
     * Synchronized accessor for the instance built in the static block; callers read or write
     * initListener through it.
     */
    private static synchronized UnityAdQualityBridge getInstance() {
        int i = branchState + 59;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            return instance;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @SuppressWarnings({"unused"})
    public static void initialize2(String appKey, String userId, boolean setUserId, boolean isDebug, ISAdQualityLogLevel logLevel, String initializationSource, boolean isCoppaApplied, ISAdQualityDeviceIdType deviceIdType, boolean hasUnityInitListener) {
        // The Unity player's current activity is the context handed to the SDK's initialize call
        // below.
        Activity activity = getActivity();
        // Test mode and log level are always set; initialization source, user ID and the init
        // listener are set only under the conditions that follow.
        ISAdQualityConfig.Builder builder = new ISAdQualityConfig.Builder().setTestMode(isDebug).setLogLevel(logLevel);
        // A null source is skipped, so the builder keeps whatever default it has.
        if (initializationSource != null) {
            int i = branchState + 23;
            branchSeed = i % 128;
            boolean odd = i % 2 != 0;
            builder.setInitializationSource(initializationSource);
            if (odd) {
                int i1 = 89 / 0;
            }
        }
        builder.setCoppa(isCoppaApplied);
        builder.setDeviceIdType(deviceIdType);
        // The anonymous listener is attached only when the Unity side reports having one. It
        // resolves the Unity listener at callback time, so a listener set after this call still
        // gets the result, and a missing one causes the callback to be dropped.
        if (hasUnityInitListener) {
            builder.setAdQualityInitListener(new ISAdQualityInitListener() {
                @Override
                public void adQualitySdkInitSuccess() {
                    UnityISAdQualityInitListener bridge = UnityAdQualityBridge.bridge();
                    if (bridge != null) {
                        bridge.adQualitySdkInitSuccess();
                    }
                }

                @Override
                public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                    UnityISAdQualityInitListener bridge = UnityAdQualityBridge.bridge();
                    if (bridge != null) {
                        // The error enum is passed on as its int value from getValue, together
                        // with the SDK's message.
                        bridge.adQualitySdkInitFailed(error.getValue(), message);
                    }
                }
            });
        }
        // When setUserId is false, userId is ignored even if it is non-null.
        if (setUserId) {
            builder.setUserId(userId);
        }
        // The config is built only after every setter above has run, so all chosen options reach
        // the SDK in one initialize call.
        IronSourceAdQuality.getInstance().initialize(activity, appKey, builder.build());
        int i3 = branchSeed + 73;
        branchState = i3 % 128;
        if (i3 % 2 != 0) {
            return;
        }
        int i4 = 44 / 0;
    }

    @SuppressWarnings({"unused"})
    public static void changeUserId2(String userId) {
        int i = branchState + 35;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            IronSourceAdQuality.getInstance().changeUserId(userId);
            return;
        }
        IronSourceAdQuality.getInstance().changeUserId(userId);
        throw null;
    }

    @SuppressWarnings({"unused"})
    public static void setUserConsent2(boolean userConsent) {
        int i = branchState + 13;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            IronSourceAdQuality.getInstance().setUserConsent(userConsent);
            int i3 = branchSeed + 49;
            branchState = i3 % 128;
            int i5 = i3 % 2;
            return;
        }
        IronSourceAdQuality.getInstance().setUserConsent(userConsent);
        ((UnityAdQualityBridge) null).superHashCode();
        throw null;
    }

    @SuppressWarnings({"unused"})
    public static void sendCustomMediationRevenue2(int mediationNetwork, int adType, String placementName, double revenue) {
        // Network and ad type arrive from Unity as ints and are mapped to the SDK enums with
        // fromInt before the revenue builder is filled.
        ISAdQualityCustomMediationRevenue.Builder builder = new ISAdQualityCustomMediationRevenue.Builder()
                .setMediationNetwork(ISAdQualityMediationNetwork.fromInt(mediationNetwork))
                .setAdType(ISAdQualityAdType.fromInt(adType))
                .setPlacement(placementName)
                .setRevenue(revenue);

        IronSourceAdQuality.getInstance().sendCustomMediationRevenue(builder.build());
        int i = branchState + 7;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            int i3 = 28 / 0;
        }
    }

    @SuppressWarnings({"unused"})
    public static void setSegmentFromJson(String jsonSegment) {
        try {
            // Each JSON key is compared, in a fixed order, against the decoded names of the known
            // segment fields. The first match sets that typed field and moves on to the next key.
            ISAdQualitySegment.Builder builder = new ISAdQualitySegment.Builder();
            JSONObject jsonObject = new JSONObject(jsonSegment);
            Iterator<String> keys = jsonObject.keys();
            int i = branchSeed + 59;
            branchState = i % 128;
            int i1 = i % 2;
            while (keys.hasNext()) {
                int i2 = branchSeed + 27;
                branchState = i2 % 128;
                int i3 = i2 % 2;
                boolean isEqual = true;
                String key;
                // Counter parity selects one of two argument sets for decoding the first field
                // name; either match sets the segment name.
                if (i3 != 0) {
                    key = keys.next();
                    if (key.equals(decodeString(4 - Gravity.getAbsoluteGravity(0, 0), "", (byte) (-16777211 - Color.rgb(0, 0, 0))).intern())) {
                        builder.setSegmentName(jsonObject.optString(key));
                        continue;
                    }
                } else {
                    key = keys.next();
                    if (key.equals(decodeString(2 >>> Gravity.getAbsoluteGravity(1, 1), "", (byte) (-16777211 / Color.rgb(1, 0, 0))).intern())) {
                        builder.setSegmentName(jsonObject.optString(key));
                        continue;
                    }
                }
                if (key.equals(decodeString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 3, "", (byte) (TextUtils.getTrimmedLength("") + 76))
                        .intern())) {
                    // optInt yields 0 when the value is missing or not numeric, so a non-numeric
                    // age becomes 0.
                    builder.setAge(jsonObject.optInt(key));
                    continue;
                }
                // The decode length and key come from platform calls here, and the result is
                // compared just like the other field names.
                int genderLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (key.equals(decodeString(genderLength, "", (byte) ((elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 110))
                        .intern())) {
                    int i4 = branchSeed + 125;
                    branchState = i4 % 128;
                    int i5 = i4 % 2;
                    builder.setGender(jsonObject.optString(key));
                    continue;
                }
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (key.equals(decodeString((globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)) + 4, "", (byte) (81 - View.resolveSizeAndState(0, 0, 0)))
                        .intern())) {
                    builder.setLevel(jsonObject.optInt(key));
                    continue;
                }
                if (key.equals(decodeString(4 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "", (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 125))
                        .intern())) {
                    // optDouble falls back to -1 here, so a non-numeric purchase total is sent as
                    // -1 instead of failing the whole segment.
                    builder.setInAppPurchasesTotal(jsonObject.optDouble(key, -1));
                    continue;
                }
                int payingLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 8;
                float complexToFloat = TypedValue.complexToFloat(0);
                if (key.equals(decodeString(payingLength, "", (byte) (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)))
                        .intern())) {
                    // Any nonzero int counts as paying. For example, 1 gives true, while 0 or a
                    // non-numeric string such as "yes" (which optInt turns into 0) gives false.
                    if (jsonObject.optInt(key) == 0) {
                        isEqual = false;
                    }
                    builder.setIsPaying(isEqual);
                    continue;
                }
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (key.equals(decodeString((currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)) + 15, "", (byte) (TextUtils.getOffsetAfter("", 0) + 113))
                        .intern())) {
                    // optLong yields 0 for a value that cannot be converted, and that 0 is passed
                    // to the builder as the creation date.
                    builder.setUserCreationDate(jsonObject.optLong(key));
                    continue;
                }
                // Keys matching no known name become custom data, with the value turned into a
                // string by optString; for example, 5 becomes "5".
                builder.setCustomData(key, jsonObject.optString(key));
            }
            // The segment is sent once, after every key has been handled. If the JSON fails to
            // parse or any step throws, the catch below only prints the trace and no segment is
            // sent.
            IronSourceAdQuality.getInstance().setSegment(builder.build());
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        int i27 = branchState + 15;
        branchSeed = i27 % 128;
        if (i27 % 2 == 0) {
            return;
        }
        throw null;
    }

    @SuppressWarnings({"unused"})
    public static void setInitListener(UnityISAdQualityInitListener initListener) {
        int i = branchSeed + 13;
        branchState = i % 128;
        if (i % 2 != 0) {
            getInstance().initListener = initListener;
            int i1 = branchSeed + 19;
            branchState = i1 % 128;
            int i2 = i1 % 2;
            return;
        }
        getInstance().initListener = initListener;
        throw null;
    }

    /**
     * Reads the listener from the singleton on each call, so it always returns the most recently
     * stored one.
     */
    private static UnityISAdQualityInitListener getInitListener() {
        int i = branchState + 123;
        branchSeed = i % 128;
        int i3 = i % 2;
        UnityISAdQualityInitListener unityISAdQualityInitListener = getInstance().initListener;
        int i4 = branchState + 35;
        branchSeed = i4 % 128;
        if (i4 % 2 == 0) {
            return unityISAdQualityInitListener;
        }
        throw null;
    }

    /**
     * Reads the Unity player's static current activity at call time instead of caching it.
     */
    private static Activity getActivity() {
        int i = branchSeed + 45;
        branchState = i % 128;
        if (i % 2 != 0) {
            Activity activity = UnityPlayer.currentActivity;
            int i1 = branchSeed + 55;
            branchState = i1 % 128;
            int i2 = i1 % 2;
            return activity;
        }
        Activity activity = UnityPlayer.currentActivity;
        ((UnityAdQualityBridge) null).superHashCode();
        throw null;
    }

    // Decodes an obfuscated literal with the pair table in decodeTable
    @SuppressWarnings({"unused"})
    private static String decodeString(int length, String input, byte key) {
        // The output has exactly length characters. Input characters are read by position, so
        // input must hold at least length characters.
        char[] sBuf = (char[]) (input != null ? input.toCharArray() : null);
        // Loop state lives in shared static DecodeState fields, so the lock serializes concurrent
        // decodes that would otherwise overwrite each other's indices.
        synchronized (DecodeState.lock) {
            char[] chars = decodeTable;
            char mod = decodeModulus;
            char[] result = new char[length];
            // An odd length handles its last character alone by subtracting key. For example, with
            // length 5, result[4] is sBuf[4] - key, and positions 0-1 and 2-3 are handled as
            // pairs.
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (sBuf[length] - key);
            }
            if (length > 1) {
                DecodeState.pairIndex = 0;
                while (DecodeState.pairIndex < length) {
                    DecodeState.charA = sBuf[DecodeState.pairIndex];
                    DecodeState.charB = sBuf[DecodeState.pairIndex + 1];
                    // Two equal characters are not looked up in the table; each is simply shifted
                    // down by key.
                    if (DecodeState.charA == DecodeState.charB) {
                        result[DecodeState.pairIndex] = (char) (DecodeState.charA - key);
                        result[DecodeState.pairIndex + 1] = (char) (DecodeState.charB - key);
                    } else {
                        // Each character code is split into grid coordinates. For a modulus of 5,
                        // code 12 gives row 2 and column 2.
                        DecodeState.rowA = DecodeState.charA / mod;
                        DecodeState.colA = DecodeState.charA % mod;
                        DecodeState.rowB = DecodeState.charB / mod;
                        DecodeState.colB = DecodeState.charB % mod;
                        int idx1;
                        int idx2;
                        // Same column: both rows step back by one and wrap, so row 0 becomes row
                        // mod - 1.
                        if (DecodeState.colA == DecodeState.colB) {
                            DecodeState.rowA = (DecodeState.rowA + mod - 1) % mod;
                            DecodeState.rowB = (DecodeState.rowB + mod - 1) % mod;
                            idx1 = DecodeState.rowA * mod + DecodeState.colA;
                            idx2 = DecodeState.rowB * mod + DecodeState.colB;
                            result[DecodeState.pairIndex] = chars[idx1];
                            result[DecodeState.pairIndex + 1] = chars[idx2];
                        } else if (DecodeState.rowA == DecodeState.rowB) {
                            DecodeState.colA = (DecodeState.colA + mod - 1) % mod;
                            DecodeState.colB = (DecodeState.colB + mod - 1) % mod;
                            idx1 = DecodeState.rowA * mod + DecodeState.colA;
                            idx2 = DecodeState.rowB * mod + DecodeState.colB;
                            result[DecodeState.pairIndex] = chars[idx1];
                            result[DecodeState.pairIndex + 1] = chars[idx2];
                        } else {
                            idx1 = DecodeState.rowA * mod + DecodeState.colB;
                            idx2 = DecodeState.rowB * mod + DecodeState.colA;
                            result[DecodeState.pairIndex] = chars[idx1];
                            result[DecodeState.pairIndex + 1] = chars[idx2];
                        }
                    }
                    DecodeState.pairIndex += 2;
                }
            }
            return new String(result);
        }
    }

    // Key/chars table initializer
    static void initDecodeTable() {
        // Called only from the static block; it sets the grid width and table that decodeString
        // reads under the lock.
        decodeModulus = (char) 5;
        decodeTable = new char[]{};
    }

    /**
     * Returns Object's identity hash through super.hashCode, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
