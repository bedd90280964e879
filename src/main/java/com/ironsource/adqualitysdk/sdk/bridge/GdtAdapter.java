/*
 * Bridges a string-keyed function registry to the com.qq.e ad SDK. resolveClass maps a class-name
 * string to one of the imported SDK classes. createHandlerMap registers handlers that pull the ad
 * manager, app id, extra info, ext maps and reward ad type out of SDK objects. Every lookup key
 * and compared class name is rebuilt at run time by decodeString (a delta-coded byte table) or
 * decipherString (a 16-round Feistel over int pairs), then interned. Each handler calls a
 * package-level static wrapper, which calls a private getter that makes the SDK call, and both
 * layers update the shared static counters flowState and flowSeed, whose parity picks the branch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter created under a registry name; it overrides the integration SDK version query, class
 * resolution by name, and creation of the handler map.
 */
public final class GdtAdapter extends FunctionRegistry {

    // Counters that drive the opaque branch conditions below.
    private static int flowState;
    /**
     * flowSeed starts at 1 and flowState at 0. Each update adds an odd constant to one counter and
     * stores the result mod 128 in the other, so both stay in 0..127 and each step's parity is the
     * opposite of the counter it read.
     */
    private static int flowSeed = 1;
    /**
     * Added to every lengthDelta in decodeString. A lengthDelta of -39 gives zero characters, and
     * -40 gives -1, the marker for a length stored in the table.
     */
    private static int length_bias = 39;
    /**
     * Added to the offset argument of decodeString to turn it into a table index; for example,
     * offset 632120960 becomes index 7.
     */
    private static int base_offset = -632120953;
    /**
     * Fallback table that decodeString reads only when encodedBytes is null.
     */
    private static short[] encodedShorts;

    /**
     * Added to the first argument of decodeString to form the first character of the result.
     */
    private static int char_bias = -20588644;
    /**
     * Table that decodeString reads backwards. Each entry, after shift and XOR with key, is the
     * step from one character to the next.
     */
    private static byte[] encodedBytes = new byte[]
            {-58, -48, 46, -30, 44, -47, 60, -115, -125, 123, -123, 125, -103, -86, 117, -117, -101, 51, -121, -117,
                    -69, 65, -65, 53, -120, -53, 73, 118, -124, -91, -85, 83, -83, 85, -79, -126, 122, 88, -93, -85, 88,
                    -123, -74, 27, -81, -93, -109, 105, -105, 29, -96, -29, 97, 94, -84, 81, 95, -89, 89, -95,
                    69, 118, -87, 87, -120,
                    -95, 91, -86, -92, 91, -94, 89, 65, -18, -32, 24, -26, 30, -6, -55, 22, -24, 38, -32, -29, 4, 21,
                    -23, -24, -12, -39, -41, 47, -47, 41, -51, -2, 33, -33, 0, 41, -45, 34, 44, -45, 42, -47, -55, 1,
                    -42, -35, 39, 47, -50, 46, -51, 54, -50, -49, -15, -1, 7, -7, 1, -27, -42, 9, -9, 40, 1, -5, 10, 4,
                    -5, 2, -7, -31, 41, -2, -11, 15, 7, -26, 6, -27, 30, -26, -25, -48, 79, -5, -9, -57, 61, -61,
                    73, -12,
                    -73, 53, 10, -8, 13, -9, 9, -15, 1, 10, 29, 8, 3, -43, 11, -8, -11, 11, -11, 1, 1, 13, -15, 6, 37,
                    -27, -1, -4, 3, -3, -5, 25, -9, 13, -13, 11, -5, -16, -25, -14, -7, 40, -16, -5, 1, -23, 8, 8, -21,
                    16, -24, -23, 60, -46, 61, -54, 35, -39, 46, 35, 49, -16, -47, -46, 45, -45, -43, 55, -25, -24, 14,
                    -48, -32, -30, -83, 82, 64, -66, 114, 80, 83, 92, 126, -97, -116, -83, 111, -74, -103, 123, -71, 72,
                    49,
                    51, -31, 52, -25, 25, 54, -43, 46, -42, -41, 26, -53, 58, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                    0};
    /**
     * Round keys for decipherString. Entries 0 to 15 feed the sixteen rounds, and 16 and 17 are
     * XORed into the output halves. Each call clones the array, so mixKey never works on this one.
     */
    private static int[] cipherKey = new int[]
            {-61267908, 1016803515, 1724729620, -880810398, -1905495955, -1382931920, 859007791, 805470997, -568314588,
                    93491454, -910637722, -41818433, 211069076, -2119110126, -821586036, -953116460, 1767169931,
                    -129291201};

    /**
     * Returns the extra-info map of a LiteAbstractAD through getExtraInfo. The parity of flowSeed
     * + 57 picks the path, and flowState is updated before and after the call.
     */
    static Map extraInfoOf(LiteAbstractAD ad) {
        int step = flowSeed + 57;
        flowState = step % 128;
        int flag = step % 2 != 0 ? 58 : 9;
        // getExtraInfo runs before the flag is tested, so its own counter updates happen on either
        // path.
        Map<String, Object> map = getExtraInfo(ad);
        if (flag == 58) {
            try {
                int crash = 64 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step1 = flowSeed + 105;
        flowState = step1 % 128;
        int parity = step1 % 2;
        return map;
    }

    /**
     * Reads a reward video ad's exts map through getExts. The map is returned when flowState + 57
     * is odd; for example, flowState 0 gives step 57, branch value 17, and the map.
     */
    static Map extsOf(RewardVideoAD ad) {
        int step = flowState + 57;
        flowSeed = step % 128;
        if ((step % 2 == 0 ? 55 : 17) == 17) {
            Map<String, String> map = getExts(ad);
            int step1 = flowState + 107;
            flowSeed = step1 % 128;
            int parity = step1 % 2;
            return map;
        }
        getExts(ad);
        try {
            ((GdtAdapter) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Takes no ad object and returns the SDK manager from getGdtAdManager. That is why its handler
     * ignores the argument list.
     */
    static IGDTAdManager gdtAdManager() {
        int step = flowState + 17;
        flowSeed = step % 128;
        int parity = step % 2;
        IGDTAdManager manager = getGdtAdManager();
        int step1 = flowSeed + 31;
        flowState = step1 % 128;
        int parity1 = step1 % 2;
        return manager;
    }

    /**
     * Returns the reward ad type from getRewardAdType when flowSeed + 43 is even, that is, when
     * flowSeed is odd. The start value 1 gives step 44 and takes this path.
     */
    static int rewardAdTypeOf(RewardVideoAD ad) {
        int step = flowSeed + 43;
        flowState = step % 128;
        if ((step % 2 != 0 ? 0 : 1) == 1) {
            int type = getRewardAdType(ad);
            int step1 = flowSeed + 19;
            flowState = step1 % 128;
            int parity = step1 % 2;
            return type;
        }
        getRewardAdType(ad);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Fetches the interstitial ad's ext map first, then returns it when flowState + 41 is odd.
     * flowState here is the value getExt just wrote, not the one at entry.
     */
    static Map extOf(UnifiedInterstitialAD ad) {
        int step = flowState + 35;
        flowSeed = step % 128;
        int parity = step % 2;
        Map map = getExt(ad);
        int step1 = flowState + 41;
        flowSeed = step1 % 128;
        if ((step1 % 2 == 0 ? 55 : 9) == 9) {
            return map;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the app id through getAppId. flowSeed is set to flowState + 81 and the exit test
     * uses flowSeed + 33, so the map is returned when flowState is even at entry. Trace: flowState
     * 0 gives flowSeed 81; getAppId sees 154 (even) and returns; then 114 is even, giving 34 and a
     * return.
     */
    static String appIdOf(APPStatus status) {
        int step = flowState + 81;
        flowSeed = step % 128;
        int parity = step % 2;
        String appId = getAppId(status);
        int step1 = flowSeed + 33;
        flowState = step1 % 128;
        if ((step1 % 2 != 0 ? 55 : 34) == 34) {
            return appId;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Hands the registry name straight to FunctionRegistry.
     */
    public GdtAdapter(String str) {
        super(str);
    }

    /**
     * Reports SDKStatus's integration SDK version. flowSeed becomes flowState + 47 and the exit
     * test adds 119, so the value is returned when flowState is even at entry.
     */
    @Override
    public final String getIntegrationSdkVersion() {
        int step = flowState + 47;
        flowSeed = step % 128;
        int parity = step % 2;
        String integrationSDKVersion = SDKStatus.getIntegrationSDKVersion();
        int step1 = flowSeed + 119;
        flowState = step1 % 128;
        if ((step1 % 2 != 0 ? 9 : 15) == 15) {
            return integrationSDKVersion;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Resolves a class name in two stages. First, a switch on String.hashCode picks a candidate,
     * and equals against a rebuilt, interned name confirms it and sets an index. Second, a switch
     * turns that index into a class literal. Unknown names, and hash hits whose equals fails, get
     * index -1 and return null.
     */
    @Override
    final Class resolveClass(String str) {
        // The hash only narrows the choice to one case; equals still rejects a different string
        // with the same hash. A null name throws NullPointerException here.
        int hashCode = str.hashCode();
        // Starts at 16, which resolves to RewardVideoADListener. A case that breaks without
        // assigning index keeps this value.
        int index = 16;
        // Stands for a failed match in the cases that compare the equals result with an int.
        int falseValue = 0;
        switch (hashCode) {
            case -1950656211: {
                // The Android helpers here get empty or zero input, so their results are fixed;
                // for example, getTrimmedLength of "" is 0 and indexOf in "" is -1. Each decode
                // argument is therefore constant.
                int first = TextUtils.getTrimmedLength("") + 20588720;
                short shift = (short) TextUtils.getOffsetAfter("", 0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // The sign test maps complexToFraction's result to -1, 0 or 1. For data 0 the
                // fraction is 0, so the literal stays as written.
                if (str.equals(decodeString(first, shift,
                        632121008 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        (byte) (Gravity.getAbsoluteGravity(0, 0) + 84), -21 - TextUtils.indexOf("", '0', 0))
                        .intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            }
            case -1537668511: {
                // decipherString turns these 12 ints into 24 chars and keeps only as many as the
                // length argument, 21 here.
                int[] encoded = {140410761, 1688220515, -745939782, 272381154, -1421522467, -1394479881, -111879669,
                        1890620290, 1457649230, 1522711145, -744939849, 1509101006};
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (str.equals(decipherString(encoded,
                        21 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            }
            case -1192770783: {
                float complexToFloat = TypedValue.complexToFloat(0);
                int first = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 20588726;
                short shift = (short) Color.argb(0, 0, 0, 0);
                int offset = Drawable.resolveOpacity(0, 0) + 632121043;
                byte key = (byte) (-36 - (ViewConfiguration.getEdgeSlop() >> 16));
                float length = PointF.length(0.0F, 0.0F);
                if (str.equals(decodeString(first, shift, offset, key,
                        -9 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            }
            case -1125491209: {
                int[] encoded = {-1256811870, -1346778343, -1121302674, 303405027, -1909399708, 1809707934};
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // The match is mapped to 64 or 23 and compared with 23, so the test is just the
                // equals result.
                if ((str.equals(decipherString(encoded,
                        11 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern()) ? 64 : 23)
                        != 23) {
                    index = 25;
                    break;
                }
                index = -1;
                break;
            }
            case -1040623465:
                if (str.equals(decipherString(new int[]{596435223, 1282308076, -713473635, 2142644998, -1035279310,
                        571587588, 419607875, -1746570340}, 14 - (ViewConfiguration.getKeyRepeatDelay() >> 16))
                        .intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case -839956733: {
                if (str.equals(decodeString(20588729 - Gravity.getAbsoluteGravity(0, 0),
                        (short) Color.argb(0, 0, 0, 0),
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 632121162,
                        (byte) (46 - TextUtils.getTrimmedLength("")),
                        ExpandableListView.getPackedPositionChild(0L) - 21).intern())) {
                    // On a match, the parity of flowState + 101 picks the index; an odd step gives
                    // 76 and then index 18, UnifiedBannerView.
                    int step = flowState + 101;
                    flowSeed = step % 128;
                    index = (step % 2 == 0 ? 78 : 76) != 76 ? 83 : 18;
                    break;
                }
                index = -1;
                break;
            }
            case -570955421: {
                int first = (ViewConfiguration.getFadingEdgeLength() >> 16) + 20588726;
                short shift = (short) Color.green(0);
                int offset = 632121142 - View.resolveSizeAndState(0, 0, 0);
                byte key = (byte) (-6 - ExpandableListView.getPackedPositionGroup(0L));
                float length = PointF.length(0.0F, 0.0F);
                if (str.equals(decodeString(first, shift, offset, key,
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 18).intern())) {
                    // Only an odd step reaches index 8, PortraitADActivity; for example, flowSeed
                    // 0 gives step 1 and value 63. An even step breaks with index still 16, which
                    // resolves to RewardVideoADListener.
                    int step = flowSeed + 1;
                    flowState = step % 128;
                    if ((step % 2 != 0 ? 63 : 42) != 63) {
                        break;
                    }
                    index = 8;
                    break;
                }
                index = -1;
                break;
            }
            case -427681737: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if ((str.equals(decodeString(20588710 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                        (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 632121178,
                        (byte) (-32 - TextUtils.indexOf("", '0', 0, 0)), Color.alpha(0) - 32).intern()) ? 73 : 26)
                        != 26) {
                    index = 20;
                    break;
                }
                index = -1;
                break;
            }
            case -358530385: {
                if (str.equals(decipherString(new int[]{-699175489, 2078275189, -1008560346, 240486634, 1485336743,
                        -1278426917}, (KeyEvent.getMaxKeyCode() >> 16) + 12).intern())) {
                    int step = flowState + 107;
                    flowSeed = step % 128;
                    int parity = step % 2;
                    index = 17;
                    break;
                }
                index = -1;
                break;
            }
            case -311779863: {
                float minVolume = AudioTrack.getMinVolume();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (str.equals(decodeString((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 20588743,
                        (short) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                        632121072 - View.MeasureSpec.getSize(0), (byte) (KeyEvent.keyCodeFromString("") - 12),
                        4 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            }
            case -301299368: {
                // The match becomes 1, and any other result sends the name to -1.
                if ((str.equals(decipherString(new int[]{-1256811870, -1346778343, -1121302674, 303405027,
                        364521224, -772019434, 740301190, -1410415398, 390471655, 1401664349}, Color.blue(0) + 17)
                        .intern()) ? 1 : falseValue) != 1) {
                    index = -1;
                    break;
                }
                // On a match, an odd flowState + 25 gives index 22,
                // RewardVideoAD.ADListenerAdapter.
                int step = flowState + 25;
                flowSeed = step % 128;
                index = step % 2 == 0 ? 126 : 22;
                break;
            }
            case -287046183:
                if (str.equals(decipherString(new int[]{-278734087, -1847036797, 573283077, -752161233, -2048139720,
                        -909896491, -1163911486, -496349361, -2016456654, -607931308, 245986909, -871975990,
                        -1127168291, 430377670, 429609864, -367691559},
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 29).intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case -207731435: {
                // The negated match is compared with falseValue, so a failed equals gives -1.
                if ((!str.equals(decipherString(new int[]{-1910324546, -317731532, -884829378, -1603860905,
                        647001719, -1014838005, -1618795354, -16270171, 1012397070, 751453171, 1766927403, 2085405154,
                        -1911911630, -1250400241, -1862765951, 2101345080},
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 31).intern()) ? 1 : falseValue) != 0) {
                    index = -1;
                    break;
                }
                // On a match, an even flowState + 71 gives 5 (LandscapeADActivity) and an odd one
                // gives 8 (PortraitADActivity). For example, flowState 1 gives step 72 and index
                // 5.
                int step = flowState + 71;
                flowSeed = step % 128;
                if (step % 2 == 0) {
                    index = 5;
                    break;
                }
                index = 8;
                break;
            }
            case 2003474:
                // A match gives 56, and anything other than 56 falls to -1.
                if ((str.equals(decodeString(20588709 - KeyEvent.normalizeMetaState(0), (short) Color.green(0),
                        632121192 - Color.blue(0), (byte) ((byte) KeyEvent.getModifierMetaStateMask() - 113),
                        ExpandableListView.getPackedPositionGroup(0L) - 35).intern()) ? 56 : 80) != 56) {
                    index = -1;
                    break;
                }
                index = 23;
                break;
            case 167349330: {
                int[] encoded = {407847911, 1869176024, -1035279310, 571587588, 419607875, -1746570340};
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (str.equals(decipherString(encoded,
                        10 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                    int step = flowSeed + 1;
                    flowState = step % 128;
                    int parity = step % 2;
                    index = 1;
                    break;
                }
                index = -1;
                break;
            }
            case 555831221:
                if (str.equals(decipherString(new int[]{140410761, 1688220515, 414669809, 499589102, -545289775,
                        -2133123943, -700002085, -1255120614, -406693848, -541796796, -142899238, -640780965},
                        23 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            case 796884557:
                if (str.equals(decodeString((ViewConfiguration.getLongPressTimeout() >> 16) + 20588724,
                        (short) Color.green(0), (android.os.Process.myTid() >> 22) + 632121026,
                        (byte) (Color.argb(0, 0, 0, 0) - 21), MotionEvent.axisFromString("") - 20).intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 814717722: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decodeString(20588743
                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        (short) (ViewConfiguration.getWindowTouchSlop() >> 8),
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 632120960,
                        (byte) (-120 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                        TextUtils.indexOf("", "") - 16).intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            }
            case 937653587: {
                int first = (ViewConfiguration.getTapTimeout() >> 16) + 20588709;
                short shift = (short) View.MeasureSpec.getSize(0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (str.equals(decodeString(first, shift,
                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 632121184,
                        (byte) (82 - TextUtils.indexOf("", '0', 0)),
                        -30 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    index = 21;
                    break;
                }
                index = -1;
                break;
            }
            case 1265986405: {
                if (str.equals(decipherString(new int[]{-1910324546, -317731532, -884829378, -1603860905,
                        647001719, -1014838005, 777566041, 1516395723, -1444900519, -624659462, -581038082,
                        -1351177571, 1702855563, -1323674867, -47764866, 982219641},
                        32 - KeyEvent.keyCodeFromString("")).intern())) {
                    int step = flowState + 73;
                    flowSeed = step % 128;
                    int parity = step % 2;
                    index = 6;
                    break;
                }
                index = -1;
                break;
            }
            case 1305853839:
                // '0' has no mirror form, so getMirror returns it unchanged. The length is 61 - 48
                // = 13 of the 16 chars that the 8 ints produce.
                if (str.equals(decipherString(new int[]{-278734087, -1847036797, -799230693, -1313856880, 111344155,
                        929530204, -744939849, 1509101006}, 61 - AndroidCharacter.getMirror('0')).intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case 1336889139:
                if (str.equals(decipherString(new int[]{-65516365, 385157656, -25939563, -382967575, 1791128602,
                        255182383, 1109780643, -445878003}, TextUtils.lastIndexOf("", '0') + 15).intern())) {
                    index = 24;
                    break;
                }
                index = -1;
                break;
            case 1773421109:
                if (str.equals(decodeString(20588729 - TextUtils.getTrimmedLength(""),
                        (short) (ViewConfiguration.getKeyRepeatDelay() >> 16), View.resolveSize(0, 0) + 632121114,
                        (byte) (ViewConfiguration.getWindowTouchSlop() >> 8), -10 - KeyEvent.normalizeMetaState(0))
                        .intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case 1874129984: {
                float maxVolume = AudioTrack.getMaxVolume();
                int first = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 20588714;
                short shift = (short) Gravity.getAbsoluteGravity(0, 0);
                int offset = (byte) KeyEvent.getModifierMetaStateMask() + 632120954;
                float complexToFloat = TypedValue.complexToFloat(0);
                if (str.equals(decodeString(first, shift, offset,
                        (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 63),
                        -31 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            }
            case 1958130193:
                if ((str.equals(decipherString(new int[]{-1910324546, -317731532, -884829378, -1603860905,
                        647001719, -1014838005, -1077744920, -2005190877, -2000236135, 2113527452, -1415001778,
                        1288499217, 412805954, -833113180, -1327384587, 1792859465, 407847911, 1869176024,
                        -1035279310, 571587588, 419607875, -1746570340},
                        42 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern()) ? 21 : 45) != 45) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case 2111488863: {
                int first = (KeyEvent.getMaxKeyCode() >> 16) + 20588743;
                float length = PointF.length(0.0F, 0.0F);
                if (str.equals(decodeString(first, (short) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                        AndroidCharacter.getMirror('0') + 632120934,
                        (byte) (-97 - ExpandableListView.getPackedPositionChild(0L)),
                        TextUtils.getOffsetBefore("", 0) - 12).intern())) {
                    // Both parities resolve to DialogActivity: an odd flowSeed + 125 sets index 3
                    // and an even one sets 4.
                    int step = flowSeed + 125;
                    flowState = step % 128;
                    if ((step % 2 != 0 ? 71 : 72) != 71) {
                        index = 4;
                        break;
                    }
                    index = 3;
                    break;
                }
                index = -1;
                break;
            }
            default:
                index = -1;
                break;
        }
        // Index pairs 1-2, 3-4, 5-6, 7-8, 9-10 and 11-12 each share one class. Every index outside
        // 0..25, including -1, returns null.
        switch (index) {
            case 0:
                return GDTAdSdk.class;
            case 1:
            case 2:
                return ADActivity.class;
            case 3:
            case 4:
                return DialogActivity.class;
            case 5:
            case 6:
                return LandscapeADActivity.class;
            case 7:
            case 8:
                return PortraitADActivity.class;
            case 9:
            case 10:
                return RewardvideoLandscapeADActivity.class;
            case 11:
            case 12:
                return RewardvideoPortraitADActivity.class;
            case 13:
                return UnifiedInterstitialAD.class;
            case 14:
                return UnifiedInterstitialADListener.class;
            case 15:
                return RewardVideoAD.class;
            case 16:
                return RewardVideoADListener.class;
            case 17:
                return LoadAdParams.class;
            case 18:
                return UnifiedBannerView.class;
            case 19:
                return UnifiedBannerADListener.class;
            case 20:
                return ADEvent.class;
            case 21: {
                // The counter step runs after the class is picked, so it cannot change the result.
                Class<APPStatus> appStatusClass = APPStatus.class;
                int step = flowSeed + 85;
                flowState = step % 128;
                int parity = step % 2;
                return appStatusClass;
            }
            case 22:
                return RewardVideoAD.ADListenerAdapter.class;
            case 23:
                return ACTD.class;
            case 24:
                return LiteAbstractAD.class;
            case 25:
                return ADListener.class;
            default:
                return null;
        }
    }

    /**
     * Builds the map from six rebuilt names to Handler2 callbacks. Each callback ignores its
     * CallContext and passes list.get(0), cast to the expected SDK type, to one static wrapper;
     * the ad manager handler is the exception and takes no argument. An empty list throws
     * IndexOutOfBoundsException, and an argument of the wrong type throws ClassCastException.
     */
    @Override
    final Map<String, FunctionRegistry.Handler2> createHandlerMap() {
        // Each call builds a new map with new handler objects.
        Map<String, FunctionRegistry.Handler2> map = new HashMap<>();
        GdtAdapter adapter = this;
        int[] encoded = {-2038248598, 318916926, -763680729, -1966646777, -820652580, -734741555, -1909399708,
                1809707934};
        long uptimeMillis = SystemClock.uptimeMillis();
        // The sign term makes the length 14 when uptime is positive and 15 when it is zero.
        map.put(decipherString(encoded, 15 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(),
                new FunctionRegistry.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return GdtAdapter.gdtAdManager();
            }
        });
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int first = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 20588747;
        short shift = (short) Color.blue(0);
        int offset = 632121195 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        map.put(decodeString(first, shift, offset,
                (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 74),
                MotionEvent.axisFromString("") - 30).intern(), new FunctionRegistry.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Expects the first list element to be an APPStatus.
                return GdtAdapter.appIdOf((APPStatus) list.get(0));
            }
        });
        int[] encoded1 = {-1044899682, 93315422, 536158651, -689514489, 1862908973, 1314712407};
        float length = PointF.length(0.0F, 0.0F);
        map.put(decipherString(encoded1, 12 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern(),
                new FunctionRegistry.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Accepts any LiteAbstractAD subtype as the first argument.
                return GdtAdapter.extraInfoOf((LiteAbstractAD) list.get(0));
            }
        });
        int first1 = KeyEvent.normalizeMetaState(0) + 20588747;
        short shift1 = (short) Color.alpha(0);
        int offset1 = 632121201 - TextUtils.lastIndexOf("", '0', 0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        map.put(decodeString(first1, shift1, offset1,
                (byte) (-59 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                -23 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(),
                new FunctionRegistry.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Expects a RewardVideoAD and returns its reward ad type boxed as an Integer.
                return GdtAdapter.rewardAdTypeOf((RewardVideoAD) list.get(0));
            }
        });
        map.put(decipherString(new int[]{1891714963, -240177523, -1756827849, -1360549928, -464849731, 1846752799,
                -846377595, -915773056}, KeyEvent.normalizeMetaState(0) + 15).intern(),
                new FunctionRegistry.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Expects a RewardVideoAD and returns the map produced by getExts.
                return GdtAdapter.extsOf((RewardVideoAD) list.get(0));
            }
        });
        map.put(decipherString(new int[]{-458777410, 1466630686, -1421522467, -1394479881, -111879669, 1890620290,
                -1665107771, 334521015, 837078350, -826303445},
                18 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(),
                new FunctionRegistry.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Expects a UnifiedInterstitialAD and returns its ext map.
                return GdtAdapter.extOf((UnifiedInterstitialAD) list.get(0));
            }
        });
        // All six entries are in the map before this counter step.
        int step = flowState + 39;
        flowSeed = step % 128;
        if ((step % 2 == 0 ? 74 : 2) != 2) {
            try {
                int crash = 52 / 0;
                return map;
            } catch (Throwable e) {
                throw e;
            }
        }
        return map;
    }

    /**
     * Reads the ad manager from the static GDTAdSdk.getGDTAdManger. The call is made on both
     * branches, so it runs whatever the parity.
     */
    private static IGDTAdManager getGdtAdManager() {
        int step = flowState + 105;
        flowSeed = step % 128;
        IGDTAdManager gdtAdManger;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            gdtAdManger = GDTAdSdk.getGDTAdManger();
            try {
                int crash = 20 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            gdtAdManger = GDTAdSdk.getGDTAdManger();
        }
        return gdtAdManger;
    }

    /**
     * Returns APPStatus.getAPPID when flowSeed + 73 is even, that is, when flowSeed is odd. A null
     * status throws NullPointerException on either path.
     */
    private static String getAppId(APPStatus aPPStatus) {
        int step = flowSeed + 73;
        flowState = step % 128;
        if ((step % 2 != 0 ? 1 : 0) == 0) {
            return aPPStatus.getAPPID();
        }
        aPPStatus.getAPPID();
        try {
            ((GdtAdapter) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the ad's extra info when flowSeed + 71 is even; for example, flowSeed 1 gives 72,
     * branch value 89, and the map.
     */
    private static Map<String, Object> getExtraInfo(LiteAbstractAD liteAbstractAD) {
        int step = flowSeed + 71;
        flowState = step % 128;
        if ((step % 2 != 0 ? 95 : 89) == 89) {
            Map extraInfo = liteAbstractAD.getExtraInfo();
            int step1 = flowState + 107;
            flowSeed = step1 % 128;
            int parity = step1 % 2;
            return extraInfo;
        }
        liteAbstractAD.getExtraInfo();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the reward ad type when flowState + 35 is odd, that is, when flowState is even; for
     * example, flowState 0 gives 35, branch value 64, and a return.
     */
    private static int getRewardAdType(RewardVideoAD rewardVideoAD) {
        int step = flowState + 35;
        flowSeed = step % 128;
        if ((step % 2 == 0 ? 57 : 64) != 57) {
            return rewardVideoAD.getRewardAdType();
        }
        rewardVideoAD.getRewardAdType();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Always returns the ad's exts map. Both counter steps read flowState and write flowSeed, so
     * the second write replaces the first.
     */
    private static Map<String, String> getExts(RewardVideoAD rewardVideoAD) {
        int step = flowState + 99;
        flowSeed = step % 128;
        int parity = step % 2;
        Map exts = rewardVideoAD.getExts();
        int step1 = flowState + 49;
        flowSeed = step1 % 128;
        int parity1 = step1 % 2;
        return exts;
    }

    /**
     * The map is fetched before the flag is tested and is returned when flowSeed + 35 is even.
     */
    private static Map getExt(UnifiedInterstitialAD unifiedInterstitialAD) {
        int step = flowSeed + 35;
        flowState = step % 128;
        int flag = step % 2 != 0 ? 63 : 79;
        Map ext = unifiedInterstitialAD.getExt();
        if (flag != 79) {
            try {
                int crash = 98 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step1 = flowState + 65;
        flowSeed = step1 % 128;
        int parity = step1 % 2;
        return ext;
    }

    // Rebuilds a string from the byte table, each char as a delta on the previous one.
    private static String decodeString(int first, short shift, int offset, byte key, int lengthDelta) {
        String result;
        // All decode state lives in static DecodeState5 fields, so the lock keeps two threads from
        // interleaving writes to index, key, previous and count.
        synchronized (DecodeState5.lock) {
            StringBuilder stringBuilder = new StringBuilder();
            int bias = length_bias;
            // The length is lengthDelta plus length_bias. A result of -1 means the real length is
            // stored in the table at the offset entry.
            int length = lengthDelta + bias;
            int zero = 0;
            int fromTable;
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    // The stored length is that table entry plus the bias, cast to byte so it
                    // wraps within -128..127.
                    length = (byte) (bytes[base_offset + offset] + bias);
                } else {
                    length = (short) (encodedShorts[base_offset + offset] + bias);
                }
            }
            // A length of zero or less skips the loop, and the result is an empty string.
            if (length > 0) {
                // Starts at the far end of the run and walks down over length - 1 entries. Without
                // a table length, rebased offset 7 and length 3 start at 8 and read entries 8 and
                // 7. With a table length the start moves up by one, so the entry that held the
                // length is skipped.
                DecodeState5.index = offset + length - 2 + base_offset + (fromTable != 0 ? 1 : zero);
                DecodeState5.key = key;
                // The first char uses no table entry: it is first plus char_bias, truncated to 16
                // bits.
                DecodeState5.current = (char) (first + char_bias);
                stringBuilder.append(DecodeState5.current);
                DecodeState5.previous = DecodeState5.current;
                DecodeState5.count = 1;
                while (DecodeState5.count < length) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        byte value = bytes[DecodeState5.index--];
                        // Each next char is the previous one plus the entry with shift added,
                        // truncated to a byte so it wraps, then XORed with key. For example,
                        // previous 100, entry 3, shift 0 and key 0 give 103.
                        DecodeState5.current = (char) (DecodeState5.previous + ((byte) (value + shift) ^ DecodeState5.key));
                    } else {
                        short value = encodedShorts[DecodeState5.index--];
                        // Same step for the short table, with wrapping at 16 bits instead of 8.
                        DecodeState5.current = (char) (DecodeState5.previous + ((short) (value + shift) ^ DecodeState5.key));
                    }
                    stringBuilder.append(DecodeState5.current);
                    DecodeState5.previous = DecodeState5.current;
                    DecodeState5.count++;
                }
            }
            result = stringBuilder.toString();
        }
        return result;
    }

    // Deciphers a string packed as pairs of ints with a 16-round Feistel cipher.
    private static String decipherString(int[] encoded, int length) {
        String result;
        // Block state sits in static BlockCipher fields, so the lock keeps concurrent calls from
        // mixing their halves and index.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            // Two chars are produced per int. The encoded array must have an even length, because
            // each pass reads index and index + 1.
            char[] chars = new char[encoded.length << 1];
            // mixKey is handed this copy before and after every block, so whatever it does leaves
            // cipherKey as declared.
            int[] subkeys = (int[]) cipherKey.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < encoded.length) {
                // Splits each int of the pair into high and low 16-bit chars and rejoins them.
                // Because char is unsigned, the sums rebuild the left and right 32-bit words
                // exactly.
                block[0] = (char) (encoded[BlockCipher.index] >> 16);
                block[1] = (char) encoded[BlockCipher.index];
                block[2] = (char) (encoded[BlockCipher.index + 1] >> 16);
                block[3] = (char) encoded[BlockCipher.index + 1];
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                BlockCipher.mixKey(subkeys);
                // Each round XORs left with the round's subkey, passes it through feistel, XORs
                // the output into right and swaps the halves. Subkeys 0 to 15 are used in order.
                for (int round = 0; round < 16; round++) {
                    BlockCipher.right = BlockCipher.feistel(BlockCipher.left ^= subkeys[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // Undoes the swap from the last round, then XORs subkey 16 into right and subkey
                // 17 into left.
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = swap ^ subkeys[16];
                BlockCipher.left ^= subkeys[17];
                int leftOut = BlockCipher.left;
                int rightOut = BlockCipher.right;
                // Each 32-bit half is split back into two chars, high half first.
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.mixKey(subkeys);
                // Pair index i writes chars 2i through 2i+3. Since index steps by 2, the second
                // pair (index 2) fills chars 4 to 7.
                chars[BlockCipher.index << 1] = block[0];
                chars[(BlockCipher.index << 1) + 1] = block[1];
                chars[(BlockCipher.index << 1) + 2] = block[2];
                chars[(BlockCipher.index << 1) + 3] = block[3];
                BlockCipher.index += 2;
            }
            // Only the first length chars are kept, so trailing chars of the last block are
            // dropped. A length above chars.length throws an IndexOutOfBoundsException.
            result = new String(chars, 0, length);
        }
        return result;
    }

    /**
     * Returns the hash code as computed by the superclass.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
