/*
 * Resolves lookup names to Five ad SDK classes and builds a table of named handlers that read or
 * set properties on Five ad objects, for the FunctionRegistry base class to call. findClass hashes
 * the requested name, confirms it against a name rebuilt by decode or decodeChars, and maps the
 * match to a class, or to null. createHandlers fills a map whose keys come from the same two
 * decoders. Each handler casts its argument list and calls a package-level wrapper, which calls a
 * private helper that talks to the SDK. Every wrapper and helper also advances the shared static
 * counters flowCounter and flowMirror modulo 128, so the branches they take depend on how many
 * calls came before. Both decoders lock a shared state object while they run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Exposes Five ad SDK classes and accessors to the ad quality runtime.
 */
public final class FiveAdBridge extends FunctionRegistry {
    // Counters driving the branch checks spread through this class.
    private static int flowCounter;
    /**
     * flowCounter starts at 0 and flowMirror at 1. The first calls therefore see these values; for
     * example, fiveAdTagOf reads flowCounter 0 and sets flowMirror to 125. Because each update
     * takes a sum modulo 128, both values stay in the range 0 to 127 once written.
     */
    private static int flowMirror = 1;
    // Tables and offsets used to decode the lookup names.
    private static short[] shortTable;
    /**
     * decode adds lengthBias to its lengthAdjust argument to get the string length. A sum of
     * exactly -1 means the length is read from the table instead.
     */
    private static int lengthBias = 7;
    /**
     * tableOffset is added to every table index in decode. The offset arguments passed by callers
     * must therefore be computed against this value.
     */
    private static int tableOffset = -1783677268;
    /**
     * charBase is added to decode's charSeed argument to form the first char of each rebuilt name.
     */
    private static int charBase = -482907297;
    /**
     * decode reads byteTable whenever it is non-null and uses shortTable only when byteTable is
     * null. decodeChars copies its chars from charTable.
     */
    private static byte[] byteTable = {};
    private static char[] charTable = {};

    /**
     * Returns the SDK tag of the given ad via getFiveAdTag. flowMirror is set from flowCounter
     * both before and after that call, and flowCounter itself is left unchanged.
     */
    static String fiveAdTagOf(FiveAdInterface fiveAdInterface) {
        int step = flowCounter + 125;
        flowMirror = step % 128;
        int parity = step % 2;
        String tag = getFiveAdTag(fiveAdInterface);
        int nextStep = flowCounter + 65;
        flowMirror = nextStep % 128;
        int nextParity = nextStep % 2;
        return tag;
    }

    /**
     * Returns the FiveAdListener currently held by the ad, via getListener. Like fiveAdTagOf, it
     * writes only flowMirror.
     */
    static FiveAdListener listenerOf(FiveAdInterface fiveAdInterface) {
        int step = flowCounter + 103;
        flowMirror = step % 128;
        int parity = step % 2;
        FiveAdListener listener = getListener(fiveAdInterface);
        int nextStep = flowCounter + 37;
        flowMirror = nextStep % 128;
        int nextParity = nextStep % 2;
        return listener;
    }

    /**
     * Sets the ad's FiveAdListener through assignListener. The listener is set before the parity
     * check on nextStep, so it is applied whichever way that check goes. This is the target of the
     * two-argument listener handler in createHandlers.
     */
    static void applyListener(FiveAdInterface fiveAdInterface, FiveAdListener listener) {
        int step = flowMirror + 109;
        flowCounter = step % 128;
        int parity = step % 2;
        assignListener(fiveAdInterface, listener);
        int nextStep = flowMirror + 105;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) == 0) {
            return;
        }
        try {
            ((FiveAdBridge) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Installs a view event listener on the ad through setViewEventListener. The marker is chosen
     * from the parity of step before the SDK call, and the listener is set before marker is
     * tested.
     */
    static void applyViewEventListener(FiveAdInterface fiveAdInterface, FiveAdViewEventListener listener) {
        int step = flowMirror + 83;
        flowCounter = step % 128;
        int marker = step % 2 != 0 ? 99 : 13;
        setViewEventListener(fiveAdInterface, listener);
        if (marker != 99) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the advertiser name of a custom layout ad via getAdvertiserName. Only the
     * even-parity outcome of nextStep reaches the return statement.
     */
    static String advertiserNameOf(FiveAdCustomLayout layout) {
        int step = flowMirror + 35;
        flowCounter = step % 128;
        int parity = step % 2;
        String advertiserName = getAdvertiserName(layout);
        int nextStep = flowMirror + 41;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            return advertiserName;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the ad parameter string via getAdParameter. marker records the parity of step as 15
     * for odd or 5 for even, and only the value 5 goes straight to the return.
     */
    static String adParameterOf(FiveAdInterface fiveAdInterface) {
        int step = flowMirror + 29;
        flowCounter = step % 128;
        int marker = step % 2 != 0 ? 15 : 5;
        String adParameter = getAdParameter(fiveAdInterface);
        if (marker == 15) {
            try {
                int trap = 73 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return adParameter;
    }

    /**
     * Returns the creative type when flowCounter + 117 is odd. For example, flowCounter 0 gives
     * step 117, which is odd, so the first branch runs and flowCounter is then set to (117 + 47) %
     * 128 = 36.
     */
    static CreativeType creativeTypeOf(FiveAdInterface fiveAdInterface) {
        int step = flowCounter + 117;
        flowMirror = step % 128;
        if ((step % 2 == 0 ? 1 : 0) == 0) {
            CreativeType type = getCreativeType(fiveAdInterface);
            int nextStep = flowMirror + 47;
            flowCounter = nextStep % 128;
            if ((nextStep % 2 != 0 ? 14 : 38) != 38) {
                try {
                    int trap = 61 / 0;
                    return type;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return type;
        }
        getCreativeType(fiveAdInterface);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the FiveAd singleton via getFiveAd. flowMirror is updated first, and flowCounter is
     * then derived from that new flowMirror.
     */
    static FiveAd fiveAdInstance() {
        int step = flowCounter + 25;
        flowMirror = step % 128;
        int parity = step % 2;
        FiveAd ad = getFiveAd();
        int nextStep = flowMirror + 115;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return ad;
    }

    /**
     * Returns the app id stored in a FiveAdConfig via getAppId. The value is returned only when
     * nextStep is odd.
     */
    static String appIdOf(FiveAdConfig config) {
        int step = flowCounter + 119;
        flowMirror = step % 128;
        int parity = step % 2;
        String appId = getAppId(config);
        int nextStep = flowCounter + 29;
        flowMirror = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) == 1) {
            return appId;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the slot id of the ad via getSlotId. flowCounter is written twice, each time from
     * the same starting flowMirror.
     */
    static String slotIdOf(FiveAdInterface fiveAdInterface) {
        int step = flowMirror + 43;
        flowCounter = step % 128;
        int parity = step % 2;
        String slotId = getSlotId(fiveAdInterface);
        int nextStep = flowMirror + 69;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return slotId;
    }

    /**
     * Sets the ad's FiveAdLoadListener through setLoadListener before either parity check runs.
     * The ordinary return needs step to be even (marker 31) and nextStep to be even (value 14).
     */
    static void applyLoadListener(FiveAdInterface fiveAdInterface, FiveAdLoadListener listener) {
        int step = flowMirror + 55;
        flowCounter = step % 128;
        int marker = step % 2 != 0 ? 95 : 31;
        setLoadListener(fiveAdInterface, listener);
        if (marker != 31) {
            try {
                int trap = 16 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = flowMirror + 1;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 75 : 14) == 14) {
            return;
        }
        try {
            ((FiveAdBridge) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Passes str unchanged to the FunctionRegistry constructor.
     */
    public FiveAdBridge(String str) {
        super(str);
    }

    /**
     * Reports the SDK version string from FiveAd.getSdkSemanticVersion. The counters update around
     * the call, but they do not alter the returned value.
     */
    @Override
    public final String getSdkVersion() {
        int step = flowCounter + 115;
        flowMirror = step % 128;
        int parity = step % 2;
        String sdkSemanticVersion = FiveAd.getSdkSemanticVersion();
        int nextStep = flowMirror + 69;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 49 : 61) != 61) {
            try {
                int trap = 79 / 0;
                return sdkSemanticVersion;
            } catch (Throwable e) {
                throw e;
            }
        }
        return sdkSemanticVersion;
    }

    /**
     * Maps a requested name to an SDK class in two stages. A switch on name.hashCode() first picks
     * a candidate, and name.equals against a rebuilt string confirms it, which filters out hash
     * collisions. The chosen index then selects the class in the second switch. A name that
     * matches no case, or fails the equals check, sets index to -1 and yields null.
     */
    @Override
    final Class findClass(String name) {
        int hashCode = name.hashCode();
        // index starts at 0. A case that matches but leaves index untouched therefore resolves to
        // FiveAd.class in the second switch.
        int index = 0;
        int probe;
        switch (hashCode) {
            // On a match, index becomes 1 and is then replaced according to the parity of
            // flowMirror + 11. With flowMirror 1, step is 12, which is even, so index becomes 12
            // and the result is FiveAdViewEventListener. An odd step sets index 79, which hits the
            // default case and returns null.
            case -962125644:
                {
                    if (name.equals(decode(482907367 - TextUtils.getOffsetBefore("", 0),
                            (short) ((ViewConfiguration.getScrollDefaultDelay() >> 16) - 8),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1783677338,
                            (byte) View.MeasureSpec.getSize(0), -8 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                        index = 1;
                    }
                    if (index != 1) {
                        index = -1;
                        break;
                    }
                    int step = flowMirror + 11;
                    flowCounter = step % 128;
                    if ((step % 2 != 0 ? 99 : 61) != 61) {
                        index = 79;
                        break;
                    }
                    index = 12;
                    break;
                }
            case -939888073:
                if (name.equals(decodeChars(null, true, new int[]{}).intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            // The class returned for this name depends on the counter. With flowMirror 1, step is
            // 76, which is even, so index is 5 and the result is FiveAdFormat. An odd step gives
            // index 3 and FiveAdCustomLayout.
            case -853874964:
                if (name.equals(decodeChars("", false,
                        new int[]{}).intern())) {
                    int step = flowMirror + 75;
                    flowCounter = step % 128;
                    if (step % 2 != 0) {
                        index = 3;
                        break;
                    }
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -624329424:
                if (name.equals(decodeChars("", true,
                        new int[]{}).intern())) {
                    int step = flowCounter + 47;
                    flowMirror = step % 128;
                    int parity = step % 2;
                    index = 3;
                    break;
                }
                index = -1;
                break;
            // The five decode arguments are built from platform calls combined with constants. The
            // equals check uses whatever those calls return at runtime.
            case -189625759:
                {
                    int seed = TextUtils.indexOf("", "", 0, 0) + 482907367;
                    short delta = (short) (114 - View.MeasureSpec.getSize(0));
                    int offset = MotionEvent.axisFromString("") + 1783677275;
                    byte key = (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (name.equals(decode(seed, delta, offset, key,
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 9).intern())) {
                        index = 7;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -6611420:
                if (name.equals(decodeChars("", false,
                        new int[]{}).intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 636996201:
                if (name.equals(decodeChars("", false,
                        new int[]{}).intern())) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case 890103511:
                if (name.equals(decodeChars("",
                        false, new int[]{}).intern())) {
                    int step = flowCounter + 69;
                    flowMirror = step % 128;
                    int parity = step % 2;
                    index = 4;
                    break;
                }
                index = -1;
                break;
            // The match result is folded into 55 or 13, and only 55 counts as a hit. That hit sets
            // index 9, which maps to FiveAdVideoReward.
            case 1252059573:
                {
                    int seed = ExpandableListView.getPackedPositionType(0L) + 482907367;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    short delta = (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 118);
                    int offset = 1783677292 - ExpandableListView.getPackedPositionGroup(0L);
                    byte key = (byte) (ViewConfiguration.getPressedStateDuration() >> 16);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if ((name.equals(decode(seed, delta, offset, key, -7 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))
                            .intern()) ? 55 : 13) != 13) {
                        int step = flowCounter + 57;
                        flowMirror = step % 128;
                        int parity = step % 2;
                        index = 9;
                        break;
                    }
                    index = -1;
                    break;
                }
            // A match sets index to 1 as a flag, then overwrites it with 10, which maps to
            // FiveAdState. A miss leaves index at 0, which the check turns into -1.
            case 1508614908:
                {
                    int seed = TextUtils.lastIndexOf("", '0') + 482907368;
                    short delta = (short) (-57 - View.resolveSizeAndState(0, 0, 0));
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (name.equals(decode(seed, delta, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1783677309,
                            (byte) View.combineMeasuredStates(0, 0), TextUtils.getOffsetAfter("", 0) - 8).intern())) {
                        index = 1;
                    }
                    if (index != 1) {
                        index = -1;
                        break;
                    }
                    index = 10;
                    probe = flowCounter + 9;
                    flowMirror = probe % 128;
                    int parity = probe % 2;
                    break;
                }
            case 1835584239:
                {
                    int seed = (ViewConfiguration.getLongPressTimeout() >> 16) + 482907367;
                    short delta = (short) (TextUtils.indexOf("", "", 0, 0) - 121);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (name.equals(decode(seed, delta,
                            1783677319 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            (byte) (ViewConfiguration.getEdgeSlop() >> 16),
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 8).intern())) {
                        index = 11;
                        break;
                    }
                    index = -1;
                    break;
                }
            // A match yields index 1, which maps to CreativeType.
            case 1942443945:
                if ((name.equals(decodeChars("", false,
                        new int[]{}).intern()) ? 98 : 91) != 91) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            // Only a match leaves index at its starting 0, so this name resolves to FiveAd.class.
            // A miss maps the result 70 to index -1.
            case 2104624789:
                {
                    int seed = (ViewConfiguration.getWindowTouchSlop() >> 8) + 482907367;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if ((name.equals(decode(seed, (short) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 22),
                            1783677268 - Color.red(0), (byte) ExpandableListView.getPackedPositionType(0L),
                            -8 - View.resolveSize(0, 0)).intern()) ? 21 : 70) != 21) {
                        index = -1;
                        break;
                    }
                    probe = flowCounter + 25;
                    flowMirror = probe % 128;
                    int parity = probe % 2;
                    break;
                }
            default:
                index = -1;
                break;
        }
        // Indexes 3 and 4 both map to FiveAdCustomLayout. Any index outside 0 to 12, including -1
        // and 79, returns null.
        switch (index) {
            case 0:
                return FiveAd.class;
            case 1:
                return CreativeType.class;
            case 2:
                return FiveAdConfig.class;
            case 3:
            case 4:
                return FiveAdCustomLayout.class;
            case 5:
                return FiveAdFormat.class;
            case 6:
                {
                    Class<FiveAdInterface> result = FiveAdInterface.class;
                    int step = flowCounter + 103;
                    flowMirror = step % 128;
                    int parity = step % 2;
                    return result;
                }
            case 7:
                return FiveAdInterstitial.class;
            case 8:
                {
                    Class<FiveAdListener> result = FiveAdListener.class;
                    int step = flowCounter + 1;
                    flowMirror = step % 128;
                    int parity = step % 2;
                    return result;
                }
            case 9:
                return FiveAdVideoReward.class;
            case 10:
                return FiveAdState.class;
            case 11:
                return FiveAdLoadListener.class;
            case 12:
                return FiveAdViewEventListener.class;
            default:
                return null;
        }
    }

    /**
     * Builds a fresh HashMap on each call, keyed by names from decode or decodeChars, with one
     * Handler per SDK operation. Each handler reads its target from list.get(0), and the setters
     * read the listener from list.get(1). A short list throws IndexOutOfBoundsException, and a
     * wrong element type throws ClassCastException. Because this is a HashMap, a later put with an
     * equal key replaces the earlier handler, so every key must decode to a distinct string.
     */
    @Override
    final Map<String, FunctionRegistry.Handler> createHandlers() {
        Map<String, FunctionRegistry.Handler> map = new HashMap<>();
        FiveAdBridge self = this;
        // The key's arguments mix constants with values from platform calls such as the thread
        // priority. The decoded key therefore depends on those calls returning the values the
        // offsets were chosen for.
        int seed = 482907400 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        map.put(decode(seed, (short) (-75 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                TextUtils.lastIndexOf("", '0') + 1783677362, (byte) KeyEvent.keyCodeFromString(""),
                (ViewConfiguration.getFadingEdgeLength() >> 16) - 8).intern(), new FunctionRegistry.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                // Expects a FiveAdConfig as the only argument and returns its app id.
                return FiveAdBridge.appIdOf((FiveAdConfig) list.get(0));
            }
        });
        float length = PointF.length(0.0F, 0.0F);
        map.put(decode((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 482907400,
                (short) (88 - TextUtils.getTrimmedLength("")), KeyEvent.getDeadChar(0, 0) + 1783677381,
                (byte) (ImageFormat.getBitsPerPixel(0) + 1), TextUtils.getCapsMode("", 0, 0) - 8).intern(),
                new FunctionRegistry.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                return FiveAdBridge.slotIdOf((FiveAdInterface) list.get(0));
            }
        });
        map.put(decode((ViewConfiguration.getWindowTouchSlop() >> 8) + 482907400,
                (short) (-84 - View.getDefaultSize(0, 0)), 1783677405 - (android.os.Process.myPid() >> 22),
                (byte) (AndroidCharacter.getMirror('0') - 48), -8 - (ViewConfiguration.getTouchSlop() >> 8)).intern(),
                new FunctionRegistry.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                return FiveAdBridge.fiveAdTagOf((FiveAdInterface) list.get(0));
            }
        });
        map.put(decodeChars("",
                false, new int[]{}).intern(), new FunctionRegistry.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                return FiveAdBridge.creativeTypeOf((FiveAdInterface) list.get(0));
            }
        });
        map.put(decodeChars("",
                true, new int[]{}).intern(), new FunctionRegistry.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                return FiveAdBridge.adParameterOf((FiveAdInterface) list.get(0));
            }
        });
        int listenerSeed = (ViewConfiguration.getJumpTapTimeout() >> 16) + 482907400;
        short listenerDelta = (short) (TextUtils.getOffsetAfter("", 0) - 79);
        float maxVolume = AudioTrack.getMaxVolume();
        map.put(decode(listenerSeed, listenerDelta, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1783677425,
                (byte) View.getDefaultSize(0, 0), (ViewConfiguration.getTapTimeout() >> 16) - 8).intern(), new FunctionRegistry.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                return FiveAdBridge.listenerOf((FiveAdInterface) list.get(0));
            }
        });
        map.put(decodeChars("",
                true, new int[]{}).intern(), new FunctionRegistry.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                // Setter handlers apply the listener and return null, so callers get no value back
                // from them.
                FiveAdBridge.applyListener((FiveAdInterface) list.get(0), (FiveAdListener) list.get(1));
                return null;
            }
        });
        map.put(decodeChars("",
                false, new int[]{}).intern(), new FunctionRegistry.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                return FiveAdBridge.fiveAdInstance();
            }
        });
        map.put(decodeChars("",
                false, new int[]{}).intern(), new FunctionRegistry.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                return FiveAdBridge.advertiserNameOf((FiveAdCustomLayout) list.get(0));
            }
        });
        map.put(decodeChars("", false,
                new int[]{}).intern(), new FunctionRegistry.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                FiveAdBridge.applyLoadListener((FiveAdInterface) list.get(0), (FiveAdLoadListener) list.get(1));
                return null;
            }
        });
        int viewSeed = 482907412 - Color.blue(0);
        short viewDelta = (short) ((ViewConfiguration.getTouchSlop() >> 8) + 5);
        int viewOffset = TextUtils.indexOf("", '0', 0) + 1783677453;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        map.put(decode(viewSeed, viewDelta, viewOffset, (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) - 9).intern(), new FunctionRegistry.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                FiveAdBridge.applyViewEventListener((FiveAdInterface) list.get(0), (FiveAdViewEventListener) list.get(1));
                return null;
            }
        });
        // The map is returned when flowCounter + 55 is odd. For example, flowCounter 0 gives step
        // 55, which is odd, so the map is returned directly.
        int step = flowCounter + 55;
        flowMirror = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            return map;
        }
        try {
            int trap = 48 / 0;
            return map;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the public appId field of the config directly. A null config throws
     * NullPointerException.
     */
    private static String getAppId(FiveAdConfig config) {
        int step = flowMirror + 59;
        flowCounter = step % 128;
        int parity = step % 2;
        String appId = config.appId;
        int nextStep = flowMirror + 115;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return appId;
    }

    /**
     * Calls getSlotId on the ad. The second update reads flowCounter, the value just written,
     * rather than flowMirror.
     */
    private static String getSlotId(FiveAdInterface fiveAdInterface) {
        int step = flowMirror + 125;
        flowCounter = step % 128;
        int parity = step % 2;
        String slotId = fiveAdInterface.getSlotId();
        int nextStep = flowCounter + 21;
        flowMirror = nextStep % 128;
        int nextParity = nextStep % 2;
        return slotId;
    }

    /**
     * Calls getFiveAdTag and returns its value when flowMirror + 33 is even.
     */
    private static String getFiveAdTag(FiveAdInterface fiveAdInterface) {
        int step = flowMirror + 33;
        flowCounter = step % 128;
        if ((step % 2 != 0 ? 0 : 1) == 1) {
            return fiveAdInterface.getFiveAdTag();
        }
        fiveAdInterface.getFiveAdTag();
        try {
            ((FiveAdBridge) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Calls getCreativeType on the ad and returns it. The counter writes have no effect on the
     * result.
     */
    private static CreativeType getCreativeType(FiveAdInterface fiveAdInterface) {
        int step = flowCounter + 61;
        flowMirror = step % 128;
        int parity = step % 2;
        CreativeType creativeType = fiveAdInterface.getCreativeType();
        int nextStep = flowMirror + 123;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return creativeType;
    }

    /**
     * Calls getAdParameter and returns its value when flowMirror + 101 is even.
     */
    private static String getAdParameter(FiveAdInterface fiveAdInterface) {
        int step = flowMirror + 35;
        flowCounter = step % 128;
        int parity = step % 2;
        String adParameter = fiveAdInterface.getAdParameter();
        int nextStep = flowMirror + 101;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            return adParameter;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Calls getListener on the ad and returns its value when flowCounter + 81 is odd.
     */
    private static FiveAdListener getListener(FiveAdInterface fiveAdInterface) {
        int step = flowCounter + 89;
        flowMirror = step % 128;
        int parity = step % 2;
        FiveAdListener listener = fiveAdInterface.getListener();
        int nextStep = flowCounter + 81;
        flowMirror = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            return listener;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Calls setListener on the ad before any parity check, so the SDK receives the listener
     * whichever branch follows.
     */
    private static void assignListener(FiveAdInterface fiveAdInterface, FiveAdListener fiveAdListener) {
        int step = flowMirror + 33;
        flowCounter = step % 128;
        int parity = step % 2;
        fiveAdInterface.setListener(fiveAdListener);
        int nextStep = flowCounter + 59;
        flowMirror = nextStep % 128;
        if ((nextStep % 2 == 0 ? 77 : 87) == 87) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns FiveAd.getSingleton() when flowMirror + 29 is even. With flowMirror 1, step is 30,
     * so the singleton is returned.
     */
    private static FiveAd getFiveAd() {
        int step = flowMirror + 29;
        flowCounter = step % 128;
        if ((step % 2 != 0 ? 1 : 0) == 0) {
            return FiveAd.getSingleton();
        }
        FiveAd.getSingleton();
        try {
            ((FiveAdBridge) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Calls getAdvertiserName on the layout and returns its value when flowMirror + 75 is even.
     */
    private static String getAdvertiserName(FiveAdCustomLayout fiveAdCustomLayout) {
        int step = flowMirror + 75;
        flowCounter = step % 128;
        if ((step % 2 != 0 ? 1 : 0) == 0) {
            String advertiserName = fiveAdCustomLayout.getAdvertiserName();
            int nextStep = flowCounter + 35;
            flowMirror = nextStep % 128;
            int nextParity = nextStep % 2;
            return advertiserName;
        }
        fiveAdCustomLayout.getAdvertiserName();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Calls setViewEventListener on the ad. The parity of flowCounter + 115 is computed before the
     * call, and the call always runs before parity is tested.
     */
    private static void setViewEventListener(FiveAdInterface fiveAdInterface, FiveAdViewEventListener fiveAdViewEventListener) {
        int step = flowCounter + 115;
        flowMirror = step % 128;
        int parity = step % 2 == 0 ? 0 : 1;
        fiveAdInterface.setViewEventListener(fiveAdViewEventListener);
        if (parity == 1) {
            int nextStep = flowMirror + 57;
            flowCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Calls setLoadListener on the ad and updates both counters. This is the only helper here with
     * no parity check.
     */
    private static void setLoadListener(FiveAdInterface fiveAdInterface, FiveAdLoadListener fiveAdLoadListener) {
        int step = flowMirror + 33;
        flowCounter = step % 128;
        int parity = step % 2;
        fiveAdInterface.setLoadListener(fiveAdLoadListener);
        int nextStep = flowCounter + 97;
        flowMirror = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    // Rebuilds a lookup name from the byte or short table, each char relative to the previous one.
    private static String decode(int charSeed, short delta, int offset, byte key, int lengthAdjust) {
        String result;
        // All decode calls share the StringDecoderState fields, so the whole rebuild runs under
        // its lock to keep concurrent callers from interleaving the position, key and previous
        // char.
        synchronized (StringDecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            int bias = lengthBias;
            // With lengthBias 7, a lengthAdjust of -8 gives a length of -1, which triggers the
            // table lookup. A lengthAdjust of -9 gives -2, and -7 gives 0; both fail the length
            // check and decode to an empty string.
            int length = lengthAdjust + bias;
            int noExtra = 0;
            int lengthFromTable;
            if (length == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
            if (lengthFromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    // The stored length is read at tableOffset + offset, and lengthBias is added
                    // to it. The result is narrowed to a byte or a short to match the table it
                    // came from.
                    length = (byte) (bytes[tableOffset + offset] + bias);
                } else {
                    length = (short) (shortTable[tableOffset + offset] + bias);
                }
            }
            if (length > 0) {
                // The read position starts at the far end of the entry and moves backward. When
                // the length came from the table, one extra slot is added, so the slot holding the
                // length is never read back as a char.
                StringDecoderState.position = offset + length - 2 + tableOffset + (lengthFromTable != 0 ? 1 : noExtra);
                StringDecoderState.key = key;
                // The first char does not come from the table. It is always charSeed + charBase,
                // narrowed to a char.
                StringDecoderState.current = (char) (charSeed + charBase);
                builder.append(StringDecoderState.current);
                StringDecoderState.previous = StringDecoderState.current;
                StringDecoderState.count = 1;
                // Each later char adds the previous char to a table value shifted by delta and
                // XORed with key. For example, previous 97, value 3, delta 2 and key 1 give (3 +
                // 2) ^ 1 = 4, so the next char is 101.
                while (StringDecoderState.count < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[StringDecoderState.position--];
                        // The byte sum is narrowed back to a byte before the XOR, so sums outside
                        // -128 to 127 wrap around before the key is applied.
                        StringDecoderState.current = (char) (StringDecoderState.previous + ((byte) (value + delta) ^ StringDecoderState.key));
                    } else {
                        short value = shortTable[StringDecoderState.position--];
                        StringDecoderState.current = (char) (StringDecoderState.previous + ((short) (value + delta) ^ StringDecoderState.key));
                    }
                    builder.append(StringDecoderState.current);
                    StringDecoderState.previous = StringDecoderState.current;
                    StringDecoderState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    // Rebuilds a lookup name from the char table: bit mixing, rotation, optional reversal and shift.
    private static String decodeChars(String bits, boolean reverse, int[] params) {
        try {
            // A null bits argument skips the bit-mixing stage. Otherwise its bytes drive the
            // mixing, and each byte must be 1 or another value.
            byte[] bitBytes = (byte[]) (bits != null ? bits.getBytes("") : bits);
            String result;
            // Access is locked on CharDecoderState because the loop index lives in that shared
            // state object, not in a local variable.
            synchronized (CharDecoderState.lock) {
                // params holds four ints: the start in charTable, the length, the shift and the
                // rotation. Fewer than four elements throws ArrayIndexOutOfBoundsException.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (bitBytes != null) {
                    char[] decoded = new char[length];
                    CharDecoderState.index = 0;
                    char last = '\0';
                    while (CharDecoderState.index < length) {
                        if (bitBytes[CharDecoderState.index] == 1) {
                            // Each mixed char doubles the stored char, adds 1 when the bit byte is
                            // 1, and subtracts the previous output. For example, stored chars 3
                            // and 4 with bits 1 and 0 give 7, then 8 - 7 = 1.
                            decoded[CharDecoderState.index] = (char) ((chars[CharDecoderState.index] << 1) + 1 - last);
                        } else {
                            decoded[CharDecoderState.index] = (char) ((chars[CharDecoderState.index] << 1) - last);
                        }
                        last = decoded[CharDecoderState.index];
                        CharDecoderState.index++;
                    }
                    chars = decoded;
                }
                // This step rotates the chars left by rotation places. For example, with length 5
                // and rotation 2, abcde becomes cdeab, because the first two chars are copied to
                // positions 3 and 4 and the rest are moved to the front.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                // Reversal runs after rotation, so swapping these two steps would give a different
                // string.
                if (reverse) {
                    char[] reversed = new char[length];
                    CharDecoderState.index = 0;
                    while (CharDecoderState.index < length) {
                        reversed[CharDecoderState.index] = chars[length - CharDecoderState.index - 1];
                        CharDecoderState.index++;
                    }
                    chars = reversed;
                }
                // The shift is subtracted from every char last, after mixing, rotation and
                // reversal. A shift of zero or less leaves the chars unchanged.
                if (shift > 0) {
                    CharDecoderState.index = 0;
                    while (CharDecoderState.index < length) {
                        chars[CharDecoderState.index] = (char) (chars[CharDecoderState.index] - params[2]);
                        CharDecoderState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, such as an unknown charset name or a bad index, is rethrown unchanged
            // rather than wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so a checked Throwable passes through without being
     * declared. The RuntimeException return type only lets callers write throw rethrow(...) so the
     * compiler sees that the method never completes.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the identity hash from the superclass, bypassing any hashCode override in
     * FunctionRegistry.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
