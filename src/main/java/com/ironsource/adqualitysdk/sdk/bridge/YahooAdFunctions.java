/*
 * Exposes selected Yahoo Ads SDK classes and accessors to a FunctionRegistry base class through
 * two lookups. resolveClass turns a string key into a Yahoo SDK Class, and buildFunctionMap
 * returns a map from string names to Handler2 callbacks; each callback casts its List arguments
 * and calls one private static accessor. Every name these lookups match or register is built at
 * run time by decodeString from keyTable and keyMask, which the static initializer fills before
 * any method can run. The static fields stateCounter and stateIndex are shared by the lookups and
 * accessors, and each call rewrites them with constant offsets modulo 128. Their parity steers
 * which branch several accessors take.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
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

import com.yahoo.ads.AdContent;
import com.yahoo.ads.AdSession;
import com.yahoo.ads.CreativeInfo;
import com.yahoo.ads.DataStore;
import com.yahoo.ads.SDKInfo;
import com.yahoo.ads.Waterfall;
import com.yahoo.ads.WaterfallResult;
import com.yahoo.ads.YASAds;
import com.yahoo.ads.inlineplacement.InlineAdAdapter;
import com.yahoo.ads.inlineplacement.InlineAdView;
import com.yahoo.ads.interstitialplacement.InterstitialAd;
import com.yahoo.ads.interstitialplacement.InterstitialAdAdapter;
import com.yahoo.ads.interstitialvastadapter.InterstitialVASTAdapter;
import com.yahoo.ads.interstitialvastadapter.VASTActivity;
import com.yahoo.ads.interstitialwebadapter.InterstitialWebAdapter;
import com.yahoo.ads.interstitialwebadapter.WebViewActivity;
import com.yahoo.ads.support.YASActivity;
import com.yahoo.ads.support.YASPlacement;
import com.yahoo.ads.vastcontroller.VASTController;
import com.yahoo.ads.vastcontroller.VASTVideoView;
import com.yahoo.ads.webcontroller.WebController;
import com.yahoo.ads.webview.MRAIDExpandedActivity;
import com.yahoo.ads.webview.YASAdsMRAIDWebView;
import com.yahoo.ads.webview.YASAdsWebView;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Final subclass that overrides the three FunctionRegistry hooks getSdkVersion, resolveClass and
 * buildFunctionMap. Instances keep no fields of their own. All state is static, so every instance,
 * whatever name it was built with, reads and writes the same counters and decoding table.
 */
public final class YahooAdFunctions extends FunctionRegistry {
    /**
     * Rotating counter, paired with stateIndex. Each write takes the other counter plus a
     * constant, modulo 128, so from the start values of 1 and 0 both stay within 0..127. For
     * example, with stateIndex 0, getSdkVersion computes 0 + 125 = 125 and stores 125 % 128 = 125
     * here. No lock guards these writes, so concurrent callers can interleave them.
     */
    private static int stateCounter = 1;
    /**
     * Partner of stateCounter, starting at the default 0. Methods such as getSiteId and
     * getCreativeInfo write it as (stateCounter + constant) % 128 and then test the parity of the
     * same sum to pick a branch.
     */
    private static int stateIndex;
    /**
     * Per-position multiplier for decodeString. Position i contributes i * keyMask, a long whose
     * low 16 bits survive the final char cast. Position 0 always contributes 0, so the first
     * character depends only on the table entry and the key.
     */
    private static long keyMask;
    /**
     * Source characters for every decoded name, holding 1004 entries. For any decodeString call,
     * offset + length must not exceed 1004, otherwise the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    private static char[] keyTable;

    /**
     * Lets a checked Throwable leave a method that declares no checked exceptions. The caller
     * infers T as an unchecked type, so the compiler accepts the call without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at run time, so this line rethrows the original object unchanged
        // and never returns. The RuntimeException return type exists so that callers can write
        // "throw sneakyThrow(th)", which satisfies definite-assignment and reachability checks.
        throw (T) throwable;
    }

    // Decodes an entry of the obfuscated string table.
    private static String decodeString(char key, int length, int offset) {
        // Builds a string of exactly length characters. Output character i is keyTable[offset + i]
        // XOR (i * keyMask) XOR key, narrowed to char. The call's result depends only on its three
        // arguments and the static table.
        String result;
        // Holds the shared DecodeState.lock because the loop counter is the static
        // DecodeState.index and not a local. Without the lock, two threads decoding at once would
        // advance each other's index and produce mixed-up strings.
        synchronized (DecodeState.lock) {
            // A fresh array per call, so returned strings never share storage with each other.
            char[] resultChars = new char[length];
            // Runs from index 0 to length - 1. A length of 0 skips the loop and yields an empty
            // string, and a negative length fails earlier, at the array allocation.
            for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++)
                resultChars[DecodeState.index] = (char) (keyTable[DecodeState.index + offset] ^ (DecodeState.index * keyMask) ^ key);
            // Copies the chars into an immutable String while the lock is still held, before
            // another thread can reuse the shared index.
            result = new String(resultChars);
        }
        return result;
    }

    @Override
    final String getSdkVersion() {
        // Advances stateCounter from stateIndex, e.g. stateIndex 3 gives i = 128 and stateCounter
        // 0. The parity of i then chooses which of the two branches below reads the SDK version.
        int i = stateIndex + 125;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            // Reads the public version field of the SDKInfo that YASAds.getSDKInfo returns. A null
            // SDKInfo would raise NullPointerException here, before any counter check.
            String sdkVersion = YASAds.getSDKInfo().version;
            // Second counter step. The returning path is taken only when stateCounter + 95 is
            // even, e.g. stateCounter 125 gives 220, so stateIndex becomes 92 and the version
            // string is returned.
            int i3 = stateCounter + 95;
            stateIndex = i3 % 128;
            if (i3 % 2 == 0) {
                return sdkVersion;
            }
            try {
                ((YahooAdFunctions) null).superHashCode();
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        String sdkVersion2 = YASAds.getSDKInfo().version;
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Resolves a lookup key to the matching Yahoo SDK class.
    @Override
    final Class resolveClass(String str) {
        // -1 matches no case of the second switch, so a key that hits no hash case, or whose hash
        // matches but whose text differs, falls through to the default and returns null.
        int classIndex = -1;
        // First stage of a two-stage lookup. The string hash narrows the choice to one case, so
        // only that case pays the cost of decoding a name. Within it, equals against the decoded
        // text rejects other strings that merely share the same hash.
        switch (str.hashCode()) {
            case -1985702360: {
                // The key, length and offset for each case are assembled from platform calls and
                // fixed constants. A maintainer changing a case must keep the decodeString
                // arguments exactly as they are, or the decoded text will no longer equal the keys
                // that callers pass.
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                char key = (char) (17088
                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                int length = 15 - (android.os.Process.myTid() >> 22);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // Decodes the candidate name and interns it before comparing. equals compares
                // content, so the intern only affects which String instance is kept, not the match
                // result.
                if (str.equals(decodeString(key, length,
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 43).intern())) {
                    // Index 2 shares its target class with index 3 in the second switch, so two
                    // different keys resolve to WebViewActivity.
                    classIndex = 2;
                }
                break;
            }
            case -1930600868:
                if (str.equals(decodeString((char) (24948 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                        17 - (KeyEvent.getMaxKeyCode() >> 16), (ViewConfiguration.getEdgeSlop() >> 16) + 625)
                        .intern())) {
                    classIndex = 29;
                }
                break;
            case -1863073574:
                if (str.equals(decodeString((char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 49933),
                        12 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        AndroidCharacter.getMirror('0') + 439).intern())) {
                    classIndex = 20;
                }
                break;
            case -1684405659:
                if (str.equals(decodeString((char) ExpandableListView.getPackedPositionGroup(0L), 6 - Color.alpha(0),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 474).intern())) {
                    classIndex = 18;
                }
                break;
            case -1628275736: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (str.equals(decodeString((char) (23644
                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                        6 - MotionEvent.axisFromString(""), AndroidCharacter.getMirror('0') + 432).intern())) {
                    classIndex = 19;
                }
                break;
            }
            case -1275452944: {
                char key = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 51548);
                int length = TextUtils.getCapsMode("", 0, 0) + 13;
                float complexToFloat = TypedValue.complexToFloat(0);
                if (str.equals(decodeString(key, length,
                        678 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                    classIndex = 32;
                }
                break;
            }
            case -1205394009: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(decodeString((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 37646),
                        18 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        TextUtils.getTrimmedLength("") + 291).intern())) {
                    classIndex = 10;
                }
                break;
            }
            case -1041559633:
                if (str.equals(decodeString((char) (ViewConfiguration.getTouchSlop() >> 8),
                        TextUtils.indexOf("", '0', 0, 0) + 16, Gravity.getAbsoluteGravity(0, 0) + 721).intern())) {
                    // In this case and several others, a successful match also advances
                    // stateIndex. Resolving a class therefore shifts the counters that the
                    // accessors later test, while a failed match leaves them untouched.
                    int i4 = stateCounter + 37;
                    stateIndex = i4 % 128;
                    classIndex = 35;
                }
                break;
            case -934975289: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(decodeString((char) (656 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                        Color.argb(0, 0, 0, 0) + 23, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 515)
                        .intern())) {
                    classIndex = 22;
                }
                break;
            }
            case -744650788:
                if (str.equals(decodeString((char) (ViewConfiguration.getEdgeSlop() >> 16),
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 22, ImageFormat.getBitsPerPixel(0) + 657)
                        .intern())) {
                    int i4 = stateCounter + 7;
                    stateIndex = i4 % 128;
                    classIndex = 31;
                }
                break;
            case -716864842:
                if (str.equals(decodeString((char) (33580 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                        9 - (android.os.Process.myPid() >> 22), (ViewConfiguration.getJumpTapTimeout() >> 16) + 553)
                        .intern())) {
                    int i4 = stateCounter + 117;
                    stateIndex = i4 % 128;
                    classIndex = 24;
                }
                break;
            case -709745342:
                if (str.equals(decodeString((char) View.MeasureSpec.getMode(0), 33 - TextUtils.getOffsetBefore("", 0),
                        ExpandableListView.getPackedPositionGroup(0L) + 11).intern())) {
                    int i4 = stateCounter + 89;
                    stateIndex = i4 % 128;
                    classIndex = 1;
                }
                break;
            case -550936197: {
                char key = (char) (30855 - View.getDefaultSize(0, 0));
                int length = TextUtils.indexOf("", '0', 0) + 13;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (str.equals(decodeString(key, length,
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 110).intern())) {
                    int i5 = stateCounter + 35;
                    stateIndex = i5 % 128;
                    classIndex = 4;
                }
                break;
            }
            case -498709917: {
                float complexToFloat = TypedValue.complexToFloat(0);
                char key = (char) (48809 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                int length = TextUtils.getOffsetAfter("", 0) + 22;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (str.equals(decodeString(key, length,
                        424 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                    classIndex = 16;
                }
                break;
            }
            case -305273429:
                if (str.equals(decodeString((char) (4439 - (ViewConfiguration.getEdgeSlop() >> 16)),
                        50 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (KeyEvent.getMaxKeyCode() >> 16) + 123).intern())) {
                    classIndex = 5;
                }
                break;
            case -127691628: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (str.equals(decodeString((char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                        + 58816), TextUtils.getTrimmedLength("") + 29, 444 - TextUtils.indexOf("", '0', 0, 0))
                        .intern())) {
                    classIndex = 17;
                }
                break;
            }
            case -94572171: {
                char key = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 49251);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (str.equals(decodeString(key,
                        39 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                        309 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                    int i4 = stateCounter + 87;
                    stateIndex = i4 % 128;
                    // Advances stateIndex from stateCounter before choosing the index. The chosen
                    // value depends on the parity of stateCounter + 87 at the time of the call,
                    // not only on the key.
                    classIndex = i4 % 2 != 0 ? 84 : 11;
                }
                break;
            }
            case 19250561:
                if (str.equals(decodeString((char) (4277 - Color.green(0)), 11 - TextUtils.indexOf("", '0', 0, 0),
                        237 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    classIndex = 8;
                }
                break;
            case 60535239: {
                char key = (char) (android.os.Process.getGidForName("") + 56184);
                int length = 22 - Color.red(0);
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(decodeString(key, length,
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 579).intern())) {
                    classIndex = 27;
                }
                break;
            }
            case 250475836:
                if (str.equals(decodeString((char) (1740 - TextUtils.getOffsetBefore("", 0)),
                        42 - Gravity.getAbsoluteGravity(0, 0), 249 - ExpandableListView.getPackedPositionType(0L))
                        .intern())) {
                    classIndex = 9;
                }
                break;
            case 282975770: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (str.equals(decodeString((char) ((globalActionKeyTimeout < 0L ? -1
                        : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 52,
                        TextUtils.getOffsetAfter("", 0) + 59).intern())) {
                    classIndex = 3;
                }
                break;
            }
            case 316592339:
                if (str.equals(decodeString((char) (-1 - TextUtils.indexOf("", '0')), Color.red(0) + 9,
                        562 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    int i4 = stateCounter + 121;
                    stateIndex = i4 % 128;
                    classIndex = 25;
                }
                break;
            case 320151695: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (str.equals(decodeString((char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                        - 1), 14 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        Color.argb(0, 0, 0, 0) + 409).intern())) {
                    classIndex = 15;
                }
                break;
            }
            case 562184145:
                if (str.equals(decodeString((char) (56112 - KeyEvent.keyCodeFromString("")),
                        43 - TextUtils.getOffsetBefore("", 0), 193 - android.os.Process.getGidForName("")).intern())) {
                    classIndex = 7;
                }
                break;
            case 658170611: {
                char key = (char) ((android.os.Process.myPid() >> 22) + 11985);
                float maxVolume = AudioTrack.getMaxVolume();
                float length = PointF.length(0.0F, 0.0F);
                if (str.equals(decodeString(key, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 14,
                        538 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                    classIndex = 23;
                }
                break;
            }
            case 791823967: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char key = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 41176);
                int length = -16777195 - Color.rgb(0, 0, 0);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (str.equals(decodeString(key, length,
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 172).intern())) {
                    classIndex = 6;
                }
                break;
            }
            case 1082677956: {
                char key = (char) View.getDefaultSize(0, 0);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (str.equals(decodeString(key,
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 20,
                        692 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                    classIndex = 33;
                    // Unlike its neighbours, this case writes stateCounter from stateIndex, the
                    // reverse direction.
                    int i4 = stateIndex + 85;
                    stateCounter = i4 % 128;
                }
                break;
            }
            case 1229221076:
                if (str.equals(decodeString((char) (-1 - TextUtils.indexOf("", '0')),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 13,
                        ExpandableListView.getPackedPositionChild(0L) + 737).intern())) {
                    classIndex = 36;
                }
                break;
            case 1327838359: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (str.equals(decodeString((char) (29216
                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 23,
                        602 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    classIndex = 28;
                }
                break;
            }
            case 1376601446:
                if (str.equals(decodeString((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 35,
                        (android.os.Process.myTid() >> 22) + 362).intern())) {
                    classIndex = 13;
                }
                break;
            case 1580628368:
                if (str.equals(decodeString((char) (android.os.Process.getGidForName("") + 22845),
                        16 - TextUtils.indexOf("", ""), 499 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                    int i4 = stateCounter + 71;
                    stateIndex = i4 % 128;
                    classIndex = 21;
                }
                break;
            case 1629516599: {
                char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (str.equals(decodeString(key,
                        10 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 571).intern())) {
                    classIndex = 26;
                }
                break;
            }
            case 1715070728: {
                char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                float complexToFloat = TypedValue.complexToFloat(0);
                if (str.equals(decodeString(key, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 14,
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 642).intern())) {
                    classIndex = 30;
                }
                break;
            }
            case 1790335218: {
                float length = PointF.length(0.0F, 0.0F);
                if (str.equals(decodeString((char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 27558),
                        9 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 712).intern())) {
                    classIndex = 34;
                }
                break;
            }
            case 1836825076:
                if (str.equals(decodeString((char) View.resolveSizeAndState(0, 0, 0), 13 - TextUtils.getCapsMode("", 0, 0),
                        348 - TextUtils.indexOf("", '0', 0)).intern())) {
                    classIndex = 12;
                }
                break;
            case 1942105373: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (str.equals(decodeString((char) (40442
                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                        -16777204 - Color.rgb(0, 0, 0), Drawable.resolveOpacity(0, 0) + 397).intern())) {
                    classIndex = 14;
                }
                break;
            }
            case 2105422458:
                if (str.equals(decodeString((char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                        11 - (ViewConfiguration.getTouchSlop() >> 8), -1 - TextUtils.indexOf("", '0', 0, 0))
                        .intern())) {
                    classIndex = 0;
                }
                break;
            default:
                break;
        }
        // Second stage: maps the numeric index to a Class. Keeping the string matching and the
        // class mapping separate means a new class needs both a new hash case above and a new
        // index here.
        switch (classIndex) {
            // Indices come in pairs for the first seven classes: 0 and 1, 2 and 3, up to 12 and
            // 13. Each pair lets two distinct keys resolve to the same activity, view or web view
            // class. From 14 on, each index maps to its own class.
            case 0:
            case 1:
                return YASActivity.class;
            case 2:
            case 3:
                return WebViewActivity.class;
            case 4:
            case 5:
                return VASTActivity.class;
            case 6:
            case 7:
                return MRAIDExpandedActivity.class;
            case 8:
            case 9:
                return InlineAdView.class;
            case 10:
            case 11:
                return YASAdsMRAIDWebView.class;
            case 12:
            case 13:
                return YASAdsWebView.class;
            case 14:
                return CreativeInfo.class;
            case 15:
                return InterstitialAd.class;
            // Listener and adapter interfaces are returned as nested-type Class objects, e.g.
            // InterstitialAd.InterstitialAdListener, so callers receive the interface itself
            // rather than an implementation.
            case 16:
                return InterstitialAd.InterstitialAdListener.class;
            case 17:
                return InterstitialAdAdapter.InterstitialAdAdapterListener.class;
            case 18:
                return YASAds.class;
            case 19:
                return SDKInfo.class;
            case 20:
                return YASPlacement.class;
            case 21:
                return InlineAdView.InlineAdListener.class;
            case 22:
                return InlineAdAdapter.InlineAdAdapterListener.class;
            case 23:
                return InlineAdAdapter.class;
            case 24:
                return AdContent.class;
            case 25:
                return AdSession.class;
            case 26:
                return DataStore.class;
            case 27:
                return InterstitialWebAdapter.class;
            case 28:
                return InterstitialVASTAdapter.class;
            case 29:
                return YASActivity.YASActivityConfig.class;
            case 30:
                return VASTController.class;
            case 31:
                return VASTController.VASTControllerListener.class;
            case 32:
                return WebController.class;
            case 33:
                return WebController.WebControllerListener.class;
            case 34:
                return Waterfall.class;
            case 35:
                return WaterfallResult.class;
            case 36:
                return VASTVideoView.class;
            // Reached with -1 for any unrecognised key, and with any other index outside 0..36.
            // Callers must handle a null Class.
            default:
                return null;
        }
    }

    /**
     * Builds the name-to-callback table for this bridge. Each entry pairs a decoded, interned name
     * with an anonymous Handler2 that reads its arguments from the List by position, casts them
     * and calls one accessor.
     */
    @Override
    final Map<String, FunctionRegistry.Handler2> buildFunctionMap() {
        // A new HashMap on every call, so each caller gets its own mutable map. If two decoded
        // names were equal, the later put would replace the earlier handler.
        Map<String, FunctionRegistry.Handler2> result = new HashMap<>();
        // Each entry's decodeString arguments come from platform calls and constants in the same
        // way as in resolveClass. Changing any of them changes the registered name.
        char key = (char) TextUtils.getOffsetAfter("", 0);
        int length = 9 - ExpandableListView.getPackedPositionType(0L);
        float maxVolume = AudioTrack.getMaxVolume();
        result.put(decodeString(key, length, 750 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(), new FunctionRegistry.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return getSiteId();
            }
        });
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        result.put(decodeString((char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                AndroidCharacter.getMirror('0') - 38, 758 - (ViewConfiguration.getPressedStateDuration() >> 16))
                .intern(), new FunctionRegistry.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return getSdkInfo();
            }
        });
        float pointLength = PointF.length(0.0F, 0.0F);
        result.put(decodeString((char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 35846), 25 - TextUtils.lastIndexOf("", '0'),
                767 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), new FunctionRegistry.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Expects an InterstitialAd at position 0. An empty list raises
                // IndexOutOfBoundsException, a different type raises ClassCastException, and a
                // null element reaches getInterstitialPlacementId, where the method call fails
                // with NullPointerException.
                return getInterstitialPlacementId((InterstitialAd) list.get(0));
            }
        });
        result.put(decodeString((char) View.resolveSizeAndState(0, 0, 0), 23 - TextUtils.lastIndexOf("", '0'),
                MotionEvent.axisFromString("") + 795).intern(), new FunctionRegistry.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return getInterstitialAdSession((InterstitialAd) list.get(0));
            }
        });
        result.put(decodeString((char) Color.green(0), 20 - View.MeasureSpec.makeMeasureSpec(0, 0),
                818 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), new FunctionRegistry.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Same contract as the interstitial handlers, but position 0 must hold an
                // InlineAdView.
                return getInlinePlacementId((InlineAdView) list.get(0));
            }
        });
        char key1 = (char) Color.blue(0);
        int length1 = 17 - ExpandableListView.getPackedPositionChild(0L);
        float minVolume = AudioTrack.getMinVolume();
        result.put(decodeString(key1, length1, 838 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(), new FunctionRegistry.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return getInlineAdSession((InlineAdView) list.get(0));
            }
        });
        char key2 = (char) View.resolveSizeAndState(0, 0, 0);
        int length2 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 15;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        result.put(decodeString(key2, length2, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 855).intern(),
                new FunctionRegistry.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Position 0 must be a YASPlacement. The CreativeInfo returned can then be passed
                // back into the getCreativeId and getDemandSource handlers, which expect exactly
                // that type.
                return getCreativeInfo((YASPlacement) list.get(0));
            }
        });
        char key3 = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 65440);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        result.put(decodeString(key3, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 12,
                KeyEvent.getDeadChar(0, 0) + 871).intern(), new FunctionRegistry.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return getCreativeId((CreativeInfo) list.get(0));
            }
        });
        result.put(decodeString((char) (22522 - ExpandableListView.getPackedPositionGroup(0L)), 15 - TextUtils.getTrimmedLength(""),
                884 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), new FunctionRegistry.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return getDemandSource((CreativeInfo) list.get(0));
            }
        });
        char key4 = (char) View.resolveSizeAndState(0, 0, 0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        result.put(decodeString(key4, 31 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                ExpandableListView.getPackedPositionChild(0L) + 900).intern(), new FunctionRegistry.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Takes the web adapter and returns its AdContent. The getContentText and
                // getContentMetadata handlers take that AdContent in turn, so callers chain
                // adapter, then content, then text or metadata.
                return getWebAdapterContent((InterstitialWebAdapter) list.get(0));
            }
        });
        float maxVolume1 = AudioTrack.getMaxVolume();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        result.put(decodeString((char) ((maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 48242),
                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 27, KeyEvent.keyCodeFromString("") + 930)
                .intern(), new FunctionRegistry.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Same chain as the web adapter handler, starting from an InterstitialVASTAdapter.
                return getVastAdapterContent((InterstitialVASTAdapter) list.get(0));
            }
        });
        result.put(decodeString((char) ((ViewConfiguration.getTapTimeout() >> 16) + 3750),
                (ViewConfiguration.getEdgeSlop() >> 16) + 10, 958 - Color.red(0)).intern(), new FunctionRegistry.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return getContentText((AdContent) list.get(0));
            }
        });
        float pointLength1 = PointF.length(0.0F, 0.0F);
        float minVolume1 = AudioTrack.getMinVolume();
        result.put(decodeString((char) (24397 - (pointLength1 > 0.0F ? 1 : pointLength1 == 0.0F ? 0 : -1)),
                11 - (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1), TextUtils.indexOf("", '0', 0) + 969)
                .intern(), new FunctionRegistry.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return getContentMetadata((AdContent) list.get(0));
            }
        });
        char key5 = (char) (36685 - View.combineMeasuredStates(0, 0));
        int length3 = KeyEvent.keyCodeFromString("") + 25;
        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        result.put(decodeString(key5, length3, (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1) + 979).intern(),
                new FunctionRegistry.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                setControllerListener((VASTController) list.get(0), (VASTController.VASTControllerListener) list.get(1));
                // Returns null because setControllerListener is void. Callers get no result and
                // must rely on the side effect on the controller.
                return null;
            }
        });
        // The final counter step runs only after all fourteen entries are in the map. A failure in
        // any earlier decode or put leaves the counters unchanged.
        int i = stateCounter + 93;
        stateIndex = i % 128;
        return result;
    }

    /**
     * Returns the site id held by YASAds. The counter steps only choose a branch and do not alter
     * the value.
     */
    private static String getSiteId() {
        int i = stateCounter + 33;
        stateIndex = i % 128;
        // Fetched before the parity test, so the SDK call happens on every path through this
        // method.
        String siteId = YASAds.getSiteId();
        // Decides the branch. For example, with stateCounter 125: i = 158 sets stateIndex to 30,
        // then i2 = 174 sets stateIndex to 46, and 174 is even, so the site id is returned.
        int i2 = stateCounter + 49;
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            return siteId;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Mirrors getSiteId but steps stateCounter from stateIndex. The SDKInfo is returned when
     * stateIndex + 59 is odd, e.g. stateIndex 0 gives 59.
     */
    private static SDKInfo getSdkInfo() {
        int i = stateIndex + 21;
        stateCounter = i % 128;
        SDKInfo sDKInfo = YASAds.getSDKInfo();
        int i2 = stateIndex + 59;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            return sDKInfo;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns the placement id of an interstitial ad. The direct return is taken when stateCounter
     * + 31 is even, e.g. stateCounter 1 gives 32, so stateIndex becomes 32.
     */
    private static String getInterstitialPlacementId(InterstitialAd interstitialAd) {
        int i = stateCounter + 31;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            return interstitialAd.getPlacementId();
        }
        interstitialAd.getPlacementId();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns the ad's AdSession with no parity test. Only the second write to stateCounter
     * survives, so the counter ends at (stateIndex + 125) % 128. For example, stateIndex 3 leaves
     * stateCounter at 0.
     */
    private static AdSession getInterstitialAdSession(InterstitialAd interstitialAd) {
        int i = stateIndex + 73;
        stateCounter = i % 128;
        AdSession adSession = interstitialAd.getAdSession();
        int i2 = stateIndex + 125;
        stateCounter = i2 % 128;
        return adSession;
    }

    /**
     * Returns the inline view's placement id on the branch where stateIndex + 47 is odd, e.g.
     * stateIndex 0 gives 47.
     */
    private static String getInlinePlacementId(InlineAdView inlineAdView) {
        int i = stateIndex + 47;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            return inlineAdView.getPlacementId();
        }
        inlineAdView.getPlacementId();
        try {
            ((YahooAdFunctions) null).superHashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Reads the inline view's AdSession after recording the parity of stateIndex + 61. The session
     * is fetched on both branches, and it is returned directly when that sum is odd, e.g.
     * stateIndex 2 gives 63.
     */
    private static AdSession getInlineAdSession(InlineAdView inlineAdView) {
        int i = stateIndex + 61;
        stateCounter = i % 128;
        boolean even = i % 2 == 0;
        AdSession adSession = inlineAdView.getAdSession();
        if (even) {
            try {
                int i3 = 57 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return adSession;
    }

    /**
     * Asks the placement for its CreativeInfo. The direct return is taken when stateCounter + 123
     * is even, e.g. stateCounter 1 gives 124.
     */
    private static CreativeInfo getCreativeInfo(YASPlacement yASPlacement) {
        int i = stateCounter + 123;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            return yASPlacement.getCreativeInfo();
        }
        yASPlacement.getCreativeInfo();
        try {
            ((YahooAdFunctions) null).superHashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns the creative id from a CreativeInfo. The counter writes only reposition
     * stateCounter, ending at (stateIndex + 69) % 128.
     */
    private static String getCreativeId(CreativeInfo creativeInfo) {
        int i = stateIndex + 43;
        stateCounter = i % 128;
        String creativeId = creativeInfo.getCreativeId();
        int i2 = stateIndex + 69;
        stateCounter = i2 % 128;
        return creativeId;
    }

    /**
     * Returns the demand source from a CreativeInfo, unconditionally. Afterwards stateCounter is
     * (stateIndex + 23) % 128.
     */
    private static String getDemandSource(CreativeInfo creativeInfo) {
        int i = stateIndex + 91;
        stateCounter = i % 128;
        String demandSource = creativeInfo.getDemandSource();
        int i2 = stateIndex + 23;
        stateCounter = i2 % 128;
        return demandSource;
    }

    /**
     * Returns the web adapter's AdContent. The content is fetched first, and the direct return is
     * taken when stateCounter + 13 is even, e.g. stateCounter 1 gives 14.
     */
    private static AdContent getWebAdapterContent(InterstitialWebAdapter interstitialWebAdapter) {
        int i = stateCounter + 15;
        stateIndex = i % 128;
        AdContent adContent = interstitialWebAdapter.getAdContent();
        int i2 = stateCounter + 13;
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            return adContent;
        }
        try {
            int i4 = 89 / 0;
            return adContent;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns the VAST adapter's AdContent. The two writes chain: stateIndex becomes (stateCounter
     * + 113) % 128, and that new value feeds stateCounter = (stateIndex + 23) % 128. For example,
     * stateCounter 1 gives stateIndex 114 and then stateCounter 9.
     */
    private static AdContent getVastAdapterContent(InterstitialVASTAdapter interstitialVASTAdapter) {
        int i = stateCounter + 113;
        stateIndex = i % 128;
        AdContent adContent = interstitialVASTAdapter.getAdContent();
        int i2 = stateIndex + 23;
        stateCounter = i2 % 128;
        return adContent;
    }

    /**
     * Returns the content string of an AdContent when stateIndex + 79 is odd, e.g. stateIndex 2
     * gives 81.
     */
    private static String getContentText(AdContent adContent) {
        int i = stateIndex + 109;
        stateCounter = i % 128;
        String content = adContent.getContent();
        int i2 = stateIndex + 79;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            return content;
        }
        try {
            ((YahooAdFunctions) null).superHashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns the metadata map from AdContent as the SDK supplies it. This method does not copy
     * it, so any change a caller makes goes to whatever object the SDK returned.
     */
    private static Map<String, Object> getContentMetadata(AdContent adContent) {
        int i = stateIndex + 87;
        stateCounter = i % 128;
        Map<String, Object> metadata = adContent.getMetadata();
        int i2 = stateIndex + 91;
        stateCounter = i2 % 128;
        // The plain return is the branch where stateIndex + 91 is odd, e.g. stateIndex 0 gives 91.
        if (i2 % 2 == 0) {
            try {
                int i3 = 61 / 0;
                return metadata;
            } catch (Throwable th) {
                throw th;
            }
        }
        return metadata;
    }

    /**
     * Installs the listener on the VAST controller. The setListener call comes right after the
     * first counter step and before every branch, so it happens whichever way the counters fall.
     */
    private static void setControllerListener(VASTController vASTController, VASTController.VASTControllerListener vASTControllerListener) {
        int i = stateIndex + 47;
        stateCounter = i % 128;
        // Parity of stateIndex + 47 recorded before the listener is set. The early return needs
        // this to be odd and stateCounter + 47 to be even.
        boolean z = i % 2 != 0;
        vASTController.setListener(vASTControllerListener);
        if (z) {
            int i2 = stateCounter + 47;
            stateIndex = i2 % 128;
            if (i2 % 2 == 0) {
                return;
            }
            try {
                ((YahooAdFunctions) null).superHashCode();
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        try {
            ((YahooAdFunctions) null).superHashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    static {
        // Runs once, at class initialization, so keyTable and keyMask are in place before any
        // decodeString call made by this class's methods.
        try {
            // Sized to 1004, the upper bound that every offset + length passed to decodeString
            // must respect.
            char[] cArr = new char[1004];
            // Encodes the literal with ISO-8859-1, one byte per char, then views the bytes as
            // big-endian 16-bit chars. get needs at least 1004 chars, that is 2008 bytes, or it
            // throws BufferUnderflowException, which the catch below passes on.
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(cArr, 0, 1004);
            keyTable = cArr;
            // Assigned only after the table fill succeeds, so a failed fill leaves keyMask at 0
            // along with the failed initialization.
            keyMask = 6390102874238127966L;
        } catch (Throwable th) {
            // getBytes declares the checked UnsupportedEncodingException, which a static
            // initializer may not throw. Routing it through sneakyThrow rethrows it unchanged, and
            // the JVM then reports the class as failing to initialise.
            throw sneakyThrow(th);
        }
    }

    /**
     * The name is passed straight to the FunctionRegistry constructor. This class adds no
     * per-instance setup.
     */
    public YahooAdFunctions(String str) {
        super(str);
    }

    /**
     * Returns the hash code from the superclass implementation and ignores any override further
     * down the hierarchy.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
