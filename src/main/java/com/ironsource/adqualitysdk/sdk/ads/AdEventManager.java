/*
 * Turns configured ad events into tracking tasks, activity observers and reporting callbacks for
 * one configuration scope. The constructor makes a child EventLogger scope, seeds it with every
 * configuration entry name mapped to null, and registers this manager with the parent scope under
 * the config key. sendPendingEvents walks the configured AdEvents, skips excluded ad types, and
 * passes the rest to handleEvent. handleEvent chooses a branch by the event tag, rewrites the
 * event data through enrichParams and submits work to TaskExecutor. Values ending in a marker
 * suffix are resolved to class names through the AdapterBase, and dispatchCallback and
 * handleAdReady send results on to listeners, the SamplingEventReporter handler or configuration
 * entries.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.adqualitysdk.sdk.i.Prode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventManager {

    public static final String TYPE_ACTIVITY_HANDLER;
    public static final String TYPE_DIRECT_TRACKING;
    public static final String TYPE_ENTRY_TRACKING;
    public static final String TYPE_SCREEN_OBSERVER;
    public static final String TYPE_KEYED_TRACKING;
    public static final String KEY_APPENDED_VALUE;
    public static final String KEY_APPEND_ENABLED;
    public static final String KEY_APPEND_MODE;
    public static final String KEY_BASE_VALUE;
    public static final String KEY_DIRECT_TRACKING_VALUE;
    public static final String KEY_PRIMARY;
    public static final String KEY_ENTRY_TRACKING_VALUE;
    public static final String KEY_KEYED_TRACKING_VALUE;
    public static final String TAG;

    /**
     * Created in the constructor around this manager.
     */
    public InvocationContext adBridge;
    public final ScopedConfig adConfig;
    /**
     * One registry instance is handed to every ImpressionTask, AddEntryTask and JsonRequest that
     * handleEvent submits, so all tracking tasks from this manager share it.
     */
    public final AdKeyRegistry asyncExecutor;
    public final AdapterBase classResolver;
    /**
     * Set by tag branch 4 of handleEvent and replaced on each such event. The observer it wraps is
     * not added to ActivityTracker2 here.
     */
    public HandlerRegistration activityObserver;
    public final EventReporter eventReporter;
    public JSONObject extraParams;
    /**
     * Child scope owned by this manager. handleAdReady passes it, with its logTag, as the
     * environment for entry dispatch.
     */
    public final EventLogger eventSink;
    /**
     * Stays null until the first screen-observer event and then guards against registering a
     * second observer.
     */
    public ActivityLifecycleObserver2 screenListener = null;
    public final AdLoaderHelper sessionContext;

    /**
     * The child scope is built and seeded before this manager registers with the parent, so the
     * registered object already holds its populated scope. Every entry name is present in the
     * scope's variables with a null value before any dispatch can write to it.
     */
    public AdEventManager(AdLoaderHelper sessionContext, EventReporter eventReporter, AdapterBase classResolver, ScopedConfig adConfig, EventLogger parentEnvironment) {
        this.adConfig = adConfig;
        EventLogger environment = new EventLogger(new HashMap(), parentEnvironment, null, null, true);
        environment.owner = this;
        this.eventSink = environment;
        // getAllEntries is cast unchecked. A non-String element would throw ClassCastException
        // here while iterating.
        for (String name : (ArrayList<String>) adConfig.getAllEntries()) {
            this.eventSink.variables.put(name, null);
        }
        parentEnvironment.register(adConfig.data.key, this);
        this.eventReporter = eventReporter;
        this.classResolver = classResolver;
        this.adBridge = new InvocationContext(this);
        this.sessionContext = sessionContext;
        this.asyncExecutor = new AdKeyRegistry();
    }

    static {
        // These constants are set once at class load. handleEvent and notifyAdEvent compare tags
        // against them, so class initialization makes them ready before any event is handled.
        TAG = StringFog.decrypt("", "");
        TYPE_ENTRY_TRACKING = StringFog.decrypt("", "");
        TYPE_KEYED_TRACKING = StringFog.decrypt("", "");
        TYPE_DIRECT_TRACKING = StringFog.decrypt("", "");
        TYPE_SCREEN_OBSERVER = StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        KEY_PRIMARY = StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        KEY_APPEND_MODE = StringFog.decrypt("", "");
        KEY_APPENDED_VALUE = StringFog.decrypt("", "");
        KEY_BASE_VALUE = StringFog.decrypt("", "");
        KEY_APPEND_ENABLED = StringFog.decrypt("", "");
        TYPE_ACTIVITY_HANDLER = StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        KEY_ENTRY_TRACKING_VALUE = StringFog.decrypt("", "");
        KEY_KEYED_TRACKING_VALUE = StringFog.decrypt("", "");
        KEY_DIRECT_TRACKING_VALUE = StringFog.decrypt("", "");
    }

    /**
     * Each configured event is filtered and handled on the calling thread first. Only after that
     * are the three follow-up tasks scheduled.
     */
    public final void sendPendingEvents() {
        Iterator it = this.adConfig.getAllSettings().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            AdEvent adEvent = (AdEvent) it.next();
            SdkManagerImpl sdkConfig = (SdkManagerImpl) SdkConfig.getInstance();
            // The list of excluded ad types is parsed once from the config and cached
            if (sdkConfig.cachedList == null) {
                JSONObject config;
                // Only the read of the json reference happens under the config object's lock. The
                // parse that follows runs outside it.
                synchronized (sdkConfig) {
                    config = sdkConfig.json;
                }
                // When the key is absent, parsedList is null and cachedList stays null, so this
                // parse runs again for every event rather than being cached.
                JSONArray array = config.optJSONArray(sdkConfig.collectFlagKey);
                ArrayList parsedList;
                if (array != null) {
                    parsedList = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        // Ints that fromInt does not map come back as null and are dropped. For
                        // example, an array of three ints where one is unmapped yields a
                        // two-element exclusion list.
                        ISAdQualityAdType parsedType = ISAdQualityAdType.fromInt(array.optInt(i));
                        if (parsedType != null) {
                            parsedList.add(parsedType);
                        }
                    }
                } else {
                    parsedList = null;
                }
                sdkConfig.cachedList = parsedList;
            }
            List excludedTypes = sdkConfig.cachedList;
            ISAdQualityAdType adType = adEvent.adType;
            boolean shouldHandle = true;
            // A null list excludes nothing. An event of type UNKNOWN is always handled, even if
            // UNKNOWN appears in the list.
            if (excludedTypes != null && adType != ISAdQualityAdType.UNKNOWN) {
                shouldHandle = !excludedTypes.contains(adType);
            }
            if (shouldHandle) {
                handleEvent(adEvent);
            }
        }
        String decrypt = StringFog.decrypt("", "");
        // The same decrypted string and the same list instance go to all three tasks, so the tasks
        // share one mutable list.
        final ArrayList arrayList = new ArrayList();
        TaskExecutor.submit(new PendingEventTask(this, decrypt, arrayList));
        TaskExecutor.submitNow(new AdapterCallTask(this, decrypt, arrayList));
        ListEventTask listEventTask = new ListEventTask(this, decrypt, arrayList);
        // Any Throwable from scheduling the delayed task is dropped, so sendPendingEvents returns
        // normally even if that task is not queued.
        try {
            TaskExecutor.submitLater(new AdTask(listEventTask));
        } catch (Throwable ignored) {
        }
    }

    public final String getSessionKey() {
        // Log tag, a fixed separator and the config key. It is the key used for every error report
        // and log tag in this class.
        return this.sessionContext.configProvider.logTag + StringFog.decrypt("", "") + this.adConfig.data.key;
    }

    public final void handleEvent(AdEvent adEvent) {
        String label = adEvent.tag;
        int index = -1;
        // The hash only picks a candidate case and equals confirms it. A tag that matches none of
        // the five constants leaves index at -1, and the event is ignored.
        switch (label.hashCode()) {
            case -1825565413:
                if (label.equals(TYPE_SCREEN_OBSERVER)) {
                    index = 3;
                }
                break;
            case -1655966961:
                if (label.equals(TYPE_ENTRY_TRACKING)) {
                    index = 0;
                }
                break;
            case -787751952:
                if (label.equals(TYPE_DIRECT_TRACKING)) {
                    index = 2;
                }
                break;
            case 3619493:
                if (label.equals(TYPE_KEYED_TRACKING)) {
                    index = 1;
                }
                break;
            case 1144592183:
                if (label.equals(TYPE_ACTIVITY_HANDLER)) {
                    index = 4;
                }
                break;
        }
        if (index == 0) {
            // enrichParams rewrites adEvent.data in place. A null result means a class name failed
            // to resolve, so no task is submitted, but notifyAdEvent below still runs on the same
            // object.
            JSONObject enrichParams = enrichParams(adEvent.data);
            if (enrichParams != null) {
                String entryName = adEvent.source;
                TrackerInfoKeyHolder trackerInfo = null;
                // An empty source, or a name that has no entry, leaves trackerInfo null. In this
                // branch the impression task is still submitted in both cases, and only the
                // unknown name is also reported.
                if (!TextUtils.isEmpty(entryName)) {
                    ActionDispatcher findEntry = entryName != null ? this.adConfig.findEntry(entryName) : null;
                    if (findEntry != null) {
                        trackerInfo = new TrackerInfoKeyHolder(this, findEntry, entryName);
                    } else {
                        ErrorReporter.reportError(getSessionKey(), StringFormatter.format("YiycZiJO3PUsJg==\n", "QkLzEgIos4A=\n", StringFormatter.build("", "", new StringBuilder(), entryName)), null, null);
                    }
                }
                // The false and true callbacks are combined into one DualEventListener, and
                // ActivityLifecycleListener is passed as a separate listener to the same task.
                ImpressionCallback falseCallback = new ImpressionCallback(this, false);
                ImpressionCallback trueCallback = new ImpressionCallback(this, true);
                DualEventListener r3 = new DualEventListener(this, trueCallback, falseCallback);
                ActivityLifecycleListener r10 = new ActivityLifecycleListener(this);
                TaskExecutor.submitNow(new ImpressionTask(this.asyncExecutor, enrichParams, trackerInfo, r3, r10));
            }
            // notifyAdEvent calls enrichParams again on the already rewritten data. The base value
            // is gone, and append mode is gone if a suffix was applied, so the suffix is not
            // appended twice.
            notifyAdEvent(TYPE_ENTRY_TRACKING, adEvent);
        } else if (index == 1) {
            JSONObject enrichParams2 = enrichParams(adEvent.data);
            if (enrichParams2 != null) {
                String trackerKey = adEvent.source;
                ActivityEventDispatcher trueDispatcher = new ActivityEventDispatcher(this, true);
                ActivityEventDispatcher falseDispatcher = new ActivityEventDispatcher(this, false);
                // Unlike branch 0, an unknown key reports the error and submits nothing. Only an
                // empty key submits the task, with null tracker info.
                if (!TextUtils.isEmpty(trackerKey)) {
                    ActionDispatcher findEntry2 = trackerKey != null ? this.adConfig.findEntry(trackerKey) : null;
                    if (findEntry2 != null) {
                        TrackerInfoPair r4 = new TrackerInfoPair(this, findEntry2);
                        TrackingListenerPair r32 = new TrackingListenerPair(this, trueDispatcher, falseDispatcher);
                        TaskExecutor.submitNow(new AddEntryTask(this.asyncExecutor, enrichParams2, r4, r32));
                    } else {
                        ErrorReporter.reportError(getSessionKey(), StringFormatter.format("8jb5jpKeQCO8PA==\n", "0liW+rL4L1Y=\n", StringFormatter.build("", "", new StringBuilder(), trackerKey)), null, null);
                    }
                } else {
                    TaskExecutor.submitNow(new AddEntryTask(this.asyncExecutor, enrichParams2, null, new TrackingListenerPair(this, trueDispatcher, falseDispatcher)));
                }
            }
            notifyAdEvent(TYPE_KEYED_TRACKING, adEvent);
        } else if (index == 2) {
            JSONObject enrichParams3 = enrichParams(adEvent.data);
            if (enrichParams3 != null) {
                WebViewBridge falseBridge = new WebViewBridge(this, false);
                WebViewBridge trueBridge = new WebViewBridge(this, true);
                CompositeTrackingListener listener = new CompositeTrackingListener(this, trueBridge, falseBridge);
                // Direct tracking needs no entry lookup. The enriched data and the paired bridges
                // are all the request gets.
                TaskExecutor.submitNow(new JsonRequest(this.asyncExecutor, enrichParams3, listener));
            }
            notifyAdEvent(TYPE_DIRECT_TRACKING, adEvent);
        } else if (index == 3) {
            // Only one screen observer is registered per manager
            if (this.screenListener == null) {
                // Later screen-observer events are ignored even if they carry different class
                // lists, because the first observer stays registered.
                ArrayList classNames = resolveClassNames(adEvent.items);
                this.screenListener = new ActivityLifecycleObserver2(this, classNames);
                ActivityTracker2 registry = ActivityTracker2.getInstance();
                ActivityLifecycleObserver2 observer = this.screenListener;
                synchronized (registry) {
                    // The tracker's listener list is changed under the tracker's own lock.
                    registry.listeners.add(observer);
                }
            }
        } else if (index == 4) {
            // Unlike branch 3, this builds a fresh observer for every event and is not guarded by
            // a null check.
            ArrayList classNames = resolveClassNames(adEvent.items);
            ActivityLifecycleObserver2 handler = new ActivityLifecycleObserver2(this, classNames);
            this.activityObserver = new HandlerRegistration(handler);
        }
    }

    /**
     * Callers in this class pass only the entry, keyed and direct tags. The method does nothing
     * unless the enriched data contains the mode key.
     */
    public final void notifyAdEvent(String eventType, AdEvent adEvent) {
        JSONObject enrichParams = enrichParams(adEvent.data);
        if (enrichParams != null && enrichParams.has(StringFog.decrypt("", ""))) {
            TrackingMode parse = TrackingMode.of(enrichParams.optString(StringFog.decrypt("", ""), null));
            String trackingValue = null;
            // 65535 is the char form of -1 and matches no case. An unmatched type leaves
            // trackingValue null, and the task is still posted with it.
            char c = 65535;
            switch (eventType.hashCode()) {
                case -1655966961:
                    if (eventType.equals(TYPE_ENTRY_TRACKING)) {
                        c = 0;
                        break;
                    }
                    break;
                case -787751952:
                    if (eventType.equals(TYPE_DIRECT_TRACKING)) {
                        c = 2;
                        break;
                    }
                    break;
                case 3619493:
                    if (eventType.equals(TYPE_KEYED_TRACKING)) {
                        c = 1;
                        break;
                    }
                    break;
            }
            switch (c) {
                case 0:
                    trackingValue = enrichParams.optString(KEY_ENTRY_TRACKING_VALUE, null);
                    break;
                case 1:
                    trackingValue = enrichParams.optString(KEY_KEYED_TRACKING_VALUE, null);
                    break;
                case 2:
                    trackingValue = enrichParams.optString(KEY_DIRECT_TRACKING_VALUE, null);
                    break;
            }
            // A mode string that TrackingMode.of cannot map yields null, and nothing is posted.
            if (parse != null) {
                ActivityStateTracker tracker = ActivityStateTracker.getInstance();
                synchronized (tracker) {
                    // The post to the tracker's main handler is made while holding the tracker's
                    // lock.
                    tracker.mainHandler.post(new EventPostTask(tracker, trackingValue, parse));
                }
            }
        }
    }

    /**
     * Mutates and returns its argument, or returns null when a suffixed value cannot be resolved.
     * The base value is always removed first.
     */
    public final JSONObject enrichParams(JSONObject jSONObject) {
        // optString gives an empty string when the key is missing, so the appended value is then
        // just the suffix.
        String optString = jSONObject.optString(KEY_BASE_VALUE);
        jSONObject.remove(KEY_BASE_VALUE);
        if (jSONObject.optBoolean(KEY_APPEND_MODE)) {
            AdLoaderHelper helper = this.sessionContext;
            SessionInfo sessionInfo;
            synchronized (helper) {
                sessionInfo = helper.currentRequest;
            }
            if (sessionInfo != null) {
                // For example, a base value of "abc" and a suffix of "_x" store "abc_x" under the
                // appended key and drop the append-mode flag. An empty suffix leaves the flag in
                // place.
                if (!TextUtils.isEmpty(sessionInfo.suffix)) {
                    jSONObject.remove(KEY_APPEND_MODE);
                    try {
                        jSONObject.put(KEY_APPENDED_VALUE, optString + sessionInfo.suffix);
                    } catch (JSONException unused) {
                    }
                }
                if (sessionInfo.enabled) {
                    try {
                        jSONObject.put(KEY_APPEND_ENABLED, true);
                    } catch (JSONException unused2) {
                    }
                }
            }
        }
        // put only replaces values of keys already present, so the key set stays the same while it
        // is being iterated.
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            String str = keys.next();
            Object opt = jSONObject.opt(str);
            if (opt instanceof String) {
                String str2 = (String) opt;
                if (str2.endsWith(StringFog.decrypt("", ""))) {
                    String resolveClassName = resolveClassName(str2);
                    if (resolveClassName == null) {
                        String sessionKey = getSessionKey();
                        String message = StringFormatter.format("xZ//e2z1IgeLlbAibPIvHZeF+WErsyEbloX1YSnhbQGAheV/\n", "5fGQD0yTTXI=\n", StringFormatter.build("", "", new StringBuilder(), str2));
                        int level = ErrorReporter.defaultFlags;
                        String tag = StringFormatter.format("a/AiTg==\n", "OKJubkAABDM=\n", new StringBuilder(), sessionKey);
                        Log2.log(tag, tag, message, false);
                        // Returning here leaves any keys already visited rewritten, so the
                        // caller's object is partly changed.
                        return null;
                    }
                    try {
                        jSONObject.put(str, resolveClassName);
                    } catch (JSONException unused3) {
                    }
                }
            } else if (opt instanceof JSONArray) {
                try {
                    // Array elements are resolved through resolveClassNames, so unresolved
                    // suffixed entries are dropped and the rest are kept.
                    ArrayList resolveClassNames = resolveClassNames(JsonUtils.toList((JSONArray) opt));
                    jSONObject.put(str, new JSONArray(resolveClassNames));
                } catch (JSONException unused4) {
                }
            }
        }
        return jSONObject;
    }

    /**
     * Entries without the suffix are copied unchanged, and suffixed ones are replaced by their
     * resolved name or dropped. For example, a suffixed entry that fails to resolve followed by
     * "B" gives ["B"]. An empty list gives an empty list.
     */
    public final ArrayList resolveClassNames(List list) {
        ArrayList arrayList = new ArrayList<>();
        for (String str : (List<String>) list) {
            if (str.endsWith(StringFog.decrypt("", ""))) {
                String resolveClassName = resolveClassName(str);
                if (resolveClassName != null) {
                    arrayList.add(resolveClassName);
                }
            } else {
                arrayList.add(str);
            }
        }
        return arrayList;
    }

    /**
     * Callers have checked endsWith, so removing suffix.length() characters leaves the bare name.
     * The substring call sits outside the try block.
     */
    public final String resolveClassName(String str) {
        AdapterBase resolver = this.classResolver;
        String suffix = StringFog.decrypt("", "");
        String className = str.substring(0, str.length() - suffix.length());
        Class resolved = null;
        try {
            // The lookup variant depends on whether the SDK's own class names were kept as built
            if (Prode.class.getName().equals("com.ironsource.adqualitysdk.sdk.i.Prode")) {
                // Any Throwable from findClass leaves resolved null, and the method returns null.
                // On success it returns the loaded class's own name, which can differ from the
                // requested string.
                resolved = resolver.findClass(className, false);
            } else {
                resolved = resolver.findClass(className, true);
            }
        } catch (Throwable ignored) {
        }
        if (resolved != null) {
            return resolved.getName();
        }
        return null;
    }

    public final void dispatchCallback(String str, JSONObject jSONObject) {
        // Two special names first notify the listener with the app id and ad type, then fall
        // through to the posting below.
        if (str.equals(StringFog.decrypt("", ""))) {
            SamplingEventReporter dispatcher = this.sessionContext.cache;
            int adType = jSONObject.optInt(SdkConstants.keyAdType);
            AdQualityListenerDelegate listener = dispatcher.listener;
            if (listener != null) {
                listener.adDisplayed(jSONObject.optString(SdkConstants.keyAppId), ISAdQualityAdType.fromInt(adType));
            }
        } else if (str.equals(StringFog.decrypt("", ""))) {
            AdQualityListenerDelegate listener = this.sessionContext.cache.listener;
            if (listener != null) {
                listener.adClosed(jSONObject.optString(SdkConstants.keyAppId), ISAdQualityAdType.fromInt(jSONObject.optInt(SdkConstants.keyAdType)));
            }
        }
        // Base info is merged with the payload and copied. Each of the seven known keys below
        // posts that copy on its mapped SamplingEventReporter channel and returns early.
        JSONObject baseInfo = buildBaseInfo();
        JsonUtils.mergeJsonObject(baseInfo, jSONObject, false);
        JSONObject merged = JsonUtils.copyJsonObject(baseInfo, false);
        if (str.equals(SdkConstants.keyHash)) {
            SamplingEventReporter dispatcher = this.sessionContext.cache;
            String channel = SamplingEventReporter.ID_KEY;
            dispatcher.handler.post(new ProcessRequestTask(dispatcher, channel, merged));
            return;
        }
        if (str.equals(SdkConstants.keyNonce)) {
            SamplingEventReporter dispatcher = this.sessionContext.cache;
            String channel = SamplingEventReporter.CAMPAIGN_KEY;
            dispatcher.handler.post(new ProcessRequestTask(dispatcher, channel, merged));
            return;
        }
        if (str.equals(SdkConstants.keyUserAgent)) {
            SamplingEventReporter dispatcher = this.sessionContext.cache;
            String channel = SamplingEventReporter.SAMPLE_KEY;
            dispatcher.handler.post(new ProcessRequestTask(dispatcher, channel, merged));
            return;
        }
        if (str.equals(SdkConstants.keyProvider)) {
            SamplingEventReporter dispatcher = this.sessionContext.cache;
            String channel = SamplingEventReporter.EVENT_KEY;
            dispatcher.handler.post(new ProcessRequestTask(dispatcher, channel, merged));
            return;
        }
        if (str.equals(SdkConstants.keySignature)) {
            SamplingEventReporter dispatcher = this.sessionContext.cache;
            String channel = SamplingEventReporter.VERSION_KEY;
            dispatcher.handler.post(new ProcessRequestTask(dispatcher, channel, merged));
            return;
        }
        if (str.equals(SdkConstants.keyRetry)) {
            SamplingEventReporter dispatcher = this.sessionContext.cache;
            String channel = SamplingEventReporter.LABEL_KEY;
            dispatcher.handler.post(new ProcessRequestTask(dispatcher, channel, merged));
            return;
        }
        if (str.equals(SdkConstants.keyState)) {
            SamplingEventReporter dispatcher = this.sessionContext.cache;
            String channel = SamplingEventReporter.SOURCE_KEY;
            dispatcher.handler.post(new ProcessRequestTask(dispatcher, channel, merged));
            return;
        }
        // Any other name posts the original payload, not the merged copy, under its own name as
        // the channel.
        SamplingEventReporter dispatcher = this.sessionContext.cache;
        dispatcher.handler.post(new ProcessRequestTask(dispatcher, str, jSONObject));
    }

    /**
     * If a put throws, the error is logged and the object is returned with only the fields set
     * before the failure.
     */
    public final JSONObject buildBaseInfo() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(SdkConstants.keyAppId, this.sessionContext.configProvider.instanceId);
            jSONObject.put(SdkConstants.keyOffset, this.sessionContext.adapter.name);
            jSONObject.put(SdkConstants.keyLimit, this.sessionContext.configProvider.label);
        } catch (JSONException e) {
            Log2.error(TAG, StringFog.decrypt("", "") + e.getLocalizedMessage());
        }
        return jSONObject;
    }

    /**
     * An empty list allows every activity. Otherwise the activity's class name must exactly match
     * an element of the list.
     */
    public static boolean isActivityAllowed(AdEventManager adEventManager, Activity activity, ArrayList arrayList) {
        if (!arrayList.isEmpty() && !arrayList.contains(activity.getClass().getName())) {
            return false;
        }
        return true;
    }

    /**
     * Same session fields as buildBaseInfo, plus the activity's class name. On a JSONException,
     * the fields set so far are returned.
     */
    public static JSONObject buildActivityInfo(AdEventManager adEventManager, Activity activity) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(SdkConstants.keyAppId, adEventManager.sessionContext.configProvider.instanceId);
            jSONObject.put(SdkConstants.keyLimit, adEventManager.sessionContext.configProvider.label);
            jSONObject.put(SdkConstants.keyOffset, adEventManager.sessionContext.adapter.name);
            jSONObject.put(StringFog.decrypt("", ""), activity.getClass().getName());
        } catch (JSONException unused) {
            Log2.error(TAG, StringFog.decrypt("", ""));
        }
        return jSONObject;
    }

    /**
     * An unknown event name does nothing. A setting whose subscription has no entry is reported
     * and stops here. Both flags must equal the setting's flags, or the call returns silently. Any
     * Throwable is reported under the session key with the event name.
     */
    public static void handleAdReady(AdEventManager adEventManager, String eventName, boolean enabled, boolean limits, List args) {
        try {
            ConfigFlags findSetting = adEventManager.adConfig.findSetting(eventName);
            if (findSetting != null) {
                boolean matches = false;
                String subscription = findSetting.subscription;
                ActionDispatcher findEntry = adEventManager.adConfig.findEntry(subscription);
                if (findEntry == null) {
                    AdSessionTask adSessionTask = new AdSessionTask(adEventManager, null, subscription, StringFog.decrypt("", "") + eventName);
                    adSessionTask.report(adEventManager.getSessionKey());
                    return;
                }
                if (enabled == findSetting.enabled && limits == findSetting.limits) {
                    matches = true;
                }
                if (matches) {
                    boolean loggingEnabled = Log2.isDebugMode();
                    if (loggingEnabled) {
                        String sessionKey = adEventManager.getSessionKey();
                        int level = ErrorReporter.defaultFlags;
                        String tag = StringFog.decrypt("", "") + sessionKey;
                        Log2.log(tag, tag, eventName, false);
                    }
                    EventLogger environment = adEventManager.eventSink;
                    // The entry runs in this manager's child scope, under that scope's log tag,
                    // with the caller's arguments.
                    findEntry.dispatch(environment, environment.logTag, adEventManager, args);
                } else {
                    return;
                }
            }
        } catch (Throwable th) {
            ErrorReporter.reportError(adEventManager.getSessionKey(), StringFormatter.format("ajkCa+k/4nZBLxxt9XiqclkuHnC7\n", "L0twBJsfihc=\n", new StringBuilder(), eventName), th, null);
        }
    }

}
