/*
 * Tracks views of a configured class in the current activity's view tree and reports them or the
 * WebViews inside them. A registry callback adds a shared layout listener to each view as it is
 * attached, and each layout change calls trackView for that view. trackView posts a Runnable
 * through MainThreadPoster that fills the shared viewList and runs each result through
 * processView. In one mode processView reports the view directly. In the other it gives each newly
 * seen matching WebView a TrackingSession whose callbacks are sent back to this tracker.
 * ScanConfig holds the options read from JSON, and the weak maps keep per-view state without
 * holding views in memory.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * Is built from a JSON config and an optional filter, and stays active until detach() is called.
 * It reports through the onViewDetected and onWebView* methods that it calls on itself.
 */
public final class ViewTreeTracker extends BaseTracker {

    private static long stringKey = 7346747129423838729L;

    /**
     * Maps each WebView to the TrackingSession that processView created for it. The WeakHashMap
     * holds its keys weakly, so the entry for a collected WebView drops out by itself.
     */
    private final Map<WebView, AbstractWebViewTracker> webViewTrackers = new WeakHashMap();
    /**
     * Marks views that have already been handled, and every value put here is this tracker.
     * processView checks only whether a view is present, which stops a second session or a second
     * first-time report for the same view.
     */
    private final Map<View, ViewTreeTracker> childTrackers = new WeakHashMap();
    /**
     * Records the views that currently carry layoutListener, so detach() can remove the listener
     * from each of them.
     */
    private final Map<View, View.OnLayoutChangeListener> attachedListeners = new WeakHashMap();

    /**
     * Holds an empty default until applyConfig replaces it with one parsed from JSON.
     */
    ScanConfig config = new ScanConfig();
    private ViewFilter viewFilter;
    private ViewHierarchyListener attachCallback;
    private View.OnLayoutChangeListener layoutListener;
    /**
     * Is resolved from config.targetClassName on the first trackView call and then kept. A later
     * applyConfig with a different class name leaves it unchanged.
     */
    Class hostClass;
    /**
     * Is shared by every posted scan, which clears it first. Only the views from the latest search
     * stay in it.
     */
    final List<View> viewList = new ArrayList();

    /**
     * The config must be set before listeners are registered, because their callbacks read config
     * and viewFilter.
     */
    ViewTreeTracker(JSONObject paramJSONObject, ViewFilter paramViewFilter) {
        applyConfig(paramJSONObject, paramViewFilter);
        registerListeners();
    }

    /**
     * Replaces the whole config, not single fields. A null filter makes shouldTrack accept every
     * view, which also skips the package check.
     */
    final void applyConfig(JSONObject paramJSONObject, ViewFilter paramViewFilter) {
        config = new ScanConfig(paramJSONObject);
        viewFilter = paramViewFilter;
    }

    /**
     * Builds the layout listener and the attach/detach callback once and registers the callback
     * with the ObserverRegistry singleton. detach() undoes this.
     */
    private void registerListeners() {
        final ViewTreeTracker localViewTreeTracker = this;
        layoutListener = new View.OnLayoutChangeListener() {
            private static long seed = 5960037902701384858L;

            @Override
            public final void onLayoutChange(View paramView, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8) {
                try {
                    // Passes the view whose layout changed, so the search is limited to that
                    // view's subtree and does not cover the whole activity.
                    localViewTreeTracker.trackView(paramView);
                } catch (Throwable e) {
                    // Catches every failure from trackView, including errors, and sends it to
                    // ErrorReporter with a false flag, so an exception never propagates into the
                    // layout pass.
                    ErrorReporter.report(decodeXor("",
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 43).intern(),
                            decodeXor("",
                            TextUtils.indexOf("", "", 0) + 65407).intern(), e, false);
                }
            }

            // Decodes an obfuscated string constant.
            private static String decodeXor(String encoded, int key) {
                char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                String result;
                // The lock guards the static key and index in XorCipherState, so calls made at the
                // same time cannot disturb each other's loop.
                synchronized (XorCipherState.lock) {
                    XorCipherState.key = key;
                    char[] decoded = new char[chars.length];
                    XorCipherState.index = 0;
                    while (XorCipherState.index < chars.length) {
                        // XORs each output char with the input char, the index times the key, and
                        // the seed, keeping only the low 16 bits. At index 0 the key term is zero,
                        // so only the seed affects that char.
                        decoded[XorCipherState.index] = (char) (int) (chars[XorCipherState.index] ^ XorCipherState.index * XorCipherState.key ^ seed);
                        XorCipherState.index++;
                    }
                    result = new String(decoded);
                }
                return result;
            }
        };
        // On attach it adds the shared layoutListener to the view and records it. On detach it
        // removes both, so attachedListeners holds only views that are still wired.
        this.attachCallback = new ViewHierarchyListener() {
            @Override
            public final void onViewDetached(View paramView) {
                paramView.removeOnLayoutChangeListener(localViewTreeTracker.layoutListener);
                localViewTreeTracker.attachedListeners.remove(paramView);
            }

            @Override
            public final void onViewAttached(View paramView) {
                paramView.addOnLayoutChangeListener(localViewTreeTracker.layoutListener);
                localViewTreeTracker.attachedListeners.put(paramView, localViewTreeTracker.layoutListener);
            }
        };
        // Registration comes last, so layoutListener is already assigned whenever this callback
        // runs.
        ObserverRegistry.getInstance().addListener(this.attachCallback);
    }

    /**
     * Runs one last whole-activity scan, because the view passed is null, and then unregisters
     * from the registry. Next it removes the layout listener from every recorded view.
     */
    final void detach() {
        trackView(null);
        ObserverRegistry.getInstance().removeListener(this.attachCallback);
        // Copies the key set before clearing it, because the key set is a live view of the map and
        // would be empty after clear().
        Set<View> localSet = new HashSet(this.attachedListeners.keySet());
        this.attachedListeners.clear();
        for (View localView : localSet) {
            localView.removeOnLayoutChangeListener(this.layoutListener);
        }
    }

    @Override
    protected final String getTrackingKey(Object paramObject) {
        // This tracker never supplies a tracking key, so the result is always null.
        return noTrackingKey();
    }

    private static String noTrackingKey() {
        return null;
    }

    /**
     * A null view means the search covers the current activity's whole tree. If there is no
     * current activity, nothing is posted.
     */
    public final void trackView(final View paramView) {
        try {
            // A bad class name throws here and is logged below. hostClass stays null, so the next
            // call tries to resolve it again.
            if (this.hostClass == null)
                this.hostClass = Class.forName(this.config.targetClassName);
            final Activity localActivity1 = ActivityTracker.getInstance().getCurrentActivity();
            if (localActivity1 == null) {
                return;
            }
            if (!this.config.excludedPackages.isEmpty()) {
                Activity localActivity2 = ActivityResolver.getActivity(paramView);

                // Compares the full class name of the view's activity with each entry in
                // excludedPackages. Excluded activities are skipped, and so is a view with no
                // activity that resolves.
                if ((localActivity2 != null) && (this.config.excludedPackages.contains(localActivity2.getClass().getName()))) {
                    return;
                }
            }
            // The activity is captured when this call is made, so the posted search uses it even
            // if the current activity has changed by the time it runs.
            MainThreadPoster.post(new Runnable() {
                @Override
                public final void run() {
                    // Clears the list so views from an earlier run are not processed again.
                    viewList.clear();
                    findViews(localActivity1, paramView, hostClass, config.includeSubclasses, config.excludedIds, config.allowedClasses, viewList);
                    scanViews(viewList);
                }
            });
        } catch (Throwable e) {
            // Logs the target class name together with the exception message. Unlike the layout
            // listener, this path does not use ErrorReporter.
            Logger.log(decodeKeyed("", -MotionEvent.axisFromString("")).intern(),
                    decodeKeyed("", -(byte) KeyEvent.getModifierMetaStateMask()).intern() + this.config.targetClassName
                    + decodeKeyed("", 1 - ExpandableListView.getPackedPositionGroup(0L)).intern() + e.getLocalizedMessage());
        }
    }

    private void scanViews(List<View> paramList) {
        // Processes views in search order, and the config is read again for each view.
        for (int i = 0; i < paramList.size(); i++) {
            processView(paramList.get(i), this.config);
        }
    }

    // Searches below the given view, or the whole activity when there is no view.
    static <E extends View> void findViews(Activity activity, View view, Class<E> viewClass, boolean includeSubclasses,
            List<Integer> excludedIds, List<String> allowedClasses, List<E> result) {
        // A null view falls back to searching every view in the activity.
        if (view == null) {
            ActivityResolver.findViewsInActivity(activity, viewClass, includeSubclasses, excludedIds, allowedClasses, result);
            return;
        }
        ActivityResolver.findViewsInView(view, viewClass, false, includeSubclasses, excludedIds, allowedClasses, result);
    }

    /**
     * Views rejected by shouldTrack are ignored. In webViewMode the view itself is reported.
     * Otherwise, the WebViews in its subtree get tracking sessions.
     */
    private void processView(View paramView, ScanConfig paramScanConfig) {
        if (!shouldTrack(paramView)) {
            return;
        }
        // The first sighting of a view is always reported. Later sightings are reported again only
        // when sendReport is set, and each report carries an empty JSON object and a null
        // activity.
        if (paramScanConfig.webViewMode) {
            if (this.childTrackers.get(paramView) != null) {
                if (paramScanConfig.sendReport) {
                    onViewDetected(new JSONObject(), paramView, null);
                }
                return;
            }
            // Marks the view before reporting it, so a repeat scan takes the branch above.
            this.childTrackers.put(paramView, this);
            onViewDetected(new JSONObject(), paramView, null);
            return;
        }
        List<WebView> localList = new ArrayList();

        ActivityResolver.findViewsInView(paramView, WebView.class, false, paramScanConfig.includeSubclasses, paramScanConfig.excludedIds, paramScanConfig.allowedClasses, localList);
        // Adds the view itself when it is a WebView. If it also turns up in the search, the second
        // copy is skipped, because the first one is put in childTrackers during the loop.
        if ((paramView instanceof WebView))
            localList.add((WebView) paramView);
        for (WebView localWebView : localList) {
            // A WebView gets a session only once, and only when its class name starts with
            // webViewPackage. An empty prefix matches every WebView.
            if ((this.childTrackers.get(localWebView) == null) && (localWebView.getClass().getName().startsWith(paramScanConfig.webViewPackage))) {
                TrackingSession localTrackingSession = new TrackingSession();

                // The session is stored before it is configured, so it stays reachable for the
                // whole lifetime of its WebView key.
                this.webViewTrackers.put(localWebView, localTrackingSession);
                String str1 = paramScanConfig.attachName;
                List localList1 = null;
                // An empty classNameFilter passes a null list. Otherwise the filter is split on a
                // separator into separate names.
                if (!TextUtils.isEmpty(paramScanConfig.classNameFilter)) {
                    localList1 = Arrays.asList(paramScanConfig.classNameFilter.split(decodeKeyed("",
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1).intern()));
                }
                localTrackingSession.configure(str1, localList1, paramScanConfig.scanAll, paramScanConfig.clickTracking, paramScanConfig.recordTouch, paramScanConfig.reportOnly);
                // The callback is set before attachWebView, so the session has a target from the
                // moment it is attached.
                localTrackingSession.setCallback(createCallback());
                localTrackingSession.attachWebView(localWebView);
                // Uses the hex form of the WebView's hash code as the identifier, so a hash code
                // of 255 gives "ff". Hash codes can repeat, so the identifier is not guaranteed to
                // be unique.
                String str2 = Integer.toHexString(localWebView.hashCode());

                localTrackingSession.setIdentifier(str2);
                this.childTrackers.put(localWebView, this);
            }
        }
    }

    /**
     * Each callback method casts its Object arguments to WebView and Activity and forwards to the
     * method of the same name on this tracker. An argument of any other type throws a
     * ClassCastException.
     */
    private TrackerCallback<WebView, Activity> createCallback() {
        final ViewTreeTracker localViewTreeTracker = this;
        return new WebViewEvents.Callback() {
            @Override
            public final void onWebViewEvent(JSONObject paramJSONObject, Object paramObject1, Object paramObject2) {
                localViewTreeTracker.onWebViewEvent(paramJSONObject, (WebView) paramObject1, (Activity) paramObject2);
            }

            @Override
            public final void onWebViewEventWithData(JSONObject paramJSONObject, Object paramObject1, Object paramObject2, Object paramObject3) {
                localViewTreeTracker.onWebViewEventWithData(paramJSONObject, (WebView) paramObject1, paramObject2, (Activity) paramObject3);
            }

            @Override
            public final void onViewDetected(JSONObject paramJSONObject, Object paramObject1, Object paramObject2) {
                localViewTreeTracker.onViewDetected(paramJSONObject, (WebView) paramObject1, (Activity) paramObject2);
            }

            @Override
            public final void onWebViewUpdate(JSONObject paramJSONObject, Object paramObject1, Object paramObject2) {
                localViewTreeTracker.onWebViewUpdate(paramJSONObject, (WebView) paramObject1, (Activity) paramObject2);
            }

            @Override
            public final void onWebViewMessage(JSONObject paramJSONObject, Object paramObject1, Object paramObject2) {
                localViewTreeTracker.onWebViewMessage(paramJSONObject, (WebView) paramObject1, (Activity) paramObject2);
            }

            @Override
            public final void onWebViewMessageWithData(JSONObject paramJSONObject, Object paramObject1, Object paramObject2, Object paramObject3) {
                localViewTreeTracker.onWebViewMessageWithData(paramJSONObject, (WebView) paramObject1, paramObject2, (Activity) paramObject3);
            }

            @Override
            public final void onWebViewResult(JSONObject paramJSONObject, Object paramObject1, Object paramObject2) {
                localViewTreeTracker.onWebViewResult(paramJSONObject, (WebView) paramObject1, (Activity) paramObject2);
            }

            @Override
            public final void onWebViewResultWithData(JSONObject paramJSONObject, Object paramObject1, Object paramObject2, Object paramObject3) {
                localViewTreeTracker.onWebViewResultWithData(paramJSONObject, (WebView) paramObject1, paramObject2, (Activity) paramObject3);
            }
        };
    }

    /**
     * When a filter is set, the view must pass both the package check and the filter. The filter
     * is not called if the package check fails.
     */
    private boolean shouldTrack(View paramView) {
        if (this.viewFilter == null)
            return true;
        return (matchesPackage(paramView, this.config.ignoredPrefixes)) && (this.viewFilter.accept(paramView));
    }

    /**
     * A null or empty prefix list accepts every view. Otherwise the view's package name must start
     * with at least one trimmed, non-empty entry.
     */
    private static boolean matchesPackage(View paramView, List<String> paramList) {
        if ((paramList == null) || (paramList.isEmpty())) {
            return true;
        }
        String str1 = paramView.getClass().getPackage().getName();
        for (String str2 : paramList) {
            String str3 = trimPackage(str2);
            // Entries that trim to empty or null are skipped and never match on their own.
            if ((!TextUtils.isEmpty(str3)) && (str1.startsWith(str3))) {
                return true;
            }
        }
        return false;
    }

    // Keeps at most the first three segments of a package name.
    private static String trimPackage(String paramString) {
        // Gives null for empty input, and matchesPackage then skips that entry.
        if (TextUtils.isEmpty(paramString)) {
            return null;
        }
        List localList = Arrays.asList(paramString.split(decodeKeyed("",
                -TextUtils.lastIndexOf("", '0')).intern()));
        // Names with three pieces or fewer are returned unchanged. Longer names are rejoined from
        // their first three pieces, so a five-piece entry keeps pieces one to three.
        if (localList.size() <= 3) {
            return paramString;
        }
        return TextUtils.join(decodeKeyed("", 1 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), localList.subList(0, 3));
    }

    // Decodes an obfuscated string constant.
    private static String decodeKeyed(String encoded, int seed) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        synchronized (KeyedCipherState.lock) {
            // expand returns an array whose first four chars act as a repeating key, and the rest
            // is the payload.
            char[] decoded = KeyedCipherState.expand(stringKey, chars, seed);
            KeyedCipherState.index = 4;
            while (KeyedCipherState.index < decoded.length) {
                KeyedCipherState.offset = KeyedCipherState.index - 4;
                // XORs each payload char with the key char at index mod 4 and with its payload
                // offset times stringKey. At index 5, for example, it uses key char 1 and 1 times
                // stringKey.
                decoded[KeyedCipherState.index] = (char) (int) (decoded[KeyedCipherState.index] ^ decoded[KeyedCipherState.index % 4] ^ KeyedCipherState.offset * stringKey);
                KeyedCipherState.index++;
            }
            // Drops the four key chars, so the result is four chars shorter than the expanded
            // array.
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    /**
     * Holds the options parsed from JSON for one tracker. Its setters return this but are only
     * called from the constructor. The list setters ignore null, so every list stays non-null.
     */
    public final class ScanConfig {
        private static int lengthBase = 90;
        private static int indexBase = 104307986;
        private static int charBase = -1959206414;
        private static short[] shortTable;
        private static char key0 = '\ue9d7';
        private static char key1 = '\u99c0';
        private static char key2 = '\u608c';
        private static char key3 = '\u9742';
        private static byte[] byteTable = {};
        /**
         * Is passed to every search as the includeSubclasses argument of ActivityResolver.
         */
        boolean includeSubclasses;
        boolean trackChildren;
        private boolean clickTracking;
        private boolean recordTouch;
        private boolean reportOnly;
        private boolean sendReport;
        private String targetClassName;
        private String webViewPackage;
        private String classNameFilter;
        private String attachName;
        private boolean scanAll;
        private boolean webViewMode;
        /**
         * Id list that is handed to every ActivityResolver search.
         */
        List<Integer> excludedIds = new ArrayList();
        private List<String> excludedPackages = new ArrayList();
        /**
         * Class-name list that is also passed to every search.
         */
        List<String> allowedClasses = new ArrayList();
        /**
         * Is read by matchesPackage, and only when the tracker has a view filter.
         */
        private List<String> ignoredPrefixes = new ArrayList();

        public ScanConfig() {
        }

        /**
         * Each option is read with optString or optBoolean, so a missing key gives an empty string
         * or false. The exceptions are scanAll and trackChildren, which default to true.
         */
        public ScanConfig(JSONObject paramJSONObject) {
            setTargetClassName(paramJSONObject.optString(decodeBlock("",
                    (ViewConfiguration.getScrollBarSize() >> 8) + 15).intern()));
            short packageShift = (short) (118 - TextUtils.lastIndexOf("", '0', 0));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            setWebViewPackage(paramJSONObject.optString(decodeTable(packageShift, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 78,
                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1959206510,
                    -104307986 - TextUtils.indexOf("", "", 0, 0), (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 57))
                    .intern()));
            setAttachName(paramJSONObject.optString(decodeBlock("",
                    9 - MotionEvent.axisFromString("")).intern()));
            setRecordTouch(paramJSONObject.optBoolean(decodeBlock("",
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 16).intern()));
            float pointLength = PointF.length(0.0F, 0.0F);
            paramJSONObject.optBoolean(decodeBlock("",
                    (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 18).intern());
            short filterShift = (short) (-101 - ImageFormat.getBitsPerPixel(0));
            int filterLength = -81 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            float minVolume = AudioTrack.getMinVolume();
            setClassNameFilter(paramJSONObject.optString(decodeTable(filterShift, filterLength, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1959206531,
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 104307974,
                    (byte) ((android.os.Process.myPid() >> 22) + 98)).intern()));
            setWebViewMode(paramJSONObject.optBoolean(decodeTable((short) (-110 - View.getDefaultSize(0, 0)), -80 - Color.blue(0),
                    TextUtils.getOffsetBefore("", 0) + 1959206519,
                    -104307966 - ExpandableListView.getPackedPositionGroup(0L),
                    (byte) (-50 - AndroidCharacter.getMirror('0'))).intern()));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            float maxVolume = AudioTrack.getMaxVolume();
            float scrollFriction1 = ViewConfiguration.getScrollFriction();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            setSendReport(paramJSONObject.optBoolean(decodeTable((short) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 116),
                    -71 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                    (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) + 1959206515,
                    -104307957 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                    (byte) (KeyEvent.getDeadChar(0, 0) + 26)).intern()));
            long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
            setIncludeSubclasses(paramJSONObject.optBoolean(decodeBlock("",
                    10 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1)).intern()));
            short scanShift = (short) (Color.alpha(0) - 41);
            int scanLength = (ViewConfiguration.getWindowTouchSlop() >> 8) - 77;
            int scanChar = Color.argb(0, 0, 0, 0) + 1959206531;
            long uptimeMillis = SystemClock.uptimeMillis();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // Unlike most flags, scanAll is on when its key is missing.
            setScanAll(paramJSONObject.optBoolean(decodeTable(scanShift, scanLength, scanChar, -104307939 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                    (byte) (-24 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                    .intern(), true));
            setReportOnly(paramJSONObject.optBoolean(decodeTable((short) (103 - KeyEvent.keyCodeFromString("")),
                    -80 - TextUtils.getOffsetAfter("", 0), 1959206530 - TextUtils.lastIndexOf("", '0', 0, 0),
                    View.getDefaultSize(0, 0) - 104307928, (byte) (51 - View.MeasureSpec.getSize(0))).intern()));
            setClickTracking(paramJSONObject.optBoolean(decodeTable((short) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) - 59),
                    TextUtils.indexOf("", "", 0) - 63, 1959206525 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                    -104307919 - (ViewConfiguration.getWindowTouchSlop() >> 8), (byte) (Color.blue(0) + 42)).intern()));
            // Like scanAll, trackChildren defaults to true.
            setTrackChildren(paramJSONObject.optBoolean(decodeBlock("",
                    View.MeasureSpec.getMode(0) + 24).intern(), true));

            // optJSONArray gives null for a missing key. A null list is ignored by the setter, so
            // the default empty list stays in place.
            setExcludedIds(JsonUtils.toList(paramJSONObject.optJSONArray(decodeBlock("", Color.alpha(0) + 7)
                    .intern())));
            setExcludedPackages(JsonUtils.toList(paramJSONObject.optJSONArray(decodeBlock("",
                    18 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())));
            setAllowedClasses(JsonUtils.toList(paramJSONObject.optJSONArray(decodeBlock("",
                    12 - TextUtils.indexOf("", '0', 0)).intern())));
            setIgnoredPrefixes(JsonUtils.toList(paramJSONObject.optJSONArray(decodeBlock("",
                    View.MeasureSpec.getMode(0) + 13).intern())));
        }

        /**
         * Each setter stores its value and returns this. Values are stored as given, with no
         * checks.
         */
        private ScanConfig setTargetClassName(String paramString) {
            targetClassName = paramString;
            return this;
        }

        private ScanConfig setWebViewPackage(String paramString) {
            webViewPackage = paramString;
            return this;
        }

        private ScanConfig setAttachName(String paramString) {
            attachName = paramString;
            return this;
        }

        private ScanConfig setRecordTouch(boolean paramBoolean) {
            recordTouch = paramBoolean;
            return this;
        }

        private ScanConfig setClassNameFilter(String paramString) {
            classNameFilter = paramString;
            return this;
        }

        private ScanConfig setWebViewMode(boolean paramBoolean) {
            webViewMode = paramBoolean;
            return this;
        }

        private ScanConfig setSendReport(boolean paramBoolean) {
            sendReport = paramBoolean;
            return this;
        }

        private ScanConfig setIncludeSubclasses(boolean paramBoolean) {
            includeSubclasses = paramBoolean;
            return this;
        }

        private ScanConfig setScanAll(boolean paramBoolean) {
            scanAll = paramBoolean;
            return this;
        }

        private ScanConfig setReportOnly(boolean paramBoolean) {
            reportOnly = paramBoolean;
            return this;
        }

        private ScanConfig setClickTracking(boolean paramBoolean) {
            clickTracking = paramBoolean;
            return this;
        }

        private ScanConfig setTrackChildren(boolean paramBoolean) {
            trackChildren = paramBoolean;
            return this;
        }

        /**
         * A null list keeps the current one, so a missing JSON array never leaves this field null.
         */
        private ScanConfig setExcludedIds(List<Integer> paramList) {
            if (paramList != null)
                excludedIds = paramList;
            return this;
        }

        private ScanConfig setExcludedPackages(List<String> paramList) {
            if (paramList != null)
                excludedPackages = paramList;
            return this;
        }

        private ScanConfig setAllowedClasses(List<String> paramList) {
            if (paramList != null)
                allowedClasses = paramList;
            return this;
        }

        private ScanConfig setIgnoredPrefixes(List<String> paramList) {
            if (paramList != null)
                ignoredPrefixes = paramList;
            return this;
        }

        // Decodes an obfuscated string constant, two characters per block.
        private static String decodeBlock(String encoded, int length) {
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            String result;
            // The lock guards the shared index in BlockCipherState. The input is read in pairs, so
            // its length must be even.
            synchronized (BlockCipherState.lock) {
                char[] decoded = new char[chars.length];
                BlockCipherState.index = 0;
                char[] block = new char[2];
                while (BlockCipherState.index < chars.length) {
                    block[0] = chars[BlockCipherState.index];
                    block[1] = chars[BlockCipherState.index + 1];
                    int sum = 58224;
                    // Runs 16 rounds on each pair of chars, mixing both with the four key chars. A
                    // running sum starts at 58224 and drops by 40503 each round.
                    for (int round = 0; round < 16; round++) {
                        char second = block[1];
                        char first = block[0];
                        char updated = (char) (second - (first + sum ^ (first << 4) + key0 ^ (first >>> 5) + key2));
                        block[1] = updated;
                        int mixed = updated + sum ^ (updated << 4) + key1;
                        block[0] = (char) (first - ((updated >>> 5) + key3 ^ mixed));
                        sum -= 40503;
                    }
                    decoded[BlockCipherState.index] = block[0];
                    decoded[BlockCipherState.index + 1] = block[1];
                    BlockCipherState.index += 2;
                }
                // Keeps only the first length chars, so length must not be greater than the input
                // length.
                result = new String(decoded, 0, length);
            }
            return result;
        }

        // Decodes an obfuscated string constant from the lookup tables.
        private static String decodeTable(short shift, int lengthOffset, int charOffset, int indexOffset, byte mask) {
            String result;
            synchronized (TableCipherState.lock) {
                StringBuilder builder = new StringBuilder();
                int base = lengthBase;
                // The length comes from lengthOffset plus lengthBase. If that sum is exactly -1,
                // the real length is read from a table at indexBase plus indexOffset instead.
                int length = lengthOffset + base;
                boolean fromTable = length == -1;
                if (fromTable) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        length = (byte) (bytes[indexBase + indexOffset] + base);
                    } else {
                        length = (short) (shortTable[indexBase + indexOffset] + base);
                    }
                }
                // A length of zero or less produces an empty string.
                if (length > 0) {
                    TableCipherState.position = indexOffset + length - 2 + indexBase + (fromTable ? 1 : 0);
                    TableCipherState.mask = mask;
                    // The first char is charOffset plus charBase. Each later char adds (table
                    // value plus shift) XOR mask to the previous char.
                    TableCipherState.current = (char) (charOffset + charBase);
                    builder.append(TableCipherState.current);
                    TableCipherState.previous = TableCipherState.current;
                    TableCipherState.count = 1;
                    while (TableCipherState.count < length) {
                        byte[] bytes = byteTable;
                        if (bytes != null) {
                            // The table is read backwards from position, which drops by one for
                            // each char after the first.
                            byte value = bytes[TableCipherState.position--];
                            TableCipherState.current = (char) (TableCipherState.previous + ((byte) (value + shift) ^ TableCipherState.mask));
                        } else {
                            short value = shortTable[TableCipherState.position--];
                            TableCipherState.current = (char) (TableCipherState.previous + ((short) (value + shift) ^ TableCipherState.mask));
                        }
                        builder.append(TableCipherState.current);
                        TableCipherState.previous = TableCipherState.current;
                        TableCipherState.count++;
                    }
                }
                result = builder.toString();
            }
            return result;
        }
    }
}
