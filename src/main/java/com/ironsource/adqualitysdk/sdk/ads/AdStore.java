/*
 * Coordinates the ad quality SDK's start-up and per-network connector loading, and keeps each
 * network's state. start queues an AdHost task and then a chain of adapter loads that ends in
 * SdkInitTask. Each load goes through connect, which builds a request, records the adapter in
 * params, marks the network CONNECTING and posts an AdLoadTask after a delay that depends on the
 * cache. notifyStatus and stop later move the network to CONNECTED or FINISHED through
 * connectorCallback, and notifyInitResult reports success or failure to the init listener.
 * shutdown runs once: it clears connectorCallback and sets initStarted, after which start and
 * trackEvent do nothing.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdStore {

    public static final String TAG = StringFog.decrypt("", "");
    /**
     * Set only by shutdown. Once it is true, start and trackEvent return without doing anything,
     * and a second shutdown call does nothing.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);
    public final InitCallback initListener;

    /**
     * Set when the first full start has queued its tasks, so later start calls only enqueue their
     * callback. It is read and written under this object's lock.
     */
    public boolean initialized = false;
    /**
     * Helpers whose pending items receive trackEvent. trackEvent iterates over a copy of this
     * list, so replacing or changing the list meanwhile doesn't disturb the loop.
     */
    public volatile ArrayList connectors = new ArrayList();
    /**
     * Receives network state changes; shutdown sets it to null, after which connect, notifyStatus,
     * stop and notifyInitResult skip it. Readers copy it to a local first, so a concurrent
     * shutdown can't null it between the check and the use.
     */
    public volatile RequestParams connectorCallback;
    public final ArrayList listeners = new ArrayList();
    /**
     * Maps a network name to JSON details: connect stores the adapter name, stop replaces the
     * entry with the finished JSON, and getParamsJson serializes the map. Changes are made under
     * this object's lock.
     */
    public final HashMap params = new HashMap();
    public final HashMap results = new HashMap();
    public final String appKey;
    public final EventReporter scheduler = new EventReporter();

    public EventLogger settings = EventLogger.getInstance();
    public HashMap validators = new HashMap();
    public final TrackingRequester storage;
    public static final String EVENT_PREFIX = StringFog.decrypt("", "");
    // The adapter version that passes every version check; the SDK's value is hidden.
    public static final String ANY_VERSION = "";
    public final SamplingEventReporter dispatcher;

    static {
        // Decrypted at class load; the result is not kept.
        StringFog.decrypt("", "");
    }

    /**
     * Creates the sampling reporter on the default executor and publishes it to ErrorLogger
     * through a weak reference, so that holder doesn't keep it alive. It then registers a
     * DispatcherListener bound to this store as one of the reporter's callbacks.
     */
    public AdStore(TrackingRequester storage, AdSessionManager reportSink, String appKey, RequestParams connectorCallback, InitCallback initListener) {
        this.storage = storage;
        dispatcher = new SamplingEventReporter(TaskExecutor.defaultExecutor, reportSink);
        ErrorLogger.logListener = new WeakReference<>(dispatcher);
        DispatcherListener reportListener = new DispatcherListener(this);
        dispatcher.callbacks.add(reportListener);
        this.appKey = appKey;
        this.connectorCallback = connectorCallback;
        this.initListener = initListener;
    }

    public final synchronized boolean isInitialized() {
        return initialized;
    }

    public static HashMap getResultMap(AdStore adStore) {
        HashMap hashMap;
        synchronized (adStore) {
            hashMap = adStore.results;
        }
        return hashMap;
    }

    public final synchronized HashMap getResults() {
        return results;
    }

    public final synchronized ISAdQualityInitListener getInitListener() {
        return initListener;
    }

    /**
     * Reports the secure-mode flag from SdkConfig; notifyInitResult passes this value to
     * isReadyToReport.
     */
    public final synchronized boolean isConnected() {
        return SdkConfig.getInstance().isSecureMode();
    }

    /**
     * getAndSet lets only the first call proceed. The callback is captured before the field is
     * cleared, so the CallbackNotifyTask still receives it while later state updates find null.
     */
    public final synchronized void shutdown() {
        if (initStarted.getAndSet(true)) {
            return;
        }
        RequestParams connectorCallback = this.connectorCallback;
        TaskExecutor.post(new ResetTask(this));
        if (connectorCallback != null) {
            TaskExecutor.enqueue(new CallbackNotifyTask(connectorCallback));
        }
        this.connectorCallback = null;
    }

    /**
     * Does nothing after shutdown, and only enqueues connectorCallback if the store is already
     * initialized. Otherwise it queues the load work and sets initialized as soon as the tasks are
     * queued, so a second call during loading just enqueues its callback.
     */
    public final synchronized void start(Context context, PostToHandlerTask connectorCallback, LinkedHashMap adapterMap) {
        if (initStarted.get()) {
            return;
        }
        if (isInitialized()) {
            TaskExecutor.enqueue(connectorCallback);
            return;
        }
        String logTag = StringFog.decrypt("", "");
        // Logs the SDK version once per full start.
        Log2.log(logTag, logTag, StringFormatter.format("xm8WBK4WUADLbxYErhZQ\n", "5kI7KYM7fS0=\n", new StringBuilder().append(StringFog.decrypt("", "")).append(IronSourceAdQuality.getSDKVersion())), true);
        boolean isSecureMode = SdkConfig.getInstance().isSecureMode();
        boolean isCalculatorEnabled = SdkConfig.getInstance().isTrackingEnabled();
        // AdHost receives the adapter map together with both flags read just above.
        TaskExecutor.enqueue(new AdHost(this, adapterMap, isSecureMode, context, isCalculatorEnabled));
        SdkInitTask continuation = new SdkInitTask(this, connectorCallback, context, adapterMap);
        // Secure mode loads three fixed descriptors, each paired by position with an entry of
        // REQUIRED_CLASSES. Otherwise a single SdkModule is loaded under the first required name.
        // Both paths end by running the continuation.
        if (isSecureMode) {
            String DEFAULT_NETWORK = ClassAvailability.REQUIRED_CLASSES.get(0);
            List adapters = Arrays.asList(new ClassDescriptor[]{new SdkAdapter(), new IronSourceAdapterFactory(), new IronSourceAdQualityInfo()});
            ArrayList<ClassDescriptor> computeAdapterList = new ArrayList<>(adapters);
            List networkNames = ClassAvailability.REQUIRED_CLASSES;
            ArrayList<String> computeNetworkNames = new ArrayList<>(networkNames);
            // The list always holds three items here, so this branch is taken and the first pair
            // is loaded directly.
            if (!computeAdapterList.isEmpty()) {
                ClassDescriptor adapterSpec = computeAdapterList.remove(0);
                String networkName = computeNetworkNames.remove(0);
                // Remaining adapters are loaded one after another before the continuation runs.
                SafeTask next = !computeAdapterList.isEmpty() ? new ChainedQueueTask(this, context, computeAdapterList, computeNetworkNames, continuation) : continuation;
                TaskExecutor.enqueue(new AdLoadFallbackTask(this, networkName, context, adapterSpec, next));
            }
        } else {
            SdkModule sdkModule = new SdkModule();
            String DEFAULT_NETWORK = ClassAvailability.REQUIRED_CLASSES.get(0);
            TaskExecutor.enqueue(new AdLoadFallbackTask(this, DEFAULT_NETWORK, context, sdkModule, continuation));
        }
        initialized = true;
    }

    /**
     * Returns false when no rule is registered for str; otherwise the registered AdRule decides by
     * matching it against the app key.
     */
    public final boolean isValidated(String str) {
        return validators.containsKey(str) && ((AdRule) validators.get(str)).matches(appKey);
    }

    /**
     * If a completion is given, it is wrapped with its own fresh flag, and that one wrapper is
     * shared by the cache callback and the delayed load task. When no request can be built (the
     * handler has a key but no non-empty value for this class), the completion is posted at once
     * and nothing is recorded or loaded.
     */
    public final void connect(Context context, String sdkName, String networkName, ClassDescriptor adapterSpec, SafeTask onComplete) {
        RunOnceTask completion;
        if (onComplete == null) {
            completion = null;
        } else {
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            completion = new RunOnceTask(atomicBoolean, onComplete);
        }
        AdEventRequest requestPost = null;
        String serverUrl = SdkConfig.getInstance().getServerUrl();
        // When the event handler holds a key, the request needs a per-class value from it.
        // Otherwise a plain request is built from the class name and the server URL.
        if (((SdkManagerImpl) SdkConfig.getInstance()).eventHandler.hasKey()) {
            String gboidValue = ((SdkManagerImpl) SdkConfig.getInstance()).eventHandler.getValue(adapterSpec.getClassName());
            if (!TextUtils.isEmpty(gboidValue)) {
                requestPost = new AdRequest2(StringFog.decrypt("", "") + adapterSpec.getClassName(), serverUrl, gboidValue);
            }
        } else {
            requestPost = new AdEventRequest(StringFog.decrypt("", "") + adapterSpec.getClassName(), serverUrl);
        }
        if (requestPost == null) {
            TaskExecutor.post(completion);
            return;
        }
        AdapterBase bridgeFactory = adapterSpec.getMetadata();
        String adapterName = bridgeFactory.name;
        HashMap paramMap;
        // Only the map reference is read under the lock; the put below takes the lock again.
        synchronized (this) {
            paramMap = params;
        }
        JSONObject adapterJson = new JSONObject();
        try {
            adapterJson.put(SdkConstants.keyOffset, adapterName);
        } catch (JSONException e) {
            Log2.log(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
        }
        synchronized (this) {
            paramMap.put(networkName, adapterJson);
        }
        RequestParams callback = connectorCallback;
        if (callback != null) {
            StatusType status = StatusType.CONNECTING;
            TaskExecutor.enqueue(new SetStateTask(callback, networkName, status));
        }
        TrackingRequester cacheTaskManager = storage;
        // The cache key is the prepared request's description with a substitution applied. Whether
        // that key is already cached is checked before loadCached runs, and the result is handed
        // to AdLoadCallback2.
        String cacheKey = TrackingRequester.prepareRequest(requestPost).describe().replace(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
        boolean cached = cacheTaskManager.cache.get(cacheKey) != null;
        AdLoadCallback2 loadCallback = new AdLoadCallback2(this, cached, networkName, context, bridgeFactory, sdkName, adapterSpec, completion);
        String response = storage.loadCached(requestPost, loadCallback);
        AdLoadTask loadTask = new AdLoadTask(this, context, response, bridgeFactory, sdkName, networkName, adapterSpec, completion);
        long delay;
        // With analytics enabled, the load always waits the full request timeout. Otherwise the
        // cache is checked again after loadCached has run, so an entry present at that point
        // counts as a hit. For example, a timeout of 3000 with a cached entry posts the load
        // immediately.
        if (SdkConfig.getInstance().isAnalyticsEnabled()) {
            delay = (long) SdkConfig.getInstance().getRequestTimeout();
        } else {
            // No delay when a cached response is already available.
            TrackingRequester cacheTaskManager2 = storage;
            String currentKey = TrackingRequester.prepareRequest(requestPost).describe().replace(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
            if (cacheTaskManager2.cache.get(currentKey) != null) {
                delay = 0;
            } else {
                delay = (long) SdkConfig.getInstance().getRequestTimeout();
            }
        }
        TaskExecutor.post(loadTask, delay);
    }

    /**
     * Marks the network CONNECTED and sets a boolean flag on the given JSON in place. A
     * JSONException from put is ignored, which leaves the object unchanged.
     */
    public final void notifyStatus(String str, JSONObject jsonObject) {
        RequestParams callback = connectorCallback;
        if (callback != null) {
            StatusType status = StatusType.CONNECTED;
            TaskExecutor.enqueue(new SetStateTask(callback, str, status));
        }
        if (jsonObject != null) {
            try {
                jsonObject.put(StringFog.decrypt("", ""), true);
            } catch (JSONException unused) {
            }
        }
    }

    // A network's connector stopped: its state ends, the counterpart of notifyStatus.
    public final void stop(String str, JSONObject jsonObject) {
        RequestParams callback = connectorCallback;
        if (callback != null) {
            TaskExecutor.enqueue(new SetStateTask(callback, str, StatusType.FINISHED));
        }
        if (jsonObject != null) {
            synchronized (this) {
                // The entry stored by connect for this network is replaced, not merged.
                getParamMap(this).put(str, jsonObject);
            }
        }
    }

    /**
     * Consumes linkedHashMap in insertion order, removing each entry from the caller's map. An
     * entry whose list is null, empty or starts with null is skipped. Otherwise, its first
     * descriptor's class name is loaded through AdLoadTask3, which also receives the remaining map
     * and the callback. Once the map is empty, the callback is posted.
     */
    public final void connectNext(Context context, LinkedHashMap linkedHashMap, AdStateCheckTask callback) {
        if (linkedHashMap.size() > 0) {
            String key = (String) linkedHashMap.keySet().iterator().next();
            List linkedList = (List) linkedHashMap.remove(key);
            String className = linkedList != null && !linkedList.isEmpty() && linkedList.get(0) != null ? ((ClassDescriptor) linkedList.get(0)).getClassName() : null;
            if (className != null) {
                TaskExecutor.runAsync(new AdLoadTask3(this, className, context, key, linkedList, linkedHashMap, callback));
                boolean calculatorEnabled;
                synchronized (this) {
                    calculatorEnabled = SdkConfig.getInstance().isLogEnabled();
                }
                // With logging disabled, the next entry starts right away. For {A:[a], B:[b]},
                // nested calls start both loads and the innermost call posts the callback,
                // possibly before those loads finish. With logging enabled, this call returns, and
                // what happens next depends on AdLoadTask3, which holds the remaining map.
                if (!calculatorEnabled) {
                    connectNext(context, linkedHashMap, callback);
                }
                return;
            }
            connectNext(context, linkedHashMap, callback);
            return;
        }
        TaskExecutor.post(callback);
    }

    /**
     * Runs under the store lock. TokenCache is released in every case, but the listener hears
     * nothing if shutdown has already cleared connectorCallback. Otherwise, isReadyToReport with
     * the secure-mode flag decides between success and CONNECTOR_LOAD_TIMEOUT.
     */
    public static void notifyInitResult(AdStore adStore) {
        synchronized (adStore) {
            TokenCache.release();
            RequestParams callback = adStore.connectorCallback;
            if (callback != null) {
                if (callback.isReadyToReport(adStore.isConnected())) {
                    ((InitCallback) adStore.getInitListener()).adQualitySdkInitSuccess();
                } else {
                    ((InitCallback) adStore.getInitListener()).adQualitySdkInitFailed(ISAdQualityInitError.CONNECTOR_LOAD_TIMEOUT, StringFog.decrypt("", ""));
                }
            }
        }
    }

    /**
     * The lock covers only reading the reference; the live list is returned.
     */
    public static ArrayList getListenerList(AdStore adStore) {
        ArrayList arrayList;
        synchronized (adStore) {
            arrayList = adStore.listeners;
        }
        return arrayList;
    }

    /**
     * The lock covers only reading the reference. The live map is returned, so callers lock again
     * when changing it, as connect and stop do.
     */
    public static HashMap getParamMap(AdStore adStore) {
        HashMap hashMap;
        synchronized (adStore) {
            hashMap = adStore.params;
        }
        return hashMap;
    }

    /**
     * Keys are copied to a snapshot and then lowercased. Two keys that differ only in case, such
     * as AdX and adx, collapse to one entry, and which value survives follows the HashSet's
     * iteration order. The entries object is nested under a single key of the result.
     */
    public static JSONObject toJsonMap(HashMap hashMap) throws JSONException {
        JSONObject result = new JSONObject();
        JSONObject entries = new JSONObject();
        for (String str : new HashSet<>((java.util.Set<String>) hashMap.keySet())) {
            JSONObject value = (JSONObject) hashMap.get(str);
            entries.put(str.toLowerCase(), value);
        }
        result.put(StringFog.decrypt("", ""), entries);
        return result;
    }

    public final synchronized List getConnectors() {
        return connectors;
    }

    /**
     * Each field is added in its own try, so a failure on one still leaves the other in place.
     */
    public static JSONObject buildReportJson(AdStore adStore, AdLoaderHelper helper) {
        String className = helper.adapter.name;
        JSONObject json = new JSONObject();
        try {
            json.put(SdkConstants.keyOffset, className);
        } catch (JSONException e) {
            Log2.log(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
        }
        try {
            json.put(SdkConstants.keyLimit, helper.configProvider.label);
        } catch (JSONException e) {
            Log2.log(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
        }
        return json;
    }

    /**
     * Serializes while holding the lock, so stop and connect can't change the map midway. On a
     * JSON error, an empty object is returned.
     */
    public final JSONObject getParamsJson() {
        try {
            synchronized (this) {
                return toJsonMap(getParamMap(this));
            }
        } catch (JSONException e) {
            Log2.log(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
            return new JSONObject();
        }
    }

    /**
     * Ignored after shutdown. Works on a copy of connectors, treating null as empty, and sends the
     * prefixed event name to every pending item of every helper in three ways: scheduled, enqueued
     * and run asynchronously.
     */
    public final void trackEvent(String event, List list) {
        if (!initStarted.get()) {
            ArrayList arrayList;
            if (connectors != null) {
                arrayList = new ArrayList(connectors);
            } else {
                arrayList = new ArrayList();
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                for (AdEventManager tracker : (ArrayList<AdEventManager>) ((AdLoaderHelper) it.next()).getPendingItems()) {
                    String eventName = EVENT_PREFIX + event;
                    TaskExecutor.schedule(new PendingEventTask(tracker, eventName, list));
                    TaskExecutor.enqueue(new AdapterCallTask(tracker, eventName, list));
                    ListEventTask delegate = new ListEventTask(tracker, eventName, list);
                    // Anything thrown while starting the asynchronous call is swallowed, so the
                    // remaining trackers still receive the event.
                    try {
                        TaskExecutor.runAsync(new AdTask(delegate));
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }
}
