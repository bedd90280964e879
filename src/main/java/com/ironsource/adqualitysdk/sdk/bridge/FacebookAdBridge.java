/*
 * Exposes a fixed set of com.facebook.ads SDK types and operations to a name-keyed registry.
 * resolveClass turns a name into one of the SDK's Class objects. getHandlers returns a map from
 * names to Handler objects, each of which casts its List arguments and calls a small static
 * wrapper; that wrapper delegates to a private helper making the actual SDK call, and both levels
 * advance the shared static counters flowIndex and flowStep. Names and keys are produced at run
 * time by decodeString and decodeBlock, which each hold a lock because they work through static
 * cipher state. One handler wraps a caller-supplied WeakHashMap in a TrackingMap, which reports
 * each put to record on this bridge along with the CallContext of the creating call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.BuildConfig;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.ads.internal.DisplayAdController;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.dynamicloading.DynamicLoader;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.settings.AdSdkVersion;
import com.facebook.ads.internal.view.component.CircularProgressView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Subclass of FunctionRegistry that fills in three overridden hooks: resolveClass, getHandlers and
 * getSdkVersion.
 */
public final class FacebookAdBridge extends FunctionRegistry {
    // Control-flow counters driving the branch selection below.
    private static int flowIndex = 1;
    /**
     * Paired with flowIndex: methods add a fixed step to one counter and store the result mod 128
     * in the other, so both stay in 0..127; the parity of that sum picks the branch in several
     * methods.
     */
    private static int flowStep;
    /**
     * Together with useSecondPath, chooses which input decodeString reads; useSecondPath is tested
     * first.
     */
    private static boolean useFirstPath = true;
    /**
     * Subtracted from every charTable entry that decodeString reads.
     */
    private static int seedKey = 98;
    private static boolean useSecondPath = true;
    /**
     * Lookup table for decodeString; each input value, moved by the shift, is used as an index
     * into it.
     */
    private static char[] charTable = {};
    /**
     * Round keys for decodeBlock; it is only ever cloned, so BlockCipher.transform works on a
     * per-call copy and this array is never passed to it.
     */
    private static int[] intTable = {};

    /**
     * Returns the SDK's DynamicLoader via getDynamicLoader. Worked trace from the initial
     * flowIndex of 1: step is 42 and flowStep becomes 42; inside getDynamicLoader flowIndex
     * becomes 21 and flowStep 86; step2 is then 195, which is odd, so the loader is returned and
     * flowIndex ends at 67.
     */
    static DynamicLoader loadDynamicLoader() {
        int step = flowIndex + 41;
        flowStep = step % 128;
        int parity = step % 2;
        DynamicLoader loader = getDynamicLoader();
        int step2 = flowStep + 109;
        flowIndex = step2 % 128;
        if ((step2 % 2 == 0 ? 1 : 0) != 1) {
            return loader;
        }
        try {
            int trap = 30 / 0;
            return loader;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Sets listener on ad through setInterstitialListener; called by the handler that passes list
     * items 0 and 1.
     */
    static void applyInterstitialListener(InterstitialAd ad, InterstitialAdListener listener) {
        int step = flowStep + 103;
        flowIndex = step % 128;
        int parity = step % 2 == 0 ? 0 : 1;
        setInterstitialListener(ad, listener);
        if (parity != 1) {
            try {
                int trap = 73 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Asks adapter for its AdPlacementType via getAdapterPlacementType; the counter updates around
     * the call do not change the value returned.
     */
    static AdPlacementType placementTypeOf(AdAdapter adapter) {
        int step = flowIndex + 111;
        flowStep = step % 128;
        int parity = step % 2;
        AdPlacementType type = getAdapterPlacementType(adapter);
        int step2 = flowIndex + 81;
        flowStep = step2 % 128;
        int parity2 = step2 % 2;
        return type;
    }

    /**
     * Returns the name built by getCachedName; because it is interned, equal results from repeated
     * calls are the same String instance.
     */
    static String cachedName() {
        int step = flowIndex + 11;
        flowStep = step % 128;
        int parity = step % 2;
        String name = getCachedName();
        int step2 = flowStep + 67;
        flowIndex = step2 % 128;
        int parity2 = step2 % 2;
        return name;
    }

    /**
     * Returns ad.getPlacementId() through getAdPlacementId when step is odd.
     */
    static String adPlacementIdOf(Ad ad) {
        int step = flowStep + 49;
        flowIndex = step % 128;
        if ((step % 2 == 0 ? 4 : 71) == 71) {
            return getAdPlacementId(ad);
        }
        getAdPlacementId(ad);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the AdView's placement id through getViewPlacementId.
     */
    static String viewPlacementIdOf(AdView view) {
        int step = flowStep + 13;
        flowIndex = step % 128;
        int parity = step % 2;
        int zero = 0;
        if ((parity == 0 ? 1 : 0) != 1) {
            String placementId = getViewPlacementId(view);
            int step2 = flowIndex + 27;
            flowStep = step2 % 128;
            if ((step2 % 2 == 0 ? 1 : zero) == 1) {
                return placementId;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        getViewPlacementId(view);
        try {
            ((FacebookAdBridge) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the interned string built by getCachedTag.
     */
    static String cachedTag() {
        int step = flowIndex + 11;
        flowStep = step % 128;
        int parity = step % 2;
        String tag = getCachedTag();
        int step2 = flowIndex + 15;
        flowStep = step2 % 128;
        int parity2 = step2 % 2;
        return tag;
    }

    /**
     * Sets listener on view through setViewListener; the counter updates after the call do not
     * affect the view.
     */
    static void applyViewListener(AdView view, AdListener listener) {
        int step = flowIndex + 55;
        flowStep = step % 128;
        int parity = step % 2;
        setViewListener(view, listener);
        int step2 = flowIndex + 103;
        flowStep = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Static entry point that lets a handler in getHandlers create a TrackingMap on a given bridge
     * instance. callContext is stored in the new map for its later record calls.
     */
    static WeakHashMap newTrackingMap(FacebookAdBridge bridge, WeakHashMap map, CallContext callContext) {
        int step = flowIndex + 21;
        flowStep = step % 128;
        int parity = step % 2;
        WeakHashMap<View, WeakReference<Object>> trackingMap = bridge.createTrackingMap(map, callContext);
        int step2 = flowIndex + 99;
        flowStep = step2 % 128;
        int parity2 = step2 % 2;
        return trackingMap;
    }

    /**
     * name is passed unchanged to FunctionRegistry.
     */
    public FacebookAdBridge(String name) {
        super(name);
    }

    private final class TrackingMapPlaceholderRemoved {
    }

    /**
     * WeakHashMap keyed by View: keys are held weakly, so an entry drops out once its View is
     * otherwise unreachable, and the values are themselves WeakReferences. As an inner class it
     * keeps the enclosing bridge, which putTracked uses to report puts.
     */
    class TrackingMap extends WeakHashMap<View, WeakReference<Object>> implements MapSource {
        /**
         * Counters for this map's own methods, kept apart from the outer ones but using the same
         * mod-128 scheme.
         */
        private static int mapFlowStep;
        private static int mapFlowIndex = 1;
        /**
         * Mixed into every character that decodeXor produces, after the index-times-key term.
         */
        private static long xorKey = 4398613690716239599L;

        /**
         * CallContext of the handler call that created this map; it is sent along with each
         * recorded put.
         */
        private CallContext context;

        /**
         * super(map) copies map's current entries into this new map, so later changes to either
         * map are not shared.
         */
        public TrackingMap(WeakHashMap<View, WeakReference<Object>> map, CallContext context) {
            super(map);
            this.context = context;
        }

        /**
         * Routes each call to put through putTracked so the bridge is told about the pair before
         * it is stored.
         */
        @Override
        public WeakReference<Object> put(View key, WeakReference<Object> value) {
            int step = mapFlowIndex + 103;
            mapFlowStep = step % 128;
            int branch = step % 2 != 0 ? 38 : 31;
            if (branch == 31) {
                return putTracked(key, value);
            }
            putTracked(key, value);
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Implements MapSource by handing back this map through asMap, which returns the same
         * instance rather than a copy.
         */
        @Override
        public final Object getMap() {
            int step = mapFlowIndex + 117;
            mapFlowStep = step % 128;
            if ((step % 2 != 0 ? 0 : 1) == 1) {
                WeakHashMap<View, WeakReference<Object>> map = asMap();
                int step2 = mapFlowIndex + 39;
                mapFlowStep = step2 % 128;
                int parity = step2 % 2;
                return map;
            }
            asMap();
            try {
                ((TrackingMap) null).superHashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Reports this map, its CallContext, a decoded event name, and the key and value to
         * record, then stores the pair. Returns the value previously mapped to key, or null, as
         * WeakHashMap.put does. Because record runs first, it is called even when the put replaces
         * an existing entry.
         */
        private WeakReference<Object> putTracked(View key, WeakReference<Object> value) {
            int step = mapFlowIndex + 125;
            mapFlowStep = step % 128;
            int parity = step % 2;
            FacebookAdBridge.this.record(this, this.context,
                    decodeXor("", 8329 - TextUtils.indexOf("", "")).intern(), key, value);
            // super.put avoids re-entering the overridden put, which would record the same pair a
            // second time.
            WeakReference<Object> previous = super.put(key, value);
            int step2 = mapFlowStep + 113;
            mapFlowIndex = step2 % 128;
            int parity2 = step2 % 2;
            return previous;
        }

        private WeakHashMap<View, WeakReference<Object>> asMap() {
            int step = mapFlowStep + 107;
            int next = step % 128;
            mapFlowIndex = next;
            if ((step % 2 == 0 ? 81 : 21) != 21) {
                try {
                    int trap = 59 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            next += 25;
            mapFlowStep = next % 128;
            int parity = next % 2;
            // The map itself is returned, so callers of getMap see every later put.
            return this;
        }

        // Decodes an obfuscated string by XOR with the position-dependent key.
        private static String decodeXor(String text, int key) {
            char[] chars = text != null ? text.toCharArray() : null;
            String result;
            // XorCipher.key and XorCipher.index are static, so the lock keeps two concurrent
            // decodes from overwriting each other's key or position.
            synchronized (XorCipher.lock) {
                XorCipher.key = key;
                char[] out = new char[chars.length];
                XorCipher.index = 0;
                while (XorCipher.index < chars.length) {
                    // The multiplication binds before the XORs, so at index 2 with key k the
                    // character is XORed with 2*k and then with xorKey; the cast to char keeps
                    // only the low 16 bits of that long result.
                    out[XorCipher.index] = (char) (int) (chars[XorCipher.index] ^ XorCipher.index * XorCipher.key ^ xorKey);
                    XorCipher.index++;
                }
                result = new String(out);
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Two-stage lookup. The first switch on str.hashCode() narrows to at most one candidate name,
     * and equals confirms it, because different strings can share a hash. The second switch maps
     * the resulting case number to a Class. A hash that is not listed, or a listed hash whose
     * string differs, sets c to -1 and yields null.
     */
    @Override // com.ironsource.adqualitysdk.sdk.bridge.FunctionRegistry
    final Class resolveClass(String str) {
        int hashCode = str.hashCode();
        // c starts at 6. The 289409084 branch breaks on a match without assigning c, so that name
        // resolves to AdPlacementType.
        int c = 6;
        // notFound and found serve only as arms of the yes/no tests in the -501313640 and
        // 1838933446 cases.
        int notFound = 1;
        int found = 8;
        switch (hashCode) {
            case -2107186802:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // decodeString's third argument is the shift applied to each input value
                    // before the table lookup.
                    if (str.equals(decodeString(null, null, 128 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            "")
                            .intern())) {
                        c = 19;
                        break;
                    }
                    c = -1;
                    break;
                }
            case -1585374524:
                // decodeBlock's second argument is how many decoded characters are kept.
                if (str.equals(decodeBlock(new int[]{},
                        Drawable.resolveOpacity(0, 0) + 23).intern())) {
                    c = 10;
                    break;
                }
                c = -1;
                break;
            case -1513928064:
                if (str.equals(decodeString(null, null, 127 - TextUtils.indexOf("", ""),
                        "")
                        .intern())) {
                    c = 13;
                    break;
                }
                c = -1;
                break;
            case -1256969519:
                if (str.equals(decodeBlock(new int[]{}, (android.os.Process.myTid() >> 22) + 20)
                        .intern())) {
                    c = 20;
                    break;
                }
                c = -1;
                break;
            case -501313640:
                if ((str.equals(decodeBlock(new int[]{},
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 20).intern()) ? 0 : notFound) != 0) {
                    c = -1;
                    break;
                }
                c = 14;
                break;
            case -498709917:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if ((str.equals(decodeString(null, null, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127,
                            "")
                            .intern()) ? 78 : 13) != 78) {
                        c = -1;
                        break;
                    }
                    c = 8;
                    break;
                }
            case -105717264:
                {
                    int[] codes = {};
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (str.equals(decodeBlock(codes, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 15)
                            .intern())) {
                        c = 11;
                        break;
                    }
                    c = -1;
                    break;
                }
            case 2115:
                if ((str.equals(decodeString(null, null, 127 - TextUtils.getOffsetAfter("", 0), "").intern()) ? 37 : 94)
                        != 94) {
                    int step = flowIndex + 75;
                    flowStep = step % 128;
                    if ((step % 2 != 0 ? 0 : 1) != 0) {
                        c = 0;
                        break;
                    }
                    c = 1;
                    break;
                }
                c = -1;
                break;
            case 289409084:
                if (str.equals(decodeString(null, null, 127 - TextUtils.getOffsetBefore("", 0),
                        "")
                        .intern())) {
                    int step = flowIndex + 35;
                    flowStep = step % 128;
                    int parity = step % 2;
                    break;
                }
                c = -1;
                break;
            case 320151695:
                if (str.equals(decodeString(null, null, 127 - TextUtils.getTrimmedLength(""),
                        "").intern())) {
                    c = 9;
                    break;
                }
                c = -1;
                break;
            case 435867927:
                if (str.equals(decodeString(null, null, 127 - (android.os.Process.myPid() >> 22),
                        "")
                        .intern())) {
                    c = 22;
                    break;
                }
                c = -1;
                break;
            case 488344453:
                if ((str.equals(decodeBlock(new int[]{},
                        7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern()) ? 9 : 43) != 43) {
                    int step = flowStep + 99;
                    flowIndex = step % 128;
                    if (step % 2 == 0) {
                        c = 5;
                        break;
                    }
                    c = 2;
                    break;
                }
                c = -1;
                break;
            case 535330969:
                {
                    int[] codes = {};
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (str.equals(decodeBlock(codes, 24 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                        c = 12;
                        break;
                    }
                    c = -1;
                    break;
                }
            case 553704929:
                if ((str.equals(decodeBlock(new int[]{}, 19 - Color.alpha(0)).intern()) ? 49 : 85) != 85) {
                    c = 7;
                    break;
                }
                c = -1;
                break;
            case 1165508119:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if ((str.equals(decodeString(null, null,
                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 127,
                            "").intern()) ? 44 : 72) != 44) {
                        c = -1;
                        break;
                    }
                    int step = flowStep + 81;
                    flowIndex = step % 128;
                    int parity = step % 2;
                    c = 3;
                    break;
                }
            case 1237162638:
                if (str.equals(decodeString(null, null, TextUtils.indexOf("", "") + 127,
                        "")
                        .intern())) {
                    c = 21;
                    break;
                }
                c = -1;
                break;
            case 1476063628:
                {
                    int[] codes = {};
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (str.equals(decodeBlock(codes,
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 8).intern())) {
                        c = 1;
                        break;
                    }
                    c = -1;
                    break;
                }
            case 1838933446:
                // Negated equals: a mismatch yields 1 and sends c to -1, while a match yields
                // found, which is 8, and sets c to 16.
                if ((!str.equals(decodeBlock(new int[]{}, 14 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern()) ? 1
                        : found) != 1) {
                    int step = flowIndex + 17;
                    flowStep = step % 128;
                    int parity = step % 2;
                    c = 16;
                    break;
                }
                c = -1;
                break;
            case 1908493505:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (str.equals(decodeString(null, null, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126,
                            "")
                            .intern())) {
                        int step = flowIndex + 25;
                        flowStep = step % 128;
                        int parity = step % 2;
                        c = 5;
                        break;
                    }
                    c = -1;
                    break;
                }
            case 1955913096:
                if (str.equals(decodeBlock(new int[]{},
                        (ViewConfiguration.getTouchSlop() >> 8) + 6).intern())) {
                    c = 4;
                    break;
                }
                c = -1;
                break;
            case 2035065003:
                if (str.equals(decodeBlock(new int[]{},
                        12 - View.getDefaultSize(0, 0)).intern())) {
                    c = 15;
                    break;
                }
                c = -1;
                break;
            case 2035668095:
                if ((str.equals(decodeString(null, null, (ViewConfiguration.getFadingEdgeLength() >> 16) + 127,
                        "").intern()) ? 2 : 48)
                        != 48) {
                    c = 18;
                    break;
                }
                c = -1;
                break;
            case 2110329530:
                if (str.equals(decodeBlock(new int[]{},
                        8 - TextUtils.getOffsetBefore("", 0)).intern())) {
                    c = 17;
                    break;
                }
                c = -1;
                break;
            default:
                c = -1;
                break;
        }
        // Cases 4 and 5 both give AdView, and cases 12 and 13 both give AudienceNetworkActivity,
        // so two names can resolve to one class. Case 21 returns this bridge's own TrackingMap
        // type, and case 22 returns whatever ViewTypes.defaultType() yields.
        switch (c) {
            case 0:
                return Ad.class;
            case 1:
                return AdAdapter.class;
            case 2:
                return AdError.class;
            case 3:
                return AdListener.class;
            case 4:
            case 5:
                return AdView.class;
            case 6:
                return AdPlacementType.class;
            case 7:
                return DisplayAdController.class;
            case 8:
                return InterstitialAdListener.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return RewardedVideoAdListener.class;
            case 11:
                return RewardedVideoAd.class;
            case 12:
            case 13:
                return AudienceNetworkActivity.class;
            case 14:
                return DynamicLoaderFactory.class;
            case 15:
                return NativeAdBase.class;
            case 16:
                return NativeBannerAd.class;
            case 17:
                return NativeAd.class;
            case 18:
                return NativeAdView.class;
            case 19:
                return NativeAdListener.class;
            case 20:
                return CircularProgressView.class;
            case 21:
                return TrackingMap.class;
            case 22:
                return ViewTypes.defaultType();
            // Reached for c == -1, which every unmatched name produces.
            default:
                return null;
        }
    }

    /**
     * Builds a new HashMap on each call, so a caller may keep or change the result without
     * affecting later calls. Every Handler reads its arguments by position and casts them, so a
     * list that is too short or holds the wrong types fails with IndexOutOfBoundsException or
     * ClassCastException. If two decoded keys were equal, the later put would replace the earlier
     * handler.
     */
    @Override
    final Map<String, Handler> getHandlers() {
        Map<String, Handler> map = new HashMap<>();
        // Captures this for the tracking-map handler: newTrackingMap is static but needs an
        // instance to build the inner TrackingMap.
        FacebookAdBridge bridge = this;
        float length = PointF.length(0.0F, 0.0F);
        map.put(decodeString(null, null, 127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                "")
                .intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Argument 0 must be an AdView.
                return FacebookAdBridge.viewPlacementIdOf((AdView) list.get(0));
            }
        });
        int[] codes = {};
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        map.put(decodeBlock(codes, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 19).intern(),
                new Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Argument 0 may be any Ad; only its placement id is read.
                return FacebookAdBridge.adPlacementIdOf((Ad) list.get(0));
            }
        });
        map.put(decodeString(null, null, 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                "").intern(),
                new Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Takes the AdView at 0 and the AdListener at 1, and returns null because setting
                // a listener has no result.
                FacebookAdBridge.applyViewListener((AdView) list.get(0), (AdListener) list.get(1));
                return null;
            }
        });
        map.put(decodeBlock(new int[]{}, (android.os.Process.myTid() >> 22) + 37)
                .intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Ignores its arguments and returns the interned name from getCachedName.
                return FacebookAdBridge.cachedName();
            }
        });
        map.put(decodeString(null, null, Color.rgb(0, 0, 0) + 16777343,
                "")
                .intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FacebookAdBridge.cachedTag();
            }
        });
        map.put(decodeString(null, null, 126 - (byte) KeyEvent.getModifierMetaStateMask(),
                "")
                .intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Takes the InterstitialAd at 0 and its InterstitialAdListener at 1; returns null.
                FacebookAdBridge.applyInterstitialListener((InterstitialAd) list.get(0), (InterstitialAdListener) list.get(1));
                return null;
            }
        });
        map.put(decodeString(null, null, 127 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                "")
                .intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FacebookAdBridge.loadDynamicLoader();
            }
        });
        map.put(decodeString(null, null, ExpandableListView.getPackedPositionGroup(0L) + 127,
                "")
                .intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Argument 0 must be an AdAdapter.
                return FacebookAdBridge.placementTypeOf((AdAdapter) list.get(0));
            }
        });
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        map.put(decodeString(null, null, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 126,
                "")
                .intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Only handler that uses callContext; the context goes into the new TrackingMap
                // and accompanies each recorded put. Argument 0 is passed on as a raw WeakHashMap.
                return FacebookAdBridge.newTrackingMap(bridge, (WeakHashMap) list.get(0), callContext);
            }
        });
        int step = flowIndex + 113;
        flowStep = step % 128;
        int parity = step % 2;
        return map;
    }

    /**
     * Finds a String-typed field on AdSdkVersion through the ServiceLocator's reflection helper
     * and reads it statically with get(null). If that throws, the same read is tried once more.
     * After that, a String constant is read from the SDK's BuildConfig under a decoded name, and
     * if this also throws, null is returned, so callers must handle a missing version.
     */
    @Override
    public final String getSdkVersion() {
        int step = flowStep + 55;
        flowIndex = step % 128;
        int parity = step % 2 == 0 ? 1 : 0;
        try {
            if (parity != 0) {
                String version = (String) ServiceLocator.getInstance().getReflection()
                        .findField(AdSdkVersion.class, String.class)
                        .get(null);
                ((FacebookAdBridge) null).superHashCode();
                throw null;
            }
            return (String) ServiceLocator.getInstance().getReflection()
                    .findField(AdSdkVersion.class, String.class)
                    .get(null);
        } catch (Throwable throwable) {
            try {
                return (String) ServiceLocator.getInstance().getReflection()
                        .findField(AdSdkVersion.class, String.class)
                        .get(null);
            } catch (Throwable throwable2) {
                try {
                    // The fallback goes through the ServiceLocator's constants helper instead of
                    // the reflection helper used above.
                    return ServiceLocator.getInstance().getConstants()
                            .getString(BuildConfig.class,
                            decodeBlock(new int[]{},
                            TextUtils.indexOf("", "", 0, 0) + 11).intern());
                } catch (Throwable throwable3) {
                    return null;
                }
            }
        }
    }

    /**
     * Direct call to AdView.getPlacementId; a null adView throws NullPointerException.
     */
    private static String getViewPlacementId(AdView adView) {
        int step = flowStep + 57;
        flowIndex = step % 128;
        int parity = step % 2;
        String placementId = adView.getPlacementId();
        int step2 = flowIndex + 83;
        flowStep = step2 % 128;
        int parity2 = step2 % 2;
        return placementId;
    }

    /**
     * Reads the placement id through the Ad interface, so it works for any Ad implementation.
     */
    private static String getAdPlacementId(Ad ad) {
        int step = flowStep + 69;
        flowIndex = step % 128;
        if ((step % 2 == 0 ? 0 : 1) == 1) {
            String placementId = ad.getPlacementId();
            int step2 = flowIndex + 115;
            flowStep = step2 % 128;
            int parity = step2 % 2;
            return placementId;
        }
        ad.getPlacementId();
        try {
            ((FacebookAdBridge) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Replaces any listener adView already had with adListener via AdView.setAdListener.
     */
    private static void setViewListener(AdView adView, AdListener adListener) {
        int step = flowStep + 119;
        flowIndex = step % 128;
        int parity = step % 2 == 0 ? 1 : 0;
        adView.setAdListener(adListener);
        if (parity != 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Decodes the name afresh under BlockCipher.lock on each call; intern makes equal results
     * share one instance.
     */
    private static String getCachedName() {
        int step = flowIndex + 95;
        flowStep = step % 128;
        int parity = step % 2;
        int[] codes = {};
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        String name = decodeBlock(codes, 7 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern();
        int step2 = flowStep + 71;
        flowIndex = step2 % 128;
        int parity2 = step2 % 2;
        return name;
    }

    /**
     * Same pattern as getCachedName, with a different count of characters kept from the decoded
     * block.
     */
    private static String getCachedTag() {
        int step = flowStep + 125;
        flowIndex = step % 128;
        int parity = step % 2;
        String tag = decodeBlock(new int[]{}, 33 - TextUtils.indexOf("", '0', 0, 0)).intern();
        int step2 = flowStep + 71;
        flowIndex = step2 % 128;
        if ((step2 % 2 == 0 ? 62 : 5) != 5) {
            try {
                int trap = 83 / 0;
                return tag;
            } catch (Throwable e) {
                throw e;
            }
        }
        return tag;
    }

    /**
     * Replaces interstitialAd's listener through InterstitialAd.setAdListener.
     */
    private static void setInterstitialListener(InterstitialAd interstitialAd, InterstitialAdListener interstitialAdListener) {
        int step = flowStep + 53;
        flowIndex = step % 128;
        int parity = step % 2;
        interstitialAd.setAdListener(interstitialAdListener);
        int step2 = flowStep + 49;
        flowIndex = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Static call to DynamicLoaderFactory.getDynamicLoader(); the counters it moves are the ones
     * loadDynamicLoader reads afterwards to pick its branch.
     */
    private static DynamicLoader getDynamicLoader() {
        int step = flowStep + 107;
        flowIndex = step % 128;
        int parity = step % 2;
        DynamicLoader dynamicLoader = DynamicLoaderFactory.getDynamicLoader();
        int step2 = flowIndex + 65;
        flowStep = step2 % 128;
        int parity2 = step2 % 2;
        return dynamicLoader;
    }

    /**
     * Calls AdAdapter.getPlacementType; a null adapter throws NullPointerException.
     */
    private static AdPlacementType getAdapterPlacementType(AdAdapter adAdapter) {
        int step = flowIndex + 39;
        flowStep = step % 128;
        int branch = step % 2 != 0 ? 57 : 89;
        AdPlacementType placementType = adAdapter.getPlacementType();
        if (branch != 89) {
            try {
                int trap = 65 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return placementType;
    }

    /**
     * Instance method because TrackingMap is an inner class and needs this bridge as its outer
     * instance. The argument map's entries are copied, not wrapped.
     */
    private WeakHashMap<View, WeakReference<Object>> createTrackingMap(WeakHashMap<View, WeakReference<Object>> map, CallContext callContext) {
        TrackingMap trackingMap = new TrackingMap(map, callContext);
        int step = flowIndex + 75;
        flowStep = step % 128;
        int parity = step % 2;
        return trackingMap;
    }

    // Decodes an obfuscated string through the character table.
    private static String decodeString(String text, int[] codes, int shift, String data) {
        // All three modes read their input from last to first, so output position i comes from
        // input position length-1-i; for input {a, b, c} the first output char comes from c.
        try {
            byte[] bytes = data != null ? data.getBytes("") : null;
            char[] chars = text != null ? text.toCharArray() : null;
            String result;
            // ByteDecoder.length and ByteDecoder.index are static, so the whole decode holds
            // ByteDecoder.lock.
            synchronized (ByteDecoder.lock) {
                char[] table = charTable;
                int offset = seedKey;
                // useSecondPath takes precedence over useFirstPath, and codes is read only when
                // both are false. Whichever mode runs needs its own input to be non-null.
                if (useSecondPath) {
                    char[] out = new char[ByteDecoder.length = bytes.length];
                    ByteDecoder.index = 0;
                    while (ByteDecoder.index < ByteDecoder.length) {
                        // In the byte mode shift is added to the input value, while the char and
                        // int modes subtract it; the table entry minus seedKey becomes the output
                        // char.
                        out[ByteDecoder.index] = (char) (table[bytes[ByteDecoder.length - 1 - ByteDecoder.index] + shift] - offset);
                        ByteDecoder.index++;
                    }
                    return new String(out);
                }
                if (useFirstPath) {
                    char[] out = new char[ByteDecoder.length = chars.length];
                    ByteDecoder.index = 0;
                    while (ByteDecoder.index < ByteDecoder.length) {
                        out[ByteDecoder.index] = (char) (table[chars[ByteDecoder.length - 1 - ByteDecoder.index] - shift] - offset);
                        ByteDecoder.index++;
                    }
                    return new String(out);
                }
                char[] out = new char[ByteDecoder.length = codes.length];
                ByteDecoder.index = 0;
                while (ByteDecoder.index < ByteDecoder.length) {
                    out[ByteDecoder.index] = (char) (table[codes[ByteDecoder.length - 1 - ByteDecoder.index] - shift] - offset);
                    ByteDecoder.index++;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated string with the block cipher.
    private static String decodeBlock(int[] codes, int length) {
        String str;
        // The cipher state (index, left and right) lives in static BlockCipher fields, so the lock
        // covers the whole decode.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            // Each pair of ints yields four chars, so codes must have even length, or reading
            // codes[index + 1] runs past the end.
            char[] out = new char[codes.length << 1];
            // Cloned so that BlockCipher.transform gets a per-call copy and intTable itself is not
            // passed in.
            int[] keys = intTable.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < codes.length) {
                block[0] = (char) (codes[BlockCipher.index] >> 16);
                block[1] = (char) codes[BlockCipher.index];
                block[2] = (char) (codes[BlockCipher.index + 1] >> 16);
                block[3] = (char) codes[BlockCipher.index + 1];
                // Chars are unsigned, so rebuilding each 32-bit half from its two 16-bit chars
                // gives back exactly codes[index] and codes[index + 1].
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                // BlockCipher.transform is called on the cloned keys before each block and again
                // after it.
                BlockCipher.transform(keys);
                int round = 0;
                // Sixteen rounds, using keys[0] through keys[15] in order: each round XORs left
                // with its key, mixes BlockCipher.round(left) into right, and swaps the halves.
                while (round < 16) {
                    BlockCipher.left ^= keys[round];
                    BlockCipher.right ^= BlockCipher.round(BlockCipher.left);
                    int swap = BlockCipher.right;
                    BlockCipher.right = BlockCipher.left;
                    BlockCipher.left = swap;
                    round++;
                }
                // Undoes the last round's swap and then XORs with keys[16] and keys[17], so keys
                // needs at least 18 entries.
                int swap = BlockCipher.right;
                BlockCipher.right = BlockCipher.left;
                BlockCipher.left = swap;
                BlockCipher.right = BlockCipher.right ^ keys[16];
                BlockCipher.left = BlockCipher.left ^ keys[17];
                int left = BlockCipher.left;
                int right = BlockCipher.right;
                // The unsigned shift >>> keeps the high half from sign-extending, and each cast to
                // char keeps 16 bits.
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                BlockCipher.transform(keys);
                // The pair at an even index lands at out[2*index] through out[2*index+3]; for
                // example, index 2 fills out[4] to out[7].
                out[BlockCipher.index << 1] = block[0];
                out[(BlockCipher.index << 1) + 1] = block[1];
                out[(BlockCipher.index << 1) + 2] = block[2];
                out[(BlockCipher.index << 1) + 3] = block[3];
                BlockCipher.index += 2;
            }
            // Keeps the first length chars; a length greater than codes.length * 2 throws
            // StringIndexOutOfBoundsException.
            str = new String(out, 0, length);
        }
        return str;
    }

    /**
     * The cast to the type variable T is erased, so any Throwable, checked or not, is thrown
     * unchanged without a throws clause at the caller. The RuntimeException return type only lets
     * callers write throw rethrow(x), so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
