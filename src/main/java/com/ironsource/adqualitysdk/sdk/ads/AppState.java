/*
 * Process-wide singleton that holds the SDK's components after initialization. initialize runs
 * once: a locked flag check turns away repeat calls. It then stores the application context, app
 * key and config, sets logging, and builds DeviceState and InitErrorNotifier. Next it wires
 * SdkManagerImpl, AdSessionManager, TrackingRequester, RequestParams, AdStore and RevenueReporter
 * in dependency order, and posts three startup tasks to the SDK manager's main handler. The later
 * public methods check for the state initialize leaves behind and log a warning and return when it
 * is missing, except setSegment.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

/**
 * The SDK's state behind the public facade: the objects that one initialization builds and starts.
 */
public final class AppState {
    public static final String TAG = AppState.class.getSimpleName();
    // The SDK's own version is not in the tree.
    public static final String SDK_VERSION = "0";
    /**
     * Created lazily by the static synchronized getInstance, so concurrent first calls still share
     * one instance.
     */
    public static AppState instance;

    public boolean initialized;
    public boolean blocked;
    public Context context;
    public String appKey;
    public ISAdQualityConfig config;
    public DeviceState deviceState;
    public InitErrorNotifier initNotifier;
    public TrackingRequester tracker;
    public AdStore adStore;
    public RequestParams requestParams;
    public AdSessionManager adSessionManager;
    public RevenueReporter revenueReporter;
    public CacheHolder cacheHolder;

    public static synchronized AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    /**
     * Reads deviceState under this instance's lock. It is null until initialize reaches its
     * assignment, and the setters below use that as their not-initialized test.
     */
    public static DeviceState getDeviceState(AppState appState) {
        synchronized (appState) {
            return appState.deviceState;
        }
    }

    public final boolean isForeground() {
        return ActivityTracker2.getInstance().isForeground();
    }

    public final boolean isInBackground() {
        return !isForeground();
    }

    public final synchronized void block() {
        blocked = true;
    }

    public final void initialize(Activity activity, String appKey, ISAdQualityConfig config) {
        // Only the flag check and set are locked. A second caller returns at once, even while the
        // first is still building the remaining state outside the lock.
        synchronized (this) {
            if (initialized) {
                Log2.warn(TAG, "initialize was called before");
                return;
            }
            initialized = true;
        }
        // Keeps the application context, not the activity, for use after the activity is gone.
        Context context = activity.getApplicationContext();
        this.context = context;
        this.appKey = appKey;
        this.config = config;
        // A null log level leaves Log2's current level unchanged.
        if (config.logLevel != null) {
            Log2.logLevel = config.logLevel;
        }
        Log2.debugMode = config.testMode;
        ActivityTracker2.getInstance().initialize(activity.getApplication(), activity);

        DeviceState deviceState = new DeviceState();
        // A null or empty user id is not passed to DeviceState at all.
        if (!TextUtils.isEmpty(config.userId)) {
            deviceState.setUserId(config.userId);
        }
        deviceState.deviceIdType = config.deviceIdType;
        deviceState.debugMode = config.testMode;
        this.deviceState = deviceState;

        initNotifier = new InitErrorNotifier(new DataHolder(this));
        // The start time uses elapsedRealtime, which wall-clock changes do not move.
        initNotifier.initStartMillis = SystemClock.elapsedRealtime();
        if (config.initListener != null) {
            initNotifier.listeners.add(config.initListener);
        }
        initNotifier.initialized = true;

        // Any Throwable during wiring is logged and reported to the init listeners as
        // EXCEPTION_ON_INIT. Fields assigned before the failure stay set, and the ones after it
        // stay null.
        try {
            TrackerHolder trackerHolder = new TrackerHolder(context);
            Strings strings = new Strings();
            // The cast needs SdkConfig.getInstance() to be the SdkManagerImpl implementation. Any
            // other type throws ClassCastException, which the catch below reports.
            SdkManagerImpl sdkManager = (SdkManagerImpl) SdkConfig.getInstance();
            sdkManager.initialize(context, trackerHolder, strings, new ConfigHolder2(this), config.testMode);
            // Read only after sdkManager.initialize, which receives the context and holders this
            // store comes from.
            cacheHolder = sdkManager.cacheStorage;
            adSessionManager = new AdSessionManager(context, deviceState, strings, false, appKey, new ValueHolder2(this));
            adSessionManager.addTracker(new ValueWrapper(this));
            tracker = new TrackingRequester(context, trackerHolder, appKey);
            requestParams = new RequestParams(new ValueHolder(this));
            // AdStore takes the tracker, session manager and request params, so those are built
            // first.
            adStore = new AdStore(tracker, adSessionManager, appKey, requestParams, new InitCallback(this));
            adStore.dispatcher.listener = new AdQualityListenerDelegate(this);
            revenueReporter = new RevenueReporter(adStore);

            // The tasks go onto one handler's queue in this order: the flag check, then the remote
            // config fetch, then the ad load. By contrast, load below is called directly.
            Handler handler = sdkManager.mainHandler;
            handler.post(new CallbackNotifier(sdkManager, new FlagCheckTask(this, appKey)));
            handler.post(new QueuedActionTask(sdkManager, new RemoteConfigFetchTask(this)));
            handler.post(new HandlerTask(sdkManager, new LoadAdsAction(this, true, context, false, config.initializationSource, false)));
            sdkManager.load(context, deviceState, true);
        } catch (Throwable e) {
            Log2.error(TAG, TAG, "initialization failed", e, null, true);
            initNotifier.notifyInitError(initNotifier.listeners, ISAdQualityInitError.EXCEPTION_ON_INIT, e.toString());
        }
    }

    public final void changeUserId(String userId) {
        DeviceState deviceState = getDeviceState(this);
        // A null value means initialize has not stored a DeviceState yet.
        if (deviceState == null) {
            Log2.warn(TAG, "changeUserId: the SDK is not initialized");
            return;
        }
        deviceState.setUserId(userId);
        // The new user id is sent on TaskExecutor only when the session manager exists, but the
        // local update above happens either way.
        if (adSessionManager != null) {
            TaskExecutor.execute(new EventSendTask(adSessionManager.valueHolder, userId));
        }
    }

    public final void setUserConsent(boolean userConsent) {
        DeviceState deviceState = getDeviceState(this);
        if (deviceState == null) {
            Log2.warn(TAG, "setUserConsent: the SDK is not initialized");
            return;
        }
        deviceState.trackingEnabled = userConsent;
    }

    public final void sendCustomMediationRevenue(ISAdQualityCustomMediationRevenue revenue) {
        // revenueReporter is the last field assigned in the init try block, so a non-null value
        // means all the earlier wiring succeeded.
        if (revenueReporter == null) {
            Log2.warn(TAG, "sendCustomMediationRevenue: the SDK did not finish its init");
            return;
        }
        TaskExecutor.execute(new RevenueReportTask(revenueReporter, revenue));
    }

    public final void setSegment(ISAdQualitySegment segment) {
        // No initialization check here; SegmentDataTask receives this instance as it is.
        TaskExecutor.execute(new SegmentDataTask(this, segment));
    }
}
