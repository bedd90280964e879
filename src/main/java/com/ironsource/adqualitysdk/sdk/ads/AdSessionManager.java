/*
 * Runs an ad event tracking session. The constructor replaces the process-wide crash handler and
 * bumps a persisted launch count. It also creates or reuses a stored device UUID, builds the event
 * sender and a private handler thread, and then registers connectivity, activity and retry
 * listeners. Events enter through track/trackEvent and reach the EventSender, while cached events
 * are reloaded by sendPendingEvents and sent in groups by sendBatch. The initialized and paused
 * flags gate sending and are read and written under the instance lock. releaseResources
 * dereferences retryTimer, so it depends on setUpListeners having run first.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdSessionManager {
    public static final String TAG = StringFog.decrypt(
            "","");
    public static final String CACHE_NAME = StringFog.decrypt(
            "","");
    public static final String CACHE_SUB_NAME = StringFog.decrypt(
            "","");
    public static final String KEY_LAUNCH_COUNT = StringFog.decrypt(
            "","");
    public static final String KEY_DEVICE_UUID = StringFog.decrypt(
            "","");
    /**
     * SessionListener objects added through addListener; notifyListeners copies this list under
     * the instance lock so delivery works on a snapshot.
     */
    public final ArrayList listeners = new ArrayList<>();
    public final ArrayList trackers = new ArrayList<>();
    /**
     * Holds the handler that was installed before this manager replaced it with a CrashHandler.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final EventValidator validator;
    public final EventDispatcher2 eventApi;
    public final Context context;
    public final EventSender dispatcher;
    public final TrackerHolder connectivity;
    public final Handler handler;
    public final String appKey;
    public final ValueHolder2 valueHolder;
    /**
     * Set false by the constructor and by shutdown; sendPendingEvents does nothing while it is
     * false.
     */
    public boolean initialized;
    public ConnectivityListener receiver;
    /**
     * Created in setUpListeners and released then nulled in releaseResources, so it must be
     * non-null whenever releaseResources runs.
     */
    public HandlerRegistration retryTimer;
    public boolean trackingEnabled;
    /**
     * Set by pause() when a cached-events load starts and cleared by resume(), so at most one load
     * is in flight between those two calls.
     */
    public boolean paused;
    public final Strings options;

    public AdSessionManager(
            Context context,
            DeviceState deviceInfo,
            Strings options,
            boolean startDisabled,
            String appKey,
            ValueHolder2 valueHolder) {
        this.valueHolder = valueHolder;
        // Read before the replacement below, because afterwards the getter would return the
        // CrashHandler instead of the previous handler.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

        this.options = options;
        this.context = context;
        CacheHolder eventIO = new CacheHolder(
                context,
                StringFog.decrypt(
                        "",""),
                StringFog.decrypt(
                        "",
                        "")
        );
        eventApi = new EventDispatcher2(
                eventIO,
                StringFog.decrypt(
                        "",""),
                StringFog.decrypt(
                        "","")
        );

        // The count starts at 1 on a first run; otherwise the stored value plus one is used, so a
        // stored "4" gives 5, which is written back for the next launch. Integer.parseInt throws
        // NumberFormatException if the stored text is not numeric.
        int launchCount = 1;
        String tmp = eventIO.get(KEY_LAUNCH_COUNT);
        if (!TextUtils.isEmpty(tmp)) {
            launchCount = Integer.parseInt(tmp) + 1;
        }

        eventIO.setValue(KEY_LAUNCH_COUNT, "" + launchCount);

        // The UUID is generated only when none is stored and is persisted immediately, so later
        // launches reuse the same value.
        String deviceUuid = eventIO.get(KEY_DEVICE_UUID);
        if (TextUtils.isEmpty(deviceUuid)) {
            deviceUuid = UUID.randomUUID().toString();
            eventIO.setValue(KEY_DEVICE_UUID, deviceUuid);
        }

        // The last load time comes from SdkManagerImpl's cache and falls back to 0 when nothing is
        // stored.
        String cacheTime = ((SdkManagerImpl) SdkConfig.getInstance()).cacheStorage.get(SdkManagerImpl.LAST_LOAD_TIME_KEY);
        long lastLoadTime = !TextUtils.isEmpty(cacheTime) ? Long.parseLong(cacheTime) : 0;

        dispatcher = new EventSender(context, deviceInfo, launchCount, deviceUuid, lastLoadTime);

        connectivity = new TrackerHolder(context);
        initialized = false;
        HandlerThread handlerThread = new HandlerThread(
                StringFog.decrypt(
                        "",
                        "")
        );
        // The thread must be started before getLooper is called, since HandlerThread.getLooper
        // returns null for a thread that is not alive.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        validator = new EventValidator(launchCount);
        // Tracking starts enabled unless the caller asked for a disabled start; start() turns it
        // on later.
        trackingEnabled = !startDisabled;
        this.appKey = appKey;

        // This is the same clear-then-post sequence flushQueue(true) uses: any queued work is
        // dropped and an ErrorLoggingTask runs at once on the session thread.
        synchronized (this) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new ErrorLoggingTask(this), 0);
        }

        // Runs last because the listeners it creates capture this fully built manager and use the
        // connectivity holder.
        setUpListeners();
    }


    /**
     * Clears the paused flag under the manager's lock, which lets the next sendPendingEvents call
     * start a new load.
     */
    public static void resume(AdSessionManager s) {
        synchronized (s) {
            s.paused = false;
        }
    }

    public static void sendPendingEvents(AdSessionManager s) {
        synchronized (s) {
            // Three conditions are checked together: the session must be initialized, the sender
            // must have a non-empty endpoint, and no load may already be running.
            if (!s.isInitialized()
                    || TextUtils.isEmpty(s.dispatcher.endpoint.get())
                    || s.isPaused()) {
                return;
            }

            // Pausing inside the same lock as the check means two concurrent callers cannot both
            // pass it and start duplicate loads.
            s.pause();

            Log2.log(TAG, StringFog.decrypt("",""));

            EventDispatcher2 eventDispatcher = s.eventApi;
            int maxAds = s.getConfig().getMaxAdsPerSession();
            BidQueueProcessor processor = new BidQueueProcessor(s);
            // The load runs on CacheHolder's shared handler, capped at the configured maximum ads
            // per session, with results handed to a BidQueueProcessor bound to this manager.
            CacheHolder.getHandler().post(new CachedAdsLoadTask(eventDispatcher, maxAds, processor));
        }
    }

    /**
     * Detaches the connectivity listener under the tracker's own lock, because the tracker's
     * listener list is guarded by that lock in setUpListeners too, and then releases the retry
     * timer.
     */
    public final void releaseResources() {
        ConnectivityListener currentReceiver = receiver;
        if (currentReceiver != null) {
            NetworkChangeReceiver tracker = connectivity.tracker;
            synchronized (tracker) {
                tracker.listeners.remove(currentReceiver);
            }
        }

        retryTimer.release();
        retryTimer = null;
    }

    /**
     * Order matters here: the flag is cleared first, then the session thread's queue is emptied
     * and its looper quit, then the network receiver is unregistered before listeners are
     * detached.
     */
    public final synchronized void shutdown() {
        initialized = false;

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // After quit, posts to this handler are no longer delivered, so the session thread
            // stops taking work.
            handler.getLooper().quit();
        }

        NetworkChangeReceiver tracker = connectivity.tracker;
        tracker.context.unregisterReceiver(tracker);
        connectivity.destroyed = true;
        releaseResources();
    }

    public final synchronized void pause() {
        paused = true;
    }

    /**
     * Wires the session into its event sources: network changes, a retry runnable, activity state
     * and a LockedFlagSetter. The flag setter is posted only when SdkManagerImpl's main handler
     * exists; otherwise it is not posted at all.
     */
    public final void setUpListeners() {
        ConnectivityListener newReceiver = receiver = new ConnectivityListener(this);
        NetworkChangeReceiver tracker = connectivity.tracker;
        synchronized (tracker) {
            tracker.listeners.add(newReceiver);
        }
        retryTimer = new HandlerRegistration(new RetryRunnable(this));
        ActivityTracker2 activityStateChecker = ActivityTracker2.getInstance();
        activityStateChecker.addListener(new ActivityListener(this));
        SdkConfig manager = SdkConfig.getInstance();
        LockedFlagSetter r = new LockedFlagSetter(this);
        SdkManagerImpl sdkManager = (SdkManagerImpl) manager;
        Handler handler = sdkManager.mainHandler;
        if (handler != null) {
            handler.post(new HandlerTask(sdkManager, r));
        }
    }

    /**
     * Holds the instance lock while clearing the queue and re-posting, so no other flush can slip
     * in between the two steps.
     */
    public final void sendNow() {
        synchronized (this) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            flushQueue(true);
        }
    }

    /**
     * Enables tracking, runs a ReportOnceTask, and flushes immediately. Any exception is logged
     * and not rethrown to the caller.
     */
    public final void start() {
        try {
            trackingEnabled = true;
            TaskExecutor.run(new ReportOnceTask(this));
            sendNow();
        } catch (Exception e) {
            ErrorLogger.log(
                    TAG,
                    StringFog.decrypt(
                            "",""),
                    e,
                    false);
        }
    }

    public final synchronized boolean isInitialized() {
        return initialized;
    }

    public final synchronized boolean isPaused() {
        return paused;
    }

    /**
     * Events are dropped while the app is not in the foreground. The listener list is copied under
     * the lock so that NotifyListenersTask iterates a snapshot while addListener may run
     * concurrently.
     */
    public final void notifyListeners(JSONObject event) {
        if (!AppState.getInstance().isForeground()) {
            return;
        }

        ArrayList listeners;
        synchronized (this) {
            listeners = new ArrayList<>(this.listeners);
        }

        TaskExecutor.submit(
                new com.ironsource.adqualitysdk.sdk.ads.NotifyListenersTask(
                        listeners,
                        event));
    }

    /**
     * For each entry, the payload is read under that entry's lock and gains a field copied from
     * the network key if the field is missing; optLong yields 0 when that key is absent or not
     * numeric. Entries that pass the validator are dispatched to eventApi, but every payload goes
     * into the outgoing array. That array is then posted to the sender's handler with the
     * connectivity state at call time and a Session that carries the callback.
     */
    public static void sendBatch(
            final AdSessionManager s,
            final ArrayList jsons,
            final ListenerCallbacks cb) {
        JSONArray adsArray = new JSONArray();
        for (TimestampedEntry2 entry : (ArrayList<TimestampedEntry2>) jsons) {
            JSONObject jsObj;
            synchronized (entry) {
                jsObj = entry.entry.payload;
            }

            if (!jsObj.has(StringFog.decrypt("",""))) {
                try {
                    jsObj.put(
                            StringFog.decrypt(
                                    "",
                                    ""),
                            jsObj.optLong(SdkConstants.keyNetwork));
                } catch (JSONException e) {
                }
            }
            if (s.validator.validate(jsObj)) {
                s.eventApi.dispatch(entry.entry, null);
            }

            adsArray.put(jsObj);
        }
        EventSender sender = s.dispatcher;
        boolean connected = s.connectivity.tracker.isConnected();
        Session session = new Session(s, adsArray, jsons, cb);
        sender.handler.post(new BatchSendTask(sender, connected, adsArray, session));
    }

    public final synchronized void addListener(SessionListener listener) {
        listeners.add(listener);
    }

    public final synchronized void addTracker(ValueWrapper tracker) {
        trackers.add(tracker);
    }

    /**
     * Convenience form with no extra properties and no callback.
     */
    public final void track(String event, JSONObject dimensions) {
        trackEvent(event, dimensions, null, null);
    }

    /**
     * Logs the event, then forwards it to the EventSender when its name is not in the configured
     * enabled-networks list; listed names are only logged. All exceptions are caught and logged
     * internally.
     */
    public final void trackEvent(
            String event,
            JSONObject dimensions,
            JSONObject props, Callback callback) {
        Log2.logJson(
                TAG,
                TAG,
                StringFormatter.format(
                        "8GGCF61cJlGkZIpDrBIlRuo=\n",
                        "0BbrY8V8Qyk=\n",
                        StringFormatter.build(
                                "",
                                "",
                                new StringBuilder(),
                                event)),
                dimensions,
                true);

        try {
            if (!getConfig().getEnabledNetworks().contains(event)) {
                Log2.log(
                        TAG,
                        StringFog.decrypt(
                                "",
                                "")
                                + event);

                // Connectivity is read once under the tracker's lock, and that snapshot is passed
                // to the sender.
                NetworkChangeReceiver tracker = connectivity.tracker;
                boolean connected;
                synchronized (tracker) {
                    connected = tracker.connected;
                }
                // The PendingCallbackPair pairs this manager with the caller's callback;
                // ConfigUpdateTask reads the manager back from it as its session.
                dispatcher.send(
                        event,
                        dimensions,
                        props,
                        connected,
                        new PendingCallbackPair(this, callback));

            } else {
                Log2.log(
                        TAG,
                        StringFog.decrypt(
                                "",
                                "")
                                + event
                                + StringFog.decrypt(
                                "",""));
            }
        } catch (Exception e) {
            ErrorLogger.logInternal(
                    TAG,
                    StringFog.decrypt(
                            "",
                            ""),
                    e,
                    false, false, true);
        }
    }

    /**
     * Casts the SdkConfig singleton to SdkManagerImpl and returns its device info, so this throws
     * ClassCastException if the singleton is another implementation.
     */
    public final synchronized RemoteConfig getConfig() {
        SdkConfig sdkCore = SdkConfig.getInstance();
        return ((SdkManagerImpl) sdkCore).deviceInfo;
    }

    /**
     * With sync true, the session thread's queue is cleared and an ErrorLoggingTask is posted with
     * no delay. With sync false, a ResultReportTask is posted on CacheHolder's shared handler
     * instead.
     */
    public final synchronized void flushQueue(boolean sync) {
        if (sync) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new ErrorLoggingTask(this), 0);
        } else {
            ConfigManager configManager = new ConfigManager(this);
            CacheHolder.getHandler().post(new ResultReportTask(eventApi, configManager));
        }

    }

    /**
     * Builds one list of key names from two places: the RemoteConfigSource JSON under its
     * keysName, and the config JSON under a fixed key. Each of those keys is then removed from the
     * given object in place. A missing array contributes nothing, and removing an absent or
     * duplicate key has no effect.
     */
    public final void removeSensitiveKeys (final JSONObject jsonObject) {
        JsonHolder config = getConfig();
        RemoteConfigSource source = config.jsonHolder;
        JSONObject sourceJson = source.json;
        String keysName = source.keysName;
        List keysToRemove = new ArrayList<>();
        JSONArray sourceKeys = sourceJson.optJSONArray(keysName);
        if (sourceKeys != null) {
            keysToRemove = JsonUtils.toList(sourceKeys);
        }

        JSONObject configJson;
        // The config JSON is read under the config's lock, matching JsonHolder's synchronized
        // setter.
        synchronized (config) {
            configJson = config.json;
        }
        String configKeysName = StringFog.decrypt("", "");
        List noKeys = new ArrayList<>();
        JSONArray configKeys = configJson.optJSONArray(configKeysName);
        keysToRemove.addAll(configKeys != null ? JsonUtils.toList(configKeys) : noKeys);

        for(String keyToRemove : (List<String>) keysToRemove){
            jsonObject.remove(keyToRemove);
        }
    }
}
