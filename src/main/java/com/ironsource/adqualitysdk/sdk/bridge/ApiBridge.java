/*
 * Lets a name-driven FunctionRegistry reach a fixed set of ironSource mediation types and calls.
 * findClass turns a name into one of the imported SDK classes. buildHandlers returns a map from
 * names to handlers, and each handler passes the first element of its argument list to a static
 * access method, which forwards to a private helper that calls the SDK. The SDK calls cover
 * placement names, impression JSON, and adding or removing impression listeners. Every name is
 * stored encoded and recovered at run time by decodeXor or decodeTable, and each decoder locks its
 * own shared static state. The static counters flowState and flowCounter are shared by most
 * methods and are rewritten modulo 128 on each call, with no synchronization.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazon.device.ads.DTBAdView;
import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoAutomaticListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.ironsource.sdk.controller.ControllerActivity;
import com.ironsource.sdk.controller.InterstitialActivity;
import com.ironsource.sdk.controller.OpenUrlActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Supplies the class lookup, SDK version and handler map that FunctionRegistry asks for; all
 * fields are static, so instances hold no state of their own.
 */
public final class ApiBridge extends FunctionRegistry {
    // Counters driving the parity checks that guard the trap branches.
    private static int flowState = 1;
    /**
     * Starts at 0; each counting method reads one of the two counters and writes the other, so the
     * values seen depend on the whole call history of the process.
     */
    private static int flowCounter;
    // Parameters of the string decoders.
    private static int tableShift = 177;
    /**
     * Consulted by decodeTable only when useBytes is false; it selects the path that reads the
     * char input.
     */
    private static boolean useChars = true;
    /**
     * Combined into every output char by decodeXor; only its low 16 bits survive the cast to char.
     */
    private static long xorKey = 7026214770131890102L;
    /**
     * When true, decodeTable reads only the encoded bytes and never touches its other inputs.
     */
    private static boolean useBytes = true;
    /**
     * Lookup table for decodeTable; each index read from it is an input value with the offset
     * added or subtracted.
     */
    private static char[] charTable = {};

    /**
     * Returns placementNameOf's result unchanged; the counter arithmetic only advances state, for
     * example flowCounter 60 gives step 135 and flowState 7, and the parity values are never read.
     */
    static String accessPlacementName(Placement placement) {
        int step = flowCounter + 75;
        flowState = step % 128;
        int parity = step % 2;
        String s = placementNameOf(placement);
        int step2 = flowState + 19;
        flowCounter = step2 % 128;
        int parity2 = step2 % 2;
        return s;
    }

    /**
     * The listener is registered by addImpressionListener before any branch below runs, so
     * registration has already happened however the method is left.
     */
    static void accessAddImpressionListener(ImpressionDataListener listener) {
        int step = flowCounter + 77;
        flowState = step % 128;
        int marker = step % 2 == 0 ? 74 : 66;
        addImpressionListener(listener);
        if (marker == 66) {
            int step2 = flowCounter + 79;
            flowState = step2 % 128;
            if ((step2 % 2 == 0 ? 1 : 0) != 1) {
                return;
            }
            try {
                int trap = 21 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the JSONObject that extractImpressionData obtains from getAllData; no copy is made
     * here, so callers get that same object.
     */
    static JSONObject accessImpressionData(ImpressionData data) {
        int step = flowCounter + 29;
        flowState = step % 128;
        int marker = step % 2 == 0 ? 31 : 58;
        JSONObject object = extractImpressionData(data);
        if (marker != 58) {
            try {
                int trap = 26 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = flowCounter + 37;
        flowState = step2 % 128;
        if ((step2 % 2 == 0 ? 40 : 28) != 28) {
            try {
                int trap = 81 / 0;
                return object;
            } catch (Throwable e) {
                throw e;
            }
        }
        return object;
    }

    /**
     * The listener goes to removeImpressionListener first, so unregistering has already happened
     * before the counter checks below.
     */
    static void accessRemoveImpressionListener(ImpressionDataListener listener) {
        int step = flowState + 87;
        flowCounter = step % 128;
        int marker = step % 2 != 0 ? 33 : 56;
        removeImpressionListener(listener);
        if (marker != 33) {
            int step2 = flowState + 115;
            flowCounter = step2 % 128;
            if ((step2 % 2 != 0 ? 27 : 54) != 54) {
                try {
                    int trap = 34 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        try {
            ((ApiBridge) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Delegates to layoutPlacementName, which calls getPlacementName without a null check, so the
     * layout must be non-null.
     */
    static String accessBannerPlacementName(IronSourceBannerLayout layout) {
        // Reads flowState and writes flowCounter, the opposite of accessPlacementName; each method
        // has its own fixed order for which counter it reads and which it writes.
        int step = flowState + 29;
        flowCounter = step % 128;
        int parity = step % 2;
        String s = layoutPlacementName(layout);
        int step2 = flowCounter + 37;
        flowState = step2 % 128;
        int parity2 = step2 % 2;
        return s;
    }

    /**
     * Hands the string to FunctionRegistry unchanged.
     */
    public ApiBridge(String str) {
        super(str);
    }

    /**
     * Resolves a name in two stages. The first switch uses String.hashCode to pick one candidate
     * and then compares the whole string with a decoded name, because different strings can share
     * a hash; only a full match sets index. The second switch maps index to a Class. s must be
     * non-null because hashCode is called on it.
     */
    @Override
    public final Class findClass(String s) {
        int index = -1;
        int hashCode = s.hashCode();
        int one = 1;
        int zero = 0;
        switch (hashCode) {
            case -1879025222:
                // Color.green(0) is 0, so the decoder offset here is 127.
                if (s.equals(decodeTable(null, null, Color.green(0) + 127,
                        "").intern())) {
                    int step = flowCounter + 41;
                    flowState = step % 128;
                    int parity = step % 2;
                    index = 19;
                }
                break;
            case -1704786309:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // getScrollFriction returns a positive float, so the sign term is 1 and the
                    // offset is 128 minus 1, which is 127.
                    if (s.equals(decodeTable(null, null, 128 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            "")
                            .intern())) {
                        int step = flowState + 25;
                        flowCounter = step % 128;
                        int parity = step % 2;
                        index = 4;
                    }
                    break;
                }
            case -1678289205:
                {
                    // PointF.length(0, 0) is 0, so the sign term below is 0 and the key passed to
                    // decodeXor is 5471.
                    float length = PointF.length(0.0F, 0.0F);
                    if (s.equals(decodeXor("",
                            5471 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                        index = 3;
                    }
                    break;
                }
            case -1627944928:
                if (s.equals(decodeTable(null, null, 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        "").intern())) {
                    index = 11;
                }
                break;
            case -1474736959:
                if (s.equals(decodeTable(null, null, 127 - View.resolveSizeAndState(0, 0, 0),
                        "")
                        .intern())) {
                    int step = flowCounter + 1;
                    flowState = step % 128;
                    if ((step % 2 != 0 ? 0 : one) != 0) {
                        index = 16;
                        break;
                    }
                    index = 15;
                }
                break;
            case -1406023077:
                if (s.equals(decodeXor("",
                        TextUtils.lastIndexOf("", '0') + 41682).intern())) {
                    index = 5;
                }
                break;
            case -1323215337:
                // getMirror returns '0' for '0', which is 48, so the offset is 48 plus 79, which
                // is 127.
                if (s.equals(decodeTable(null, null, AndroidCharacter.getMirror('0') + 79,
                        "").intern())) {
                    index = 10;
                }
                break;
            case -1276273849:
                if (s.equals(decodeTable(null, null, Drawable.resolveOpacity(0, 0) + 127,
                        "")
                        .intern())) {
                    index = 18;
                }
                break;
            case -1115843213:
                if (s.equals(decodeTable(null, null, (ViewConfiguration.getWindowTouchSlop() >> 8) + 127,
                        "").intern())) {
                    int step = flowState + 97;
                    flowCounter = step % 128;
                    index = (step % 2 != 0 ? 1 : zero) != 1 ? 17 : 113;
                }
                break;
            case -755171110:
                if (s.equals(decodeXor("",
                        TextUtils.indexOf("", "", 0, 0) + 13859).intern())) {
                    index = 14;
                }
                break;
            case -643050252:
                if (s.equals(decodeXor("",
                        64439 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    int step = flowCounter + 25;
                    flowState = step % 128;
                    int parity = step % 2;
                    index = 7;
                }
                break;
            case -559540471:
                if (s.equals(decodeTable(null, null, 126 - TextUtils.indexOf("", '0', 0),
                        "")
                        .intern())) {
                    index = 24;
                }
                break;
            case -498060603:
                if (s.equals(decodeXor("",
                        40493 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    index = 1;
                }
                break;
            case 30304559:
                if (s.equals(decodeTable(null, null, 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        "")
                        .intern())) {
                    index = 25;
                }
                break;
            case 149942051:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (s.equals(decodeTable(null, null,
                            127 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            "").intern())) {
                        index = 16;
                    }
                    break;
                }
            case 334118616:
                if (s.equals(decodeXor("",
                        55162 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    index = 21;
                }
                break;
            case 663296747:
                // The ternary yields 44 on a match and 88 otherwise, so any non-match breaks out
                // and index 2 is set only for a match.
                if ((s.equals(decodeTable(null, null, (android.os.Process.myPid() >> 22) + 127,
                        "")
                        .intern()) ? 44 : 88) != 44) {
                    break;
                }
                index = 2;
                break;
            case 779287609:
                // The inverted test yields 0 on a match, and 0 is not 1, so index 8 is set only
                // when s equals the decoded name.
                if ((!s.equals(decodeTable(null, null, 127 - TextUtils.getOffsetBefore("", 0),
                        "")
                        .intern()) ? 1 : zero) != 1) {
                    index = 8;
                }
                break;
            case 1180349927:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // A match yields 0 and falls through to set index 9; a mismatch yields 1 and
                    // breaks with index still at -1.
                    if ((s.equals(decodeXor("",
                            59724 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern()) ? 0 : one)
                            != 0) {
                        break;
                    }
                    int step = flowCounter + 33;
                    flowState = step % 128;
                    int parity = step % 2;
                    index = 9;
                    break;
                }
            case 1297340448:
                if (s.equals(decodeTable(null, null, 127 - Drawable.resolveOpacity(0, 0),
                        "")
                        .intern())) {
                    int step = flowCounter + 109;
                    flowState = step % 128;
                    index = (step % 2 == 0 ? 48 : 93) != 48 ? 13 : 68;
                }
                break;
            case 1304950957:
                if (s.equals(decodeXor("",
                        View.combineMeasuredStates(0, 0) + 31013).intern())) {
                    index = 0;
                }
                break;
            case 1432059210:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (s.equals(decodeXor("",
                            12143 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())) {
                        int step = flowState + 67;
                        flowCounter = step % 128;
                        int parity = step % 2;
                        index = 23;
                    }
                    break;
                }
            case 1517126868:
                if (s.equals(decodeXor("",
                        12301 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    index = 6;
                }
                break;
            case 1910219460:
                if (s.equals(decodeTable(null, null, Color.red(0) + 127,
                        "")
                        .intern())) {
                    index = 12;
                }
                break;
            case 1955530641:
                if (s.equals(decodeTable(null, null, 126 - android.os.Process.getGidForName(""),
                        "").intern())) {
                    int step = flowState + 53;
                    flowCounter = step % 128;
                    index = (step % 2 != 0 ? 32 : 30) != 32 ? 26 : 102;
                }
                break;
            case 2019413793:
                if (s.equals(decodeXor("",
                        10006 - TextUtils.lastIndexOf("", '0')).intern())) {
                    index = 20;
                }
                break;
            case 2019599576:
                if (s.equals(decodeTable(null, null, 127 - TextUtils.getOffsetBefore("", 0),
                        "")
                        .intern())) {
                    int step = flowCounter + 51;
                    flowState = step % 128;
                    int parity = step % 2;
                    index = 22;
                }
                break;
            default:
                break;
        }
        // Several indices share a class (2 and 3 both give ControllerActivity, 19 and 20 both give
        // DTBAdView), so two different names can resolve to the same type. An index of -1 or any
        // unlisted value returns null instead of throwing.
        switch (index) {
            case 0:
                return AbstractAdapter.class;
            case 1:
                return Placement.class;
            case 2:
            case 3:
                return ControllerActivity.class;
            case 4:
            case 5:
                return InterstitialActivity.class;
            case 6:
            case 7:
                return OpenUrlActivity.class;
            case 8:
            case 9:
                return IronSourceBannerLayout.class;
            case 10:
                return ISBannerSize.class;
            case 11:
                return BannerListener.class;
            case 12:
                return BannerSmashListener.class;
            case 13:
                return InterstitialListener.class;
            case 14:
                return OfferwallListener.class;
            case 15:
                return RewardedVideoListener.class;
            case 16:
                return IronSource.class;
            case 17:
                return ImpressionData.class;
            case 18:
                return ImpressionDataListener.class;
            case 19:
            case 20:
                return DTBAdView.class;
            case 21:
                return LevelPlayBannerListener.class;
            case 22:
                return LevelPlayInterstitialListener.class;
            case 23:
                return LevelPlayRewardedVideoAutomaticListener.class;
            case 24:
                return LevelPlayRewardedVideoListener.class;
            case 25:
                return LevelPlayRewardedVideoManualListener.class;
            case 26:
                return AdInfo.class;
            default:
                return null;
        }
    }

    /**
     * Reads the version from IronSourceUtils.getSDKVersion on every call; nothing is cached here,
     * so each lookup queries the SDK again.
     */
    @Override
    public final String getSdkVersion() {
        int step = flowState + 17;
        flowCounter = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            String sdkVersion = IronSourceUtils.getSDKVersion();
            int step2 = flowCounter + 117;
            flowState = step2 % 128;
            if ((step2 % 2 == 0 ? 1 : 0) != 0) {
                try {
                    int trap = 1 / 0;
                    return sdkVersion;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return sdkVersion;
        }
        IronSourceUtils.getSDKVersion();
        try {
            ((ApiBridge) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Builds a new HashMap with five entries on each call, each keyed by a decoded name and
     * holding an anonymous Handler2. Each handler reads only list.get(0), casts it to the type its
     * access method takes and ignores the CallContext. Callers must pass a list whose first
     * element has that type, or the call fails with IndexOutOfBoundsException or
     * ClassCastException.
     */
    @Override
    final Map<String, Handler2> buildHandlers() {
        Map<String, Handler2> map = new HashMap<>();
        ApiBridge self = this;
        map.put(decodeXor("",
                TextUtils.getOffsetBefore("", 0) + 36131).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext sessionContext) {
                return ApiBridge.accessPlacementName((Placement) list.get(0));
            }
        });
        map.put(decodeTable(null, null, 127 - Color.green(0),
                "")
                .intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext sessionContext) {
                return ApiBridge.accessBannerPlacementName((IronSourceBannerLayout) list.get(0));
            }
        });
        map.put(decodeXor("",
                56093 - Gravity.getAbsoluteGravity(0, 0)).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext sessionContext) {
                return ApiBridge.accessImpressionData((ImpressionData) list.get(0));
            }
        });
        map.put(decodeTable(null, null, TextUtils.getTrimmedLength("") + 127,
                "")
                .intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext sessionContext) {
                // The add and remove handlers return null because the underlying SDK calls produce
                // no value.
                ApiBridge.accessAddImpressionListener((ImpressionDataListener) list.get(0));
                return null;
            }
        });
        map.put(decodeXor("",
                9402 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext sessionContext) {
                ApiBridge.accessRemoveImpressionListener((ImpressionDataListener) list.get(0));
                return null;
            }
        });
        int step = flowState + 97;
        flowCounter = step % 128;
        if ((step % 2 == 0 ? 1 : 0) == 1) {
            return map;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Yields null for a null placement instead of calling into it; otherwise it returns
     * getPlacementName as the SDK gives it.
     */
    private static String placementNameOf(Placement placement) {
        int step = flowState + 105;
        flowCounter = step % 128;
        int parity = step % 2;
        int zero = 0;
        // A non-null placement maps to 0, which is not 1, so only non-null placements reach
        // getPlacementName and a null one drops to the final return.
        if ((placement != null ? 0 : 1) != 1) {
            String placementName = placement.getPlacementName();
            int step2 = flowState + 97;
            flowCounter = step2 % 128;
            if ((step2 % 2 != 0 ? 1 : zero) != 1) {
                return placementName;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    /**
     * Unlike placementNameOf, this has no null guard: the name is read from the layout before any
     * counter check runs.
     */
    private static String layoutPlacementName(IronSourceBannerLayout layout) {
        int step = flowCounter + 61;
        flowState = step % 128;
        int marker = step % 2 == 0 ? 68 : 78;
        String placementName = layout.getPlacementName();
        if (marker != 78) {
            try {
                int trap = 71 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = flowCounter + 53;
        flowState = step2 % 128;
        if ((step2 % 2 == 0 ? 95 : 11) == 11) {
            return placementName;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Calls getAllData on data directly, so data must be non-null; the two counter steps around
     * the call do not touch the returned object.
     */
    private static JSONObject extractImpressionData(ImpressionData data) {
        int step = flowCounter + 33;
        flowState = step % 128;
        int parity = step % 2;
        JSONObject allData = data.getAllData();
        int step2 = flowCounter + 57;
        flowState = step2 % 128;
        int parity2 = step2 % 2;
        return allData;
    }

    /**
     * Forwards to IronSource.addImpressionDataListener; the parity marker is computed before the
     * call and checked only after it, so the SDK call always happens first.
     */
    private static void addImpressionListener(ImpressionDataListener listener) {
        int step = flowCounter + 113;
        flowState = step % 128;
        int marker = step % 2 == 0 ? 1 : 0;
        IronSource.addImpressionDataListener(listener);
        if (marker == 1) {
            try {
                int trap = 4 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Forwards to IronSource.removeImpressionDataListener; the step values only rewrite
     * flowCounter, and the parity results are not read.
     */
    private static void removeImpressionListener(ImpressionDataListener listener) {
        int step = flowState + 113;
        flowCounter = step % 128;
        int parity = step % 2;
        IronSource.removeImpressionDataListener(listener);
        int step2 = flowState + 57;
        flowCounter = step2 % 128;
        int parity2 = step2 % 2;
    }

    // XOR decoder: each char is mixed with its position times the given key and a fixed long key.
    private static String decodeXor(String s, int key) {
        char[] chars = (char[]) (s != null ? s.toCharArray() : s);
        String result;
        // XorState's key and index are shared static fields, so the lock keeps concurrent decodes
        // from overwriting each other's key or loop position partway through a string.
        synchronized (XorState.lock) {
            XorState.key = key;
            char[] out = new char[chars.length];
            XorState.index = 0;
            while (XorState.index < chars.length) {
                // Java precedence makes this chars[i] ^ (i * key) ^ xorKey. For example, at index
                // 2 with key 5 the position mask is 10 before the fixed key is applied, and at
                // index 0 there is no mask, so the first char depends only on xorKey. The int
                // product may overflow for long strings, but its low 16 bits, the only ones the
                // char cast keeps, are still correct.
                out[XorState.index] = (char) (int) (chars[XorState.index] ^ XorState.index * XorState.key ^ xorKey);
                XorState.index++;
            }
            result = new String(out);
        }
        return result;
    }

    // Table decoder: maps the input in reverse order through the char table, shifted by the offset.
    private static String decodeTable(String s, int[] codes, int offset, String encoded) {
        // Any throwable from the body, including the checked UnsupportedEncodingException that
        // getBytes can raise, is rethrown unchanged through sneakyThrow.
        try {
            // getBytes with a charset name is the overload that declares a checked exception; the
            // resulting Java bytes are signed.
            byte[] bytes = (byte[]) (encoded != null ? encoded.getBytes("") : encoded);
            char[] chars = (char[]) (s != null ? s.toCharArray() : s);
            String result;
            // TableState's length and index are shared statics, so each decode runs entirely under
            // its lock.
            synchronized (TableState.lock) {
                char[] table = ApiBridge.charTable;
                int shift = tableShift;
                // The three paths are tried in a fixed order: bytes when useBytes is set, chars
                // when only useChars is set, and the int codes only when both flags are false.
                if (useBytes) {
                    char[] out = new char[TableState.length = bytes.length];
                    TableState.index = 0;
                    while (TableState.index < TableState.length) {
                        // Input is read back to front, so for a length of 3, out[0] comes from
                        // position 2. Because bytes are signed, an offset of 127 with a byte of
                        // -100 reads table[27]; the shift is then subtracted from that entry.
                        out[TableState.index] = (char) (table[bytes[TableState.length - 1 - TableState.index] + offset] - shift);
                        TableState.index++;
                    }
                    return new String(out);
                }
                if (useChars) {
                    char[] out = new char[TableState.length = chars.length];
                    TableState.index = 0;
                    while (TableState.index < TableState.length) {
                        // Here the offset is subtracted rather than added as on the byte path, so
                        // the same offset sends a char and a byte of equal value to different
                        // table slots.
                        out[TableState.index] = (char) (table[chars[TableState.length - 1 - TableState.index] - offset] - shift);
                        TableState.index++;
                    }
                    return new String(out);
                }
                char[] out = new char[TableState.length = codes.length];
                TableState.index = 0;
                while (TableState.index < TableState.length) {
                    // Same reversed walk over the int codes, with the offset subtracted as on the
                    // char path.
                    out[TableState.index] = (char) (table[codes[TableState.length - 1 - TableState.index] - offset] - shift);
                    TableState.index++;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and checked throwables escape without
        // a throws clause. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...), because the method never returns.
        throw (T) thrown;
    }

    /**
     * Calls super.hashCode() directly for this instance; as an instance method it needs a non-null
     * receiver.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
