/*
 * Holds the SDK's JSON configuration and drives loading it from a server. initialize must run
 * first: it builds the cache, the main-thread handler and three holders that share one
 * RemoteConfigSource, then seeds the config from the cache through setJson. load builds an init
 * request and fetches it on a background thread, with an optional timeout task. Getters copy the
 * json field under this object's lock and read their key outside it. setJson, also locked, pushes
 * each new config to the superclass and to all four holders. release stops main-thread work and
 * queues clearing of state.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkManagerImpl
  extends SdkConfig
{
  public static final String logTag = StringFog.decrypt("", "");
  public static final String CONFIG_KEY = StringFog.decrypt("", "");
  public static final String CACHE_NAME = StringFog.decrypt("", "");
  public static final String CACHE_TAG = StringFog.decrypt("", "");
  public static final String LAST_LOAD_TIME_KEY;
  /**
   * DeviceState passed to the most recent load call.
   */
  public DeviceState callback;
  public Strings appInfo;
  public boolean debugMode;
  public boolean loading;
  public ConfigHolder2 serviceParams;
  public ArrayList pendingRequests;
  public ArrayList listeners;
  public FlagCheckTask unusedHolder;
  public JsonConfig reporter;
  public UniqueConfigHolder eventHandler;
  public RemoteConfig deviceInfo;
  public ContextHolder configParser;
  public Handler mainHandler;
  public TrackerHolder eventCallback;
  public CacheHolder cacheStorage;
  public final String trackKey = StringFog.decrypt("", "");
  public final String initTimeoutKey;
  public final String retryDelayKey;
  public final String collectFlagKey;
  public final String settingKey;
  public final String appKeyName;
  public final String maxRetriesKey;
  public final String prefetchKey;
  public final String timeoutKey;
  public final String clickKey;
  public final String installKey;
  public final String debugKey;
  public final String optionKey;
  public final String secureModeKey;
  public final String trackingKey;
  public final String paramKey;
  public final String entryKey;
  public final String fieldKey;
  public final String debugEnabledKey;
  public final String featureKey;
  public final int defaultRetries;
  public final int halfDayMillis;
  public final int defaultTimeout;
  public final int defaultDelay;
  public final String autoLoadKey;
  public final String serverDefault;
  /**
   * Compared with getDefaultRetries in load; when the two are equal, auto-load is switched off for
   * that request.
   */
  public int retryAttempts;
  public ArrayList cachedList = null;
  public boolean pendingFlag = false;
  /**
   * Set in load from the monotonic clock; volatile so other threads see the value without taking
   * the lock.
   */
  public volatile long lastLoadTime = 0L;
  
  static
  {
    StringFog.decrypt("", "");
    LAST_LOAD_TIME_KEY = StringFog.decrypt("", "");
  }
  
  public SdkManagerImpl()
  {
    StringFog.decrypt("", "");
    initTimeoutKey = StringFog.decrypt("", "");
    retryDelayKey = StringFog.decrypt("", "");
    collectFlagKey = StringFog.decrypt("", "");
    settingKey = StringFog.decrypt("", "");
    appKeyName = StringFog.decrypt("", "");
    maxRetriesKey = StringFog.decrypt("", "");
    prefetchKey = StringFog.decrypt("", "");
    timeoutKey = StringFog.decrypt("", "");
    clickKey = StringFog.decrypt("", "");
    installKey = StringFog.decrypt("", "");
    debugKey = StringFog.decrypt("", "");
    optionKey = StringFog.decrypt("", "");
    secureModeKey = StringFog.decrypt("", "");
    trackingKey = StringFog.decrypt("", "");
    paramKey = StringFog.decrypt("", "");
    entryKey = StringFog.decrypt("", "");
    fieldKey = StringFog.decrypt("", "");
    debugEnabledKey = StringFog.decrypt("", "");
    featureKey = StringFog.decrypt("", "");
    TimeUnit hours = TimeUnit.HOURS;
    hours.toMillis(24L);
    TimeUnit seconds = TimeUnit.SECONDS;
    // Holds 5000, five seconds in milliseconds.
    defaultRetries = (int)seconds.toMillis(5L);
    // Twelve hours in milliseconds, 43,200,000, which still fits in an int.
    halfDayMillis = (int)hours.toMillis(12L);
    // 3000 ms, the fallback init timeout that load uses when the config has no value.
    defaultTimeout = (int)seconds.toMillis(3L);
    // 10000 ms, the fallback that getRetryDelay returns.
    defaultDelay = (int)seconds.toMillis(10L);
    autoLoadKey = StringFog.decrypt("", "");
    serverDefault = StringFog.decrypt("", "");
    retryAttempts = 0;
  }
  
  public final synchronized void clearLoading()
  {
    loading = false;
  }
  
  public final synchronized void scheduleRetry()
  {
    // Posts ShutdownTask to the main thread only while a handler exists; after release has set it
    // to null, this does nothing.
    Handler handler = mainHandler;
    if (handler != null) {
      handler.post(new ShutdownTask(this));
    }
  }
  
  public final boolean isAutoLoadEnabled()
  {
    JSONObject config;
    synchronized (this)
    {
      config = json;
    }
    // A missing key reads as false, so auto-load has to be switched on in the config.
    return config.optBoolean(autoLoadKey, false);
  }
  
  public final synchronized TrackerHolder getEventCallback()
  {
    return eventCallback;
  }
  
  public final int getDefaultRetries()
  {
    JSONObject config;
    synchronized (this)
    {
      config = json;
    }
    // Falls back to 3; load compares retryAttempts against this value.
    return config.optInt(StringFog.decrypt("", ""), 3);
  }
  
  public final void initSession()
  {
    if (isDebugEnabled())
    {
      SessionTracker tracker = SessionTracker.INSTANCE;
      try
      {
        // In debug mode only, the session formatter is created lazily. The unlocked null check
        // avoids the lock once a formatter is set, and the recheck under the tracker's lock stops
        // two threads from both creating one.
        if (tracker.formatter == null) {
          synchronized (tracker)
          {
            if (tracker.formatter != null) {
              return;
            }
            SessionProvider provider = ProviderRegistry.INSTANCE.provider;
            ErrorCodeFormatter formatter;
            if (provider == null) {
              formatter = null;
            } else {
              formatter = provider.createSession();
            }
            // If there is no provider, or it returns null, formatter stays unset and a later call
            // tries again.
            if (formatter != null) {
              tracker.formatter = formatter;
            }
            return;
          }
        }
      }
      catch (Exception e)
      {
        // Failures are logged and not rethrown, so session setup never breaks the caller.
        Log2.log(SessionTracker.TAG, SessionTracker.TAG, StringFog.decrypt("", ""), e, null, false);
      }
    }
  }
  
  @Override
  public final boolean isCollectingEnabled()
  {
    JSONObject config;
    synchronized (this)
    {
      config = json;
    }
    return config.optBoolean(appKeyName);
  }
  
  @Override
  public final synchronized void release()
  {
    // Drops every pending callback and message on the main handler before setting it to null, so
    // queued ShutdownTask posts cannot run afterwards.
    mainHandler.removeCallbacksAndMessages(null);
    mainHandler = null;
    // Clearing of state runs later through TaskExecutor, not on the calling thread.
    TaskExecutor.post(new ClearStateTask(this));
  }
  
  @Override
  public final boolean isSecureMode()
  {
    JSONObject config;
    synchronized (this)
    {
      config = json;
    }
    return config.optBoolean(secureModeKey);
  }
  
  @Override
  public final boolean isTrackingEnabled()
  {
    JSONObject config;
    synchronized (this)
    {
      config = json;
    }
    return config.optBoolean(trackingKey);
  }
  
  @Override
  public final boolean isAnalyticsEnabled()
  {
    JSONObject config;
    synchronized (this)
    {
      config = json;
    }
    return config.optBoolean(StringFog.decrypt("", ""), true);
  }
  
  @Override
  public final boolean isEventsEnabled()
  {
    JSONObject config;
    synchronized (this)
    {
      config = json;
    }
    // With no config yet, events default to enabled.
    if (config == null) {
      return true;
    }
    return config.optBoolean(StringFog.decrypt("", ""), true);
  }
  
  @Override
  public final boolean isLogEnabled()
  {
    JSONObject config;
    synchronized (this)
    {
      config = json;
    }
    return config.optBoolean(StringFog.decrypt("", ""), true);
  }
  
  @Override
  public final boolean isDebugEnabled()
  {
    JSONObject config;
    synchronized (this)
    {
      config = json;
    }
    return config.optBoolean(debugEnabledKey, false);
  }
  
  @Override
  public final boolean isInstallTracked()
  {
    JSONObject config;
    synchronized (this)
    {
      config = json;
    }
    // False when no config is loaded or the key is absent; isClickTracked and isPrefetchEnabled
    // guard the same way.
    return config != null && config.optBoolean(clickKey, false);
  }
  
  @Override
  public final boolean isClickTracked()
  {
    JSONObject config;
    synchronized (this)
    {
      config = json;
    }
    return config != null && config.optBoolean(installKey, false);
  }
  
  @Override
  public final boolean isPrefetchEnabled()
  {
    JSONObject config;
    synchronized (this)
    {
      config = json;
    }
    if (config == null) {
      return false;
    }
    return config.optBoolean(prefetchKey, false);
  }
  
  @Override
  public final boolean isCacheEnabled()
  {
    JSONObject config;
    synchronized (this)
    {
      config = json;
    }
    return config.optBoolean(StringFog.decrypt("", ""), false);
  }
  
  @Override
  public final synchronized boolean isReady()
  {
    // Reports the loading flag, which initialize and load (through clearLoading) reset to false.
    return loading;
  }
  
  @Override
  public final String getAppKey()
  {
    JSONObject config;
    synchronized (this)
    {
      config = json;
    }
    // Returns null until a config exists. Otherwise the config's own value wins, and when that
    // value is empty or missing, the RemoteConfigSource JSON is read under APP_KEY_NAME,
    // defaulting to APP_KEY_DEFAULT.
    if (config != null)
    {
      String str = getJson().optString(StringFog.decrypt("", ""));
      return TextUtils.isEmpty(str) ? jsonHolder.json.optString(RemoteConfigSource.APP_KEY_NAME, RemoteConfigSource.APP_KEY_DEFAULT) : str;
    }
    return null;
  }
  
  @Override
  public final int getTimeoutMillis()
  {
    // The whole read happens under the lock; the result is 20000 ms when there is no config or no
    // key.
    synchronized (this)
    {
      JSONObject config = getJson();
      if (config == null) {
        return 20000;
      }
      return config.optInt(timeoutKey, 20000);
    }
  }
  
  @Override
  public final HashMap getPartnerMap()
  {
    HashMap partners = new HashMap();
    try
    {
      JSONObject config;
      synchronized (this)
      {
        config = json;
      }
      // The partner rules are stored as JSON text inside the config, so they are parsed a second
      // time here.
      String rulesText = config.optString(StringFog.decrypt("", ""));
      if (!TextUtils.isEmpty(rulesText))
      {
        JSONObject rules = new JSONObject(rulesText);
        // The LinkedHashMap keeps entries in the order in which the parsed object's keys iterate,
        // and each value becomes an AdRule built from its nested object.
        LinkedHashMap partnerRules = new LinkedHashMap();
        Iterator keys = rules.keys();
        while (keys.hasNext())
        {
          String key = (String)keys.next();
          partnerRules.put(key, new AdRule(rules.optJSONObject(key)));
        }
        return partnerRules;
      }
    }
    catch (JSONException e)
    {
      // Malformed text is logged and an empty map is returned, which is also the result when the
      // text is empty.
      ErrorLogger.log(logTag, StringFog.decrypt("", ""), e, false);
    }
    return partners;
  }
  
  @Override
  public final int getMaxRetries()
  {
    synchronized (this)
    {
      // Falls back to 100 when the key is absent.
      return getJson().optInt(maxRetriesKey, 100);
    }
  }
  
  @Override
  public final int getRetryDelay()
  {
    JSONObject config;
    synchronized (this)
    {
      config = json;
    }
    // Falls back to defaultDelay, 10000 ms.
    return config.optInt(retryDelayKey, defaultDelay);
  }
  
  @Override
  public final int getRequestTimeout()
  {
    JSONObject config;
    synchronized (this)
    {
      config = json;
    }
    if (config == null) {
      return 2000;
    }
    // Negative configured values are clamped to 0, so -500 gives 0; a missing key or a missing
    // config gives 2000.
    return Math.max(0, config.optInt(debugKey, 2000));
  }
  
  @Override
  public final String getServerUrl()
  {
    JSONObject config;
    synchronized (this)
    {
      config = json;
    }
    // Falls back to serverDefault when the config has no value.
    return config.optString(StringFog.decrypt("", ""), serverDefault);
  }
  
  @Override
  public final void initialize(Context context, TrackerHolder trackerHolder, Strings appInfo, ConfigHolder2 serviceParams, boolean debugMode)
  {
    cacheStorage = new CacheHolder(context, CACHE_NAME, CACHE_TAG);
    eventCallback = trackerHolder;
    loading = false;
    this.debugMode = debugMode;
    this.appInfo = appInfo;
    // The handler is bound to the main looper, so scheduleRetry posts run on the UI thread.
    mainHandler = new Handler(Looper.getMainLooper());
    // One RemoteConfigSource is shared by the three holders below and is later stored as
    // jsonHolder.
    RemoteConfigSource configSource = new RemoteConfigSource();
    configParser = new ContextHolder(configSource);
    deviceInfo = new RemoteConfig(configSource);
    eventHandler = new UniqueConfigHolder(configSource);
    reporter = new JsonConfig();
    // A cached config that is absent or not valid JSON falls back to an empty object, so setJson
    // always receives a non-null value.
    String configText = cacheStorage.get(CONFIG_KEY);
    JSONObject config = null;
    if (configText != null) {
      try
      {
        config = new JSONObject(configText);
      }
      catch (JSONException e)
      {
        config = null;
      }
    }
    if (config == null) {
      config = new JSONObject();
    }
    // Must come after the holders above are built, because setJson forwards the config to each of
    // them.
    setJson(config);
    jsonHolder = configSource;
    this.serviceParams = serviceParams;
    listeners = new ArrayList();
    pendingRequests = new ArrayList();
  }
  
  @Override
  public final void load(Context context, DeviceState deviceState, boolean scheduleTimeout)
  {
    String str = ConstantPool.TAG;
    lastLoadTime = SystemClock.elapsedRealtime();
    callback = deviceState;
    if (scheduleTimeout)
    {
      // Schedules InitTimeoutTask after the configured init timeout, 3000 ms by default. That
      // value is read from the shared SdkConfig instance, which may not be this object.
      InitTimeoutTask timeoutTask = new InitTimeoutTask(this);
      SdkManagerImpl manager = (SdkManagerImpl)SdkConfig.getInstance();
      JSONObject config;
      synchronized (manager)
      {
        config = manager.json;
      }
      TaskExecutor.schedule(timeoutTask, config.optInt(manager.initTimeoutKey, manager.defaultTimeout));
    }
    clearLoading();
    JSONObject request = new JSONObject();
    try
    {
      // Reads the last load time stored in the cache; empty or absent text means 0.
      String storedLoadTimeText = cacheStorage.get(LAST_LOAD_TIME_KEY);
      long storedLoadTime;
      if (!TextUtils.isEmpty(storedLoadTimeText)) {
        storedLoadTime = Long.parseLong(storedLoadTimeText);
      } else {
        storedLoadTime = 0L;
      }
      // Builds the request body using whether the tracker is connected. On JSONException the error
      // is logged and an empty request object is sent instead.
      request = new InitRequest(context, deviceState, storedLoadTime).buildRequest(getEventCallback().tracker.isConnected());
    }
    catch (JSONException e)
    {
      Log2.log(logTag, logTag, StringFog.decrypt("", ""), e, null, false);
    }
    TrackerHolder trackerHolder = getEventCallback();
    Strings strings = appInfo;
    str = StringFog.decrypt("", "");
    String str1 = strings.keyA;
    // Joins appInfo.keyA and two further parts into the endpoint string, treating null parts as
    // empty text.
    str = new StringBuilder().append(str1 == null ? "" : str1).append(StringFog.decrypt("", "")).append(str == null ? "" : str).toString();
    boolean autoLoad = true;
    // Auto-load is off when the config disables it or when retryAttempts has reached exactly the
    // default retry count, for example 3 of 3.
    if ((!isAutoLoadEnabled()) || (retryAttempts == getDefaultRetries())) {
      autoLoad = false;
    }
    // ResponseCallback receives the fetch result together with the context and device state of
    // this load.
    ResponseCallback responseCallback = new ResponseCallback(this, context, deviceState);
    if (!TextUtils.isEmpty(str))
    {
      ProbeParams probeParams = new ProbeParams(request, str, deviceState, context, autoLoad);
      // If the tracker is already initialized, this only logs, so no second fetch starts.
      if (trackerHolder.initialized)
      {
        Log2.info(TrackerHolder.TAG_NAME, StringFog.decrypt("", ""));
        return;
      }
      AsyncFetchTask fetchTask = new AsyncFetchTask(trackerHolder, responseCallback, probeParams);
      str = ConstantPool.TAG;
      try
      {
        // A fresh single-thread executor runs the fetch. Calling shutdown right away lets the
        // queued task finish but accepts no more, so the thread exits when the task is done.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(fetchTask);
        executor.shutdown();
        return;
      }
      catch (Throwable t)
      {
        // A failure to start the executor is logged, and load returns normally.
        ErrorLogger.log(ConstantPool.TAG, StringFog.decrypt("", ""), t, false);
        return;
      }
    }
    // Reached only when the built string is empty; logs a warning and fetches nothing.
    Log2.warn(TrackerHolder.TAG_NAME, TrackerHolder.TAG_NAME, StringFog.decrypt("", ""), true);
  }
  
  @Override
  public final synchronized void setJson(JSONObject config)
  {
    // When the config holds the nested section under this key, that section is merged into the
    // top-level object before the config is stored.
    if (config.has(StringFog.decrypt("", ""))) {
      JsonUtils.mergeJsonObject(config, config.optJSONObject(StringFog.decrypt("", "")), false);
    }
    // The same object then goes to the superclass and to all four holders, so they all read one
    // config.
    super.setJson(config);
    configParser.setJson(config);
    deviceInfo.setJson(config);
    eventHandler.setJson(config);
    reporter.setJson(config);
  }
}
